/*
 * Drives the launcher activity against a local HTTP server started by Catalog.serve. It checks the
 * consent dialog, the version check with its optional, forced and ignored updates, the one-time
 * notice, and the app-store and game lists filled from the server. setUp routes RxJava's io
 * scheduler to the calling thread and clears two singletons; tearDown undoes the scheduler hook
 * and stops any server. launch writes the consent flag and the installed version before starting
 * the launcher. shown picks dialogs of one class from all dialogs shown in the test, so assertions
 * can count dialogs across several launches.
 */
package com.caldatra.sensor;

import static com.caldatra.sensor.Catalog.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.belrovio.service.UpdateAppService;
import cn.belrovio.utils.IgnoreUpdateAppUtils;
import cn.belrovio.utils.ShareAppUtils;
import cn.belrovio.utils.crop.FileUtils;
import cn.belrovio.widget.dialogue.ApreementDialogue;
import cn.belrovio.widget.dialogue.IgnoreUpdateDialogue;
import cn.belrovio.widget.dialogue.UpdateDialogue;
import cn.belrovio.widget.view.OfficalDialog;

import com.caldatra.sensor.activity.AgreementActivity;
import com.caldatra.sensor.activity.AppStoreActivity;
import com.caldatra.sensor.activity.GameListActivity;
import com.caldatra.sensor.activity.MainActivity;
import com.caldatra.sensor.fragment.MineFragment;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the launcher starts against the replacement server: consent, version check and update, notices; and the
 * backend's app store and game list.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {
    /**
     * Robolectric's application, shared by the preference writes and package-info edits of every
     * test.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Stays null in tests that never serve, which tearDown checks before stopping it.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        Catalog.signGenuine();
        // The app's requests run at once on the calling thread; their answers arrive on the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // These singletons would keep an earlier test's preferences.
        for (Class<?> cls : new Class<?>[]{IgnoreUpdateAppUtils.class, ShareAppUtils.class}) {
            // Each class keeps its singleton in a static field named instance. setAccessible lets
            // the reflective write reach it, and set(null, null) clears it; the first null means
            // no receiver, because the field is static.
            java.lang.reflect.Field instance = cls.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void tearDown() {
        // Restores RxJava's default schedulers so the trampoline hook does not carry into other
        // test classes.
        RxJavaPlugins.reset();
        if (server != null) {
            // Stops at once, with no grace period for open exchanges.
            server.stop(0);
        }
    }

    private MainActivity launch(boolean agreed, String version) throws Exception {
        // commit writes synchronously, so the flag is in place before the activity starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(MainActivity.AGREED, agreed).commit();
        // Sets the installed version name that the launch reports; the tests use 1.0.0 to get the
        // 1.1.0 update, 0.9.0 for the update that cannot be closed, and 1.1.0 for no update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = version;
        return Catalog.<MainActivity>start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).get();
    }

    /** The dialogs of that class shown so far. */
    private static <T extends Dialog> List<T> shown(Class<T> cls) {
        // ShadowDialog keeps every dialog shown during the test, including dismissed ones, so
        // counts grow across relaunches.
        return ShadowDialog.getShownDialogs().stream().filter(cls::isInstance).map(cls::cast).collect(Collectors.toList());
    }

    private static UpdateDialogue updateShown() {
        List<UpdateDialogue> dialogs = shown(UpdateDialogue.class);
        // Exactly one update dialog, still showing, is required; a second would mean the update
        // was offered twice.
        assertEquals(1, dialogs.size());
        assertTrue(dialogs.get(0).isShowing());
        return dialogs.get(0);
    }

    @Test
    public void firstStartAsksConsentWhoseLinksOpenTheTexts() throws Exception {
        server = Catalog.serve();
        // Removing the flag, rather than storing false, gives the state of a first start.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove(MainActivity.AGREED).commit();
        MainActivity a = Catalog.<MainActivity>start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).get();
        ApreementDialogue consent = shown(ApreementDialogue.class).get(0);
        assertTrue(consent.isShowing());
        // No update dialog appears while the consent dialog is up.
        assertTrue(shown(UpdateDialogue.class).isEmpty());
        TextView links = consent.findViewById(R.id.userArgTv);
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        int[] texts = {R.string.agreement_text, R.string.privacy_text};
        // The first span opens the user agreement and the second the privacy policy. Each click
        // starts an intent with the action AgreementActivity, which is then started to check its
        // title and body text.
        for (int i = 0; i < 2; i++) {
            spans[i].onClick(links);
            Intent intent = shadowOf(a).getNextStartedActivity();
            assertEquals("AgreementActivity", intent.getAction());
            AgreementActivity page = Catalog.<AgreementActivity>start(intent).get();
            assertEquals(i == 0 ? "用户协议" : "隐私协议", Catalog.text(page, R.id.title));
            assertEquals(app.getString(texts[i]), Catalog.text(page, R.id.agreement_text));
        }
        consent.findViewById(R.id.agreeBtn).performClick();
        // Runs the tasks the click posted to the main looper before the dialog and the stored flag
        // are checked.
        ShadowLooper.idleMainLooper();
        assertFalse(consent.isShowing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(MainActivity.AGREED, false));
        updateShown();
        // A second start with consent stored must not add another consent dialog to the shown
        // list.
        Catalog.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(1, shown(ApreementDialogue.class).size());
    }

    @Test
    public void disagreeLeavesTheApp() throws Exception {
        MainActivity a = launch(false, "1.0.0");
        ApreementDialogue consent = shown(ApreementDialogue.class).get(0);
        // Refusing finishes the activity and leaves the flag unset; no server is served in this
        // test.
        consent.findViewById(R.id.notAgreeBtn).performClick();
        assertTrue(a.isFinishing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(MainActivity.AGREED, false));
    }

    @Test
    public void newerVersionDownloadsTheServersFileAndStartsTheInstaller() throws Exception {
        server = Catalog.serve();
        MainActivity a = launch(true, "1.0.0");
        UpdateDialogue update = updateShown();
        assertEquals("修复若干问题，新增应用推荐。", ((TextView) update.findViewById(R.id.content_tv2)).getText().toString());
        // The visible cancel button marks this update as optional.
        assertEquals(View.VISIBLE, update.findViewById(R.id.cancel).getVisibility());
        update.findViewById(R.id.submit).performClick();
        // Confirming starts UpdateAppService; the intent's url extra is read again below to
        // compare the downloaded bytes.
        Intent start = shadowOf(a).getNextStartedService();
        assertEquals(UpdateAppService.class.getName(), start.getComponent().getClassName());
        // Points the static download directory into the app's external cache, so the file can be
        // read back below.
        FileUtils.UPDATEPATH = app.getExternalCacheDir() + "/sensor/update";
        // Robolectric does not run started services by itself, so the service is built from that
        // intent and sent one start command with flags 0 and start id 1.
        Robolectric.buildService(UpdateAppService.class, start).create().startCommand(0, 1);
        Intent[] installer = new Intent[1];
        // The installer starts asynchronously, so await polls until an activity is started; the
        // one-element array lets the lambda store the intent.
        await(() -> (installer[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
        // The installer gets the apk MIME type and a content URI under the app's file-provider
        // authority.
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        assertEquals("com.caldatra.sensor.file-provider", installer[0].getData().getAuthority());
        try (InputStream served = new URL(start.getStringExtra("url")).openStream()) {
            // The downloaded sensor1.1.0.apk must match, byte for byte, what the server returns at
            // the same url.
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(new File(FileUtils.UPDATEPATH, "sensor1.1.0.apk").toPath()));
        }
    }

    @Test
    public void belowTheMinimumTheUpdateCannotBeClosed() throws Exception {
        server = Catalog.serve();
        launch(true, "0.9.0");
        UpdateDialogue update = updateShown();
        // At 0.9.0 the cancel button is hidden and a back press leaves the dialog up, so this
        // update cannot be dismissed.
        assertEquals(View.GONE, update.findViewById(R.id.cancel).getVisibility());
        update.onBackPressed();
        assertTrue(update.isShowing());
    }

    @Test
    public void ignoredVersionIsNotOfferedAgain() throws Exception {
        server = Catalog.serve();
        launch(true, "1.0.0");
        // Cancelling opens the ignore dialog once the looper runs, and confirming it stores 1.1.0
        // as the ignored version.
        updateShown().findViewById(R.id.cancel).performClick();
        ShadowLooper.idleMainLooper();
        IgnoreUpdateDialogue ignore = shown(IgnoreUpdateDialogue.class).get(0);
        ignore.findViewById(R.id.sure).performClick();
        assertEquals("1.1.0", IgnoreUpdateAppUtils.getInstance().getVersion());
        launch(true, "1.0.0");
        // The relaunch adds no update dialog, so the total stays at the first one.
        assertEquals(1, shown(UpdateDialogue.class).size());
    }

    @Test
    public void serverNoticeShowsOnce() throws Exception {
        server = Catalog.serve();
        // At 1.1.0 no update is offered, and the notice must not appear again on the second
        // launch.
        launch(true, "1.1.0");
        OfficalDialog notice = shown(OfficalDialog.class).get(0);
        assertTrue(notice.isShowing());
        assertEquals("新版工具箱已上线：设置里的应用推荐列出了更多好用的小应用。", ((TextView) notice.findViewById(R.id.dialog_content)).getText().toString());
        launch(true, "1.1.0");
        assertEquals(1, shown(OfficalDialog.class).size());
        assertTrue(shown(UpdateDialogue.class).isEmpty());
    }

    @Test
    public void appStoreListsTheServersAppsAndOpensTheirPage() throws Exception {
        server = Catalog.serve();
        MainActivity m = launch(true, "1.1.0");
        // 我的 → 设置 → 应用推荐
        MineFragment mine = (MineFragment) m.getSupportFragmentManager().getFragments().get(3);
        mine.typeTv3.performClick();
        ShadowLooper.idleMainLooper();
        mine.getView().findViewById(2131362910).performClick();
        // The started store activity is built from that intent and run through setup before its
        // adapter data is read.
        AppStoreActivity a = Robolectric.buildActivity(AppStoreActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        assertEquals(List.of("记事本", "单词卡", "番茄钟"), a.adapter.getData().stream().map(e -> e.getName()).collect(Collectors.toList()));
        RecyclerView list = a.recyclerView;
        // Robolectric does no layout pass here, so the list is measured and laid out at 480 by 800
        // to create its row views; without this, getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(2131362831).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        // The first row's button opens the page of app 1 on the local server, whose port changes
        // with each run.
        assertEquals("http://127.0.0.1:" + server.getAddress().getPort() + "/page/apps/1", page.getStringExtra("web_view_extra_url"));
    }

    @Test
    public void gameListShowsTheServersGames() throws Exception {
        server = Catalog.serve();
        // The game list is started by its intent action, and its names come from the server.
        GameListActivity a = Catalog.<GameListActivity>start(new Intent("GameListActivity")).get();
        assertEquals(List.of("数独", "五子棋", "飞机大战", "赛车"), a.gameAdapter.getData().stream().map(e -> e.getName()).collect(Collectors.toList()));
    }

    @Test
    public void serverNotAnsweringShowsNothing() throws Exception {
        // Nothing listens on port 1 of the local host, so requests fail: no update, no notice, and
        // an empty store list.
        Catalog.pointAt("http://127.0.0.1:1");
        launch(true, "1.0.0");
        assertTrue(shown(UpdateDialogue.class).isEmpty());
        assertTrue(shown(OfficalDialog.class).isEmpty());
        AppStoreActivity store = Catalog.<AppStoreActivity>start(new Intent("AppStoreActivity")).get();
        assertEquals(0, store.adapter.getData().size());
    }
}
