package com.caldatra.sensor;

import static android.Manifest.permission.CAMERA;
import static com.caldatra.sensor.Catalog.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.caldatra.sensor.activity.sensor.FlashLightActivity;
import com.caldatra.sensor.activity.sensor.LampLightActivity;
import com.caldatra.sensor.activity.tools.ClockActivity;
import com.caldatra.sensor.utils.TorchUtils;
import com.caldatra.sensor.utils.VolumeChangeHelper;
import com.robinhood.ticker.TickerView;

import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Torch, lamp, car volume, countdown and clock screens, fed through the camera, audio and clock shadows. */
@RunWith(RobolectricTestRunner.class)
public class LightAndTimeToolsTest {
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        Catalog.signGenuine();
        // The torch flag is a static of the app; each test starts with the torch off.
        TorchUtils.IS_TORCH_ON = false;
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static CameraManager cameras() {
        return (CameraManager) app().getSystemService(Context.CAMERA_SERVICE);
    }

    /** Puts a camera facing that way, with a flash, on the device. */
    private static void flashCamera(String id, int facing) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(c).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(c).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras()).addCamera(id, c);
    }

    private static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
    }

    private static void hasFlash(boolean flash) {
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, flash);
    }

    /** The user answers the screen's camera request; the system hands the answer back. */
    private static void answer(Activity activity, boolean grant) {
        assertEquals(CAMERA, Device.answer(activity, grant).requestedPermissions[0]);
    }

    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static int drawnFrom(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    // ---- torch ----

    @Test
    public void torchLightsTheBackOrFrontFlash() throws Exception {
        grantCamera();
        hasFlash(true);
        flashCamera("0", CameraCharacteristics.LENS_FACING_BACK);
        flashCamera("1", CameraCharacteristics.LENS_FACING_FRONT);
        FlashLightActivity a = Catalog.<FlashLightActivity>open("手电筒").get();
        assertEquals("手电筒", text(a, R.id.title));
        // The front camera has a flash, so its option is offered.
        assertEquals(View.VISIBLE, a.findViewById(R.id.root_flash).getVisibility());

        View torch = a.findViewById(R.id.flashlightButton);
        Switch blink = a.findViewById(R.id.flashSwitch);
        tap(torch);
        assertTrue(shadowOf(cameras()).getTorchMode("0"));
        assertEquals(R.drawable.ic_buy_intelui_openlight, drawnFrom(torch.getBackground()));
        assertFalse(blink.isEnabled());
        tap(torch);
        assertFalse(shadowOf(cameras()).getTorchMode("0"));
        assertEquals(R.drawable.ic_buy_intelui_closelight, drawnFrom(torch.getBackground()));
        assertTrue(blink.isEnabled());

        tap(a.findViewById(R.id.flashMode));
        tap(torch);
        assertTrue(shadowOf(cameras()).getTorchMode("1"));
        assertFalse(shadowOf(cameras()).getTorchMode("0"));
    }

    @Test
    public void blinkModeFlashesAtTheChosenSpeedUntilSwitchedOff() throws Exception {
        grantCamera();
        hasFlash(true);
        flashCamera("0", CameraCharacteristics.LENS_FACING_BACK);
        ActivityController<FlashLightActivity> controller = Catalog.open("手电筒");
        FlashLightActivity a = controller.get();
        View torch = a.findViewById(R.id.flashlightButton);
        Switch blink = a.findViewById(R.id.flashSwitch);

        // Cancelling the speed dialog turns the switch back off.
        tap(blink);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        tap(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(blink.isChecked());
        assertTrue(torch.isEnabled());

        // Each change of the torch, with the (fake) clock time it happened at.
        List<long[]> changes = Collections.synchronizedList(new ArrayList<>());
        cameras().registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String cameraId, boolean enabled) {
                changes.add(new long[]{SystemClock.uptimeMillis(), enabled ? 1 : 0});
            }
        }, null);

        tap(blink);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(8); // 9档（最快）
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(torch.isEnabled());
        // Idling the looper moves the fake clock too, while the thread already blinks: time its
        // cycles from here.
        changes.clear();
        // The blink thread sleeps on the fake clock; wait (real time) for a few of its cycles.
        long until = System.currentTimeMillis() + 5000;
        while (changes.size() < 6 && System.currentTimeMillis() < until) {
            Thread.sleep(1);
        }
        tap(blink);
        a.blinkThread.join(5000);
        assertFalse(a.blinkThread.isAlive());
        assertTrue(torch.isEnabled());
        assertFalse(shadowOf(cameras()).getTorchMode("0"));

        List<long[]> seen;
        synchronized (changes) {
            seen = new ArrayList<>(changes);
        }
        assertTrue("blinked " + seen.size() + " times", seen.size() >= 6);
        // Fastest speed: off for 1000 - 9 × 100 = 100 ms, then on for 30 ms.
        for (int i = 1; i < 5; i++) {
            long[] before = seen.get(i - 1);
            long[] now = seen.get(i);
            assertEquals(1 - before[1], now[1]);
            assertEquals(now[1] == 1 ? 100 : 30, now[0] - before[0]);
        }

        // Blinking again, then leaving the screen: the blinking ends, with the torch off.
        tap(blink);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(8);
        ShadowLooper.idleMainLooper();
        controller.pause().stop().destroy();
        a.blinkThread.join(5000);
        assertFalse(a.blinkThread.isAlive());
        assertFalse(shadowOf(cameras()).getTorchMode("0"));
    }

    @Test
    public void withoutFlashTheScreenLightsUpAndARefusedCameraIsReported() throws Exception {
        hasFlash(false);
        FlashLightActivity a = Catalog.<FlashLightActivity>open("手电筒").get();
        assertEquals("你的手机没有闪光灯!\n  启用屏幕手电模式!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.flashlightButton).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.flashSwitch).getVisibility());
        // No front camera with a flash either.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.root_flash).getVisibility());
        assertEquals(1.0f, a.getWindow().getAttributes().screenBrightness, 0f);

        answer(a, false);
        assertEquals("程序无法正常运行", ShadowToast.getTextOfLatestToast());
    }

    // ---- lamp (camera1 torch) ----

    /** The device's back camera, with the flash modes it supports. */
    private static void backCameraFlashModes(String... modes) {
        Camera camera = Camera.open(0);
        Camera.Parameters parameters = camera.getParameters();
        shadowOf(parameters).setSupportedFlashModes(modes);
        camera.setParameters(parameters);
        camera.release();
    }

    @Test
    public void lampTogglesTheTorchAndItsIcon() throws Exception {
        grantCamera();
        backCameraFlashModes("off", "torch");
        LampLightActivity a = Catalog.<LampLightActivity>start(new Intent().setAction("LampLightActivity")).get();
        Camera camera = a.camera;
        assertEquals("torch", camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());

        ImageView icon = a.findViewById(R.id.flashIcon);
        tap(icon);
        assertEquals("off", camera.getParameters().getFlashMode());
        assertFalse(shadowOf(camera).isPreviewing());
        assertEquals(R.drawable.ic_light_off, drawnFrom(icon.getDrawable()));

        tap(icon);
        assertEquals("torch", camera.getParameters().getFlashMode());
        assertEquals(R.drawable.ic_light_on, drawnFrom(icon.getDrawable()));
    }

    @Test
    public void lampReportsARefusedCameraAndAMissingTorchMode() throws Exception {
        LampLightActivity refused = Catalog.<LampLightActivity>start(new Intent().setAction("LampLightActivity")).get();
        answer(refused, false);
        assertEquals("程序无法正常运行", ShadowToast.getTextOfLatestToast());
        assertNull(refused.camera);

        // The stock camera offers auto, on and off but no torch.
        LampLightActivity granted = Catalog.<LampLightActivity>start(new Intent().setAction("LampLightActivity")).get();
        answer(granted, true);
        assertEquals("此设备不支持闪光灯模式", ShadowToast.getTextOfLatestToast());
    }

    // ---- car volume ----

    private static AudioManager audio() {
        return (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
    }

    /** The volume changes as with the hardware keys, and the system announces it. */
    private static void hardwareKeys(int volume) {
        audio().setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        app().sendBroadcast(new Intent(VolumeChangeHelper.VOLUME_CHANGED_ACTION)
                .putExtra(VolumeChangeHelper.EXTRA_VOLUME_STREAM_TYPE, AudioManager.STREAM_MUSIC));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void carVolumeStepsUpAndDownAndFollowsTheKeys() throws Exception {
        audio().setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        Activity a = Catalog.open("车载音量调节").get();
        assertEquals("当前媒体播放音量：5", text(a, R.id.center));

        tap(a.findViewById(R.id.add_btn));
        assertEquals(6, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("当前媒体播放音量：6", text(a, R.id.center));
        tap(a.findViewById(R.id.reduce_btn));
        tap(a.findViewById(R.id.reduce_btn));
        assertEquals(4, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("当前媒体播放音量：4", text(a, R.id.center));

        hardwareKeys(9);
        assertEquals("当前媒体播放音量：9", text(a, R.id.center));
    }

    @Test
    public void carVolumeStopsAtMaximumAndZero() throws Exception {
        int max = audio().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio().setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        Activity a = Catalog.open("车载音量调节").get();
        tap(a.findViewById(R.id.add_btn));
        assertEquals("当前媒体播放音量已经最大", ShadowToast.getTextOfLatestToast());
        assertEquals(max, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("当前媒体播放音量：" + max, text(a, R.id.center));

        hardwareKeys(0);
        assertEquals("当前媒体播放音量：0", text(a, R.id.center));
        tap(a.findViewById(R.id.reduce_btn));
        assertEquals("当前媒体播放音量已经最小", ShadowToast.getTextOfLatestToast());
        assertEquals(0, audio().getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    // ---- countdown ----

    /**
     * The window manager tells the window that its app is shown, as a device does once the activity
     * is visible (Robolectric leaves the window invisible to its views), so widgets that only run
     * while their window is visible, like the Chronometer, tick.
     */
    private static void windowShown(Activity activity) {
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(),
                "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void countdownRunsThirtySecondsBesideTheChronometer() throws Exception {
        Activity a = Catalog.start(new Intent().setAction("CountDownActivity")).get();
        windowShown(a);
        Chronometer chronometer = a.findViewById(R.id.chronometer);
        assertEquals("30", text(a, R.id.textView));

        // Checked half way between ticks.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals("29", text(a, R.id.textView));
        assertEquals("00:01", chronometer.getText().toString());
        ShadowLooper.idleMainLooper(28, TimeUnit.SECONDS);
        assertEquals("1", text(a, R.id.textView));
        assertEquals("00:29", chronometer.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("0", text(a, R.id.textView));
        assertEquals("00:30", chronometer.getText().toString());

        // Finished: the countdown stays on 0 while the chronometer keeps counting up.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("0", text(a, R.id.textView));
        assertEquals("00:35", chronometer.getText().toString());
    }

    // ---- clock ----

    @Test
    public void clockShowsTheLocalTimeAndATapTurnsItWhite() throws Exception {
        // A zone fourteen hours ahead of UTC, so the clock must be showing local time.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+14:00"));
        // The clock reads the wall clock (java.util.Date), which the test cannot set, so it is read
        // before and after.
        ZonedDateTime before = ZonedDateTime.now(ZoneOffset.ofHours(14));
        ClockActivity a = Catalog.<ClockActivity>open("时间屏保").get();
        TickerView time = a.findViewById(R.id.tickerViewTime);
        TextView date = a.findViewById(R.id.textViewDate);
        try {
            // The clock's Timer ticks on its own thread, in real time, and posts to the main thread.
            long until = System.currentTimeMillis() + 5000;
            while (time.getText().isEmpty() && System.currentTimeMillis() < until) {
                Thread.sleep(5);
                ShadowLooper.idleMainLooper();
            }
            ZonedDateTime after = ZonedDateTime.now(ZoneOffset.ofHours(14));
            LocalTime shown = LocalTime.parse(time.getText());
            assertTrue(shown + " not between " + before + " and " + after,
                    !shown.isBefore(before.toLocalTime().withNano(0)) && !shown.isAfter(after.toLocalTime()));
            List<String> dates = Arrays.asList(DateTimeFormatter.ofPattern("yyyy年MM月dd日").format(before),
                    DateTimeFormatter.ofPattern("yyyy年MM月dd日").format(after));
            assertTrue(date.getText() + " not in " + dates, dates.contains(date.getText().toString()));

            View root = a.findViewById(R.id.constraintLayoutRoot);
            tap(root);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(Color.WHITE, ((ColorDrawable) root.getBackground()).getColor());
            assertEquals(Color.BLACK, time.getTextColor());
            assertEquals(Color.BLACK, date.getCurrentTextColor());
            tap(root);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(Color.BLACK, ((ColorDrawable) root.getBackground()).getColor());
            assertEquals(Color.WHITE, time.getTextColor());
        } finally {
            // The screen stops its Timer only when destroyed; stop it here so it does not tick into later tests.
            a.timer.cancel();
        }
    }
}
