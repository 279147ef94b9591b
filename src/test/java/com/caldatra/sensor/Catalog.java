package com.caldatra.sensor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.robolectric.RuntimeEnvironment;

import cn.belrovio.model.SensorEntity;

import com.bumptech.glide.Glide;
import com.caldatra.sensor.utils.SensorUtils;
import com.caldatra.sensor.utils.ServerSetting;
import com.caldatra.verify.VerifyUtil;
import com.sun.net.httpserver.HttpServer;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;

import server.ReplacementServer;

/**
 * Test support: signs the package as the genuine build would be, and opens screens the way the catalog does
 * (the entry is stored in SensorUtils, then an Intent with the entry's action is resolved through the manifest).
 */
public final class Catalog {
    private Catalog() {
    }

    /** Installs a signing certificate for the package and tells the signature stand-in its MD5. */
    public static void signGenuine() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        Signature signature = new Signature("308201a53082010ea003020102");
        info.signatures = new Signature[]{signature};
        byte[] digest = MessageDigest.getInstance("MD5").digest(signature.toByteArray());
        VerifyUtil.setGenuineMd5ForTest(String.format("%032x", new BigInteger(1, digest)));
        // Each test is a new start of the app: Glide's singleton (its memory cache) from an earlier test goes.
        Glide.tearDown();
        // The file provider keeps the folders of its first use, and each test has folders of its own.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // The device's storage, which the 我的 tab shows.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 400, 400);
    }

    /** Points the app's setting "server" at that address (null: requests go where the code says). */
    public static void pointAt(String address) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(ServerSetting.KEY, address).commit();
    }

    /** Starts the replacement server on a free port of 127.0.0.1 and points the app's setting at it. */
    public static HttpServer serve() throws Exception {
        HttpServer server = ReplacementServer.start(0);
        pointAt("http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    /** Every entry of the catalog's tool lists. */
    public static List<SensorEntity> all() {
        SensorUtils utils = SensorUtils.getInstance();
        List<SensorEntity> all = new ArrayList<>();
        all.addAll(utils.getArrayList1());
        all.addAll(utils.getArrayList2());
        all.addAll(utils.getArrayList3());
        all.addAll(utils.getArrayList4());
        all.addAll(utils.getArrayList5());
        all.addAll(utils.getArrayList6());
        return all;
    }

    /** The entry whose name or action is given. */
    public static SensorEntity entry(String name) {
        for (SensorEntity entity : all()) {
            if (entity.getName().equals(name) || entity.getActivity().equals(name)) {
                return entity;
            }
        }
        throw new AssertionError("no catalog entry " + name);
    }

    /** Opens the catalog entry of that name, as its tile does, and returns the started screen. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> open(String name) throws Exception {
        SensorEntity entity = entry(name);
        SensorUtils.getInstance().setSensorEntity(entity);
        return start(new Intent().setAction(entity.getActivity()));
    }

    /** Starts the activity that the manifest resolves for this intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> start(Intent intent) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new AssertionError("no activity for action " + intent.getAction());
        }
        Class<T> cls = (Class<T>) Class.forName(info.activityInfo.name);
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The text that the view of that id shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets the screen's own threads work, idling the main looper, until the condition holds (20 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        boolean held;
        while (!(held = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", held);
    }

    /** Taps the views of these ids in turn, as a user would, and lets the screen react. */
    public static void click(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
        ShadowLooper.idleMainLooper();
    }
}
