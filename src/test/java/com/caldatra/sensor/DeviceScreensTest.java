/*
 * Drives six device-facing screens under Robolectric and checks what they show against input fed
 * in through shadows. The inputs are a sticky battery broadcast, a fake microphone source, shadow
 * cameras with fake surfaces, and a shadow media player alongside the audio service. Each screen
 * is opened through Catalog by its catalog title after setUp has called Catalog.signGenuine. Most
 * tests then run the main looper or move the clock so posted work runs, and assert on view texts,
 * activity fields or shadow state. Permission tests grant through the application shadow before
 * opening, while the last test leaves permissions ungranted and answers each screen's request with
 * a refusal through Device.answer.
 */
package com.caldatra.sensor;

import static com.caldatra.sensor.Catalog.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.SeekBar;

import com.caldatra.sensor.activity.sensor.MirrorActivity;
import com.caldatra.sensor.activity.sensor.SoundCleanActivity;
import com.caldatra.sensor.activity.sensor.ZoomActivity;
import com.caldatra.sensor.activity.tools.BatteryActivity;
import com.caldatra.sensor.activity.tools.ScreenActivity;
import com.caldatra.sensor.activity.tools.SoundActivity;
import com.caldatra.sensor.utils.VolumeChangeHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Battery, screen test, decibel meter, mirror, magnifier and speaker cleaner, fed through the device's shadows. */
@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest {

    @Before
    public void setUp() throws Exception {
        Catalog.signGenuine();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The grant is made on the application shadow, so a screen opened afterwards finds the
     * permission already held; a test that never calls this reaches the refusal path instead.
     */
    private static void grant(String permission) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
    }

    /**
     * The cast assumes the background was set as a plain colour; any other drawable throws
     * ClassCastException here.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    // ---- battery ----

    @Test
    public void batteryShowsTheStickyBatteryState() throws Exception {
        // The type witness lets the controller's get() return the battery activity directly.
        BatteryActivity a = Catalog.<BatteryActivity>open("电池").get();
        // The system re-sends the sticky battery broadcast on each change. (It is sent after opening because
        // Robolectric hands an already-sticky intent to registerReceiver at once, before the screen binds its views;
        // a device delivers it later on the main thread.)
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4012)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
        // Delivery to the receiver is queued on the main looper, so the queue is run before any
        // text is read.
        ShadowLooper.idleMainLooper();

        assertEquals("正在充电", text(a, R.id.textViewStatus));
        assertEquals("USB", text(a, R.id.textViewPlug));
        assertEquals("50", text(a, R.id.textViewLevel));
        assertEquals("100", text(a, R.id.textViewScale));
        assertEquals("4012mV", text(a, R.id.textViewVoltage));
        // The temperature extra is in tenths of a degree.
        assertEquals("31.2℃", text(a, R.id.textViewTemperature));
        assertEquals("Li-ion", text(a, R.id.textViewTechnology));
        assertEquals("良好", text(a, R.id.textViewHealth));
        assertEquals("50%", text(a, R.id.textViewPercent));
        // The level bar fills half of the 87% of the frame that stands for a full battery.
        int frame = a.findViewById(R.id.imageViewBackground).getWidth();
        assertTrue(frame > 0);
        // Worked example: a frame 400 pixels wide gives 50 × 400 × 0.87 / 100 = 174, and the int
        // cast truncates any fraction, so the assert needs the same truncation.
        assertEquals((int) (50 * frame * 0.87 / 100), a.findViewById(R.id.imageViewStatus).getLayoutParams().width);
        // Robolectric's clock starts just after boot.
        assertEquals("00:00:00", text(a, R.id.textViewUpTime1));
        // Past 24.8 days the milliseconds since boot no longer fit an int.
        ShadowSystemClock.advanceBy(Duration.ofDays(30));
        // An intent with no extras is enough here, since only the uptime text is checked after the
        // clock jump.
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        ShadowLooper.idleMainLooper();
        // 30 days × 24 gives 720 hours, so the hour field grows past two digits instead of
        // wrapping at 24 or overflowing.
        assertEquals("720:00:00", text(a, R.id.textViewUpTime1));
    }

    @Test
    public void batteryClockStopsWhileLeftAndTheReceiverGoesWithTheScreen() throws Exception {
        ActivityController<BatteryActivity> c = Catalog.open("电池");
        // The thread is read straight off the activity; the join below waits at most 5 s, so a
        // thread that never ends fails the assert instead of hanging the test.
        Thread clock = c.get().clockThread;
        assertTrue(clock.isAlive());
        c.pause();
        clock.join(5000);
        assertFalse(clock.isAlive());
        c.resume();
        // Resuming starts a new thread, so the field is read again instead of reusing the ended
        // one.
        assertTrue(c.get().clockThread.isAlive());
        // Closed other than by the back key, as on a rotation.
        c.pause().stop().destroy();
        // Unregistration is checked by asking the application shadow which receivers would get a
        // battery intent.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).contains(c.get().batteryReceiver));
    }

    // ---- screen test ----

    @Test
    public void screenTestStepsThroughItsColoursAndClosesAfterTheLast() throws Exception {
        ScreenActivity a = Catalog.<ScreenActivity>open("屏幕检测").get();
        View layout = a.findViewById(R.id.colorLayout);
        assertEquals(Color.RED, background(layout));
        // The expected colours after the initial red are given as exact values, and the first two
        // are not exactly Color.GREEN and Color.BLUE.
        int[] expected = {0xFF00FF01, 0xFF0000FE, Color.WHITE};
        for (int colour : expected) {
            layout.performClick();
            assertEquals(colour, background(layout));
            assertFalse(a.isFinishing());
        }
        // A click past white finishes the activity instead of cycling back to red.
        layout.performClick();
        assertTrue(a.isFinishing());
    }

    // ---- decibel meter ----

    private static final int BUFFERS = 40;

    /**
     * Opens the decibel meter with a microphone that hears BUFFERS buffers of a 1 kHz sine of that amplitude and
     * then nothing, and returns the shown text once the meter has taken all of them in.
     */
    private static String decibelsHeard(double amplitude) throws Exception {
        // reads counts every call to the fake source; sample carries the sine's phase across
        // buffers so the wave stays continuous.
        AtomicInteger reads = new AtomicInteger();
        AtomicInteger sample = new AtomicInteger();
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // After BUFFERS reads the source returns 0 samples and sleeps 1 ms per call, so
                // the meter's read loop does not spin; the first such read is what the wait loop
                // below looks for.
                if (reads.incrementAndGet() > BUFFERS) {
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException ignored) {
                    }
                    return 0;
                }
                for (int i = 0; i < size; i++) {
                    // Worked example: an amplitude of 15000 stays inside the short range of
                    // ±32767, so the cast does not wrap.
                    data[offset + i] = (short) (amplitude
                            * Math.sin(2 * Math.PI * 1000 * sample.getAndIncrement() / SoundActivity.SAMPLE_RATE));
                }
                return size;
            }
        });
        ActivityController<SoundActivity> controller = Catalog.open("分贝仪");
        // The read after the last buffer means the meter has handled every buffer; its texts wait on the main looper.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        // Polls every 5 ms under a 10 s deadline, so a meter that never reads fails the assert
        // below instead of blocking.
        while (reads.get() <= BUFFERS && System.nanoTime() < end) {
            Thread.sleep(5);
        }
        assertTrue("the meter never read the microphone", reads.get() > BUFFERS);
        ShadowLooper.idleMainLooper();
        String shown = text(controller.get(), R.id.tv_db);
        // The screen is torn down before returning, so a second call in the same test opens a
        // fresh meter on its own source.
        controller.pause().stop().destroy();
        return shown;
    }

    @Test
    public void decibelMeterShowsALoudSineAboveSilence() throws Exception {
        // Granted before either call, so both meters can start recording as soon as they open.
        grant(Manifest.permission.RECORD_AUDIO);
        // World eases the shown value towards each buffer's level, so after 40 buffers it has all but arrived.
        assertEquals("0 dB", decibelsHeard(0));
        // A sine of amplitude 15000 has a mean square of 1.125·10⁸, which is 80.5 dB (the eased value ends within
        // 0.1 dB of it).
        assertEquals("80 dB", decibelsHeard(15000));
    }

    // ---- mirror and magnifier ----

    private static ShadowSurfaceView.FakeSurfaceHolder surface(SurfaceView view) {
        // The fake holder is what lets tests fire surface events by hand.
        return shadowOf(view).getFakeSurfaceHolder();
    }

    @Test
    public void mirrorPreviewsTheFrontCamera() throws Exception {
        grant(Manifest.permission.CAMERA);
        ActivityController<MirrorActivity> controller = Catalog.open("镜子");
        MirrorActivity a = controller.get();
        Camera camera = a.mirrorView.camera;
        assertNotNull(camera);
        // Id 1 is the camera the test name calls the front camera.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // The preview starts half a second after the permission answer.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ShadowCamera shadow = shadowOf(camera);
        assertTrue(shadow.isPreviewing());
        assertSame(a.mirrorView.getHolder(), shadow.getPreviewDisplay());
        // An orientation of 90 turns the preview upright on a portrait screen.
        assertEquals(90, shadow.getDisplayOrientation());

        // A 240×320 portrait surface takes the camera's 320×240 size.
        surface(a.mirrorView).emitSurfaceChanged(0, 240, 320);
        assertEquals(320, shadowOf(camera.getParameters()).getPreviewWidth());
        assertEquals(240, shadowOf(camera.getParameters()).getPreviewHeight());

        // A tap on the preview view asks the camera to autofocus.
        a.mirrorView.performClick();
        assertTrue(shadow.hasRequestedAutoFocus());

        // Pausing alone must release the camera and clear the view's field.
        controller.pause();
        assertTrue(shadow.isReleased());
        assertNull(a.mirrorView.camera);
    }

    @Test
    public void magnifierPreviewsAndItsSliderZooms() throws Exception {
        grant(Manifest.permission.CAMERA);
        ActivityController<ZoomActivity> controller = Catalog.open("放大镜");
        ZoomActivity a = controller.get();
        Camera camera = a.zoomView.camera;
        assertNotNull(camera);
        ShadowSurfaceView.FakeSurfaceHolder holder = surface(a.zoomView);
        // The callback list is copied before firing, so a callback that adds or removes callbacks
        // cannot disturb the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        // Half a second of looper time lets the delayed preview start run.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(shadowOf(camera).isPreviewing());
        assertSame(a.zoomView.getHolder(), shadowOf(camera).getPreviewDisplay());

        // The device's camera zooms in 20 steps.
        Camera.Parameters parameters = camera.getParameters();
        // Zoom support and a maximum of 20 are set before the slider moves, so the zoom has a
        // range to map into.
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", "20");
        SeekBar seekBar = a.findViewById(R.id.seekBar);
        seekBar.setProgress(125);
        // Worked example: progress 125 gives zoom 12, and progress 300 gives 20, the maximum, so
        // the mapping truncates and does not pass max-zoom.
        assertEquals(12, camera.getParameters().getZoom());
        seekBar.setProgress(300);
        assertEquals(20, camera.getParameters().getZoom());

        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
        assertNull(a.zoomView.camera);
    }

    // ---- speaker cleaner ----

    @Test
    public void speakerCleanerPlaysTheDemoAndStepsTheMediaVolume() throws Exception {
        grant(Manifest.permission.RECORD_AUDIO);
        // Every data source reports a 60 s track, so the demo can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Each created player is collected, so the test can count them and read the first one's
        // shadow.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Starting one step below the maximum lets the test raise the volume once and then hit the
        // limit.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max - 1, 0);

        ActivityController<SoundCleanActivity> controller = Catalog.open("声波除尘");
        SoundCleanActivity a = controller.get();
        assertEquals(1, players.size());
        ShadowMediaPlayer player = shadowOf(players.get(0));
        assertEquals(R.raw.demo, player.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(players.get(0).isLooping());
        assertEquals("正在声波除尘中......", text(a, R.id.tv_clean));
        // Fifty seconds of looper time carry the cleaning text over to its finished state.
        ShadowLooper.idleMainLooper(50, TimeUnit.SECONDS);
        assertEquals("声波除尘已完成", text(a, R.id.tv_clean));

        assertEquals("当前媒体播放音量：" + (max - 1), text(a, R.id.center));
        a.addBtn.performClick();
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("当前媒体播放音量：" + max, text(a, R.id.center));
        a.addBtn.performClick();
        // At the maximum a second raise only shows a toast, leaving the volume unchanged.
        assertEquals("当前媒体播放音量已经最大", ShadowToast.getTextOfLatestToast());
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        a.reduceBtn.performClick();
        assertEquals(max - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // A volume key press elsewhere: the system changes the volume and announces it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // Only the stream type extra is sent; the screen is expected to read the new level from
        // the audio service.
        app().sendBroadcast(new Intent(VolumeChangeHelper.VOLUME_CHANGED_ACTION)
                .putExtra(VolumeChangeHelper.EXTRA_VOLUME_STREAM_TYPE, AudioManager.STREAM_MUSIC));
        ShadowLooper.idleMainLooper();
        assertEquals("当前媒体播放音量：3", text(a, R.id.center));

        controller.pause().stop().destroy();
        // Destroying the screen releases the player, which puts its shadow in END.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    // ---- permission refused ----

    @Test
    public void screensRefusedTheirPermissionOnlySayWhy() throws Exception {
        // Same provider and listener as the speaker test, so an empty list proves that no player
        // was created after the refusal.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        SoundCleanActivity clean = Catalog.<SoundCleanActivity>open("声波除尘").get();
        // No permission was granted in this test, so each screen's request is answered here with a
        // refusal.
        Device.answer(clean, false);
        assertEquals("操作需要录音权限", ShadowToast.getTextOfLatestToast());
        assertTrue(players.isEmpty());
        assertEquals("声波除尘", text(clean, R.id.tv_clean));

        SoundActivity meter = Catalog.<SoundActivity>open("分贝仪").get();
        Device.answer(meter, false);
        assertEquals("分贝仪需要录音权限", ShadowToast.getTextOfLatestToast());
        assertNull(meter.audioRecord);

        MirrorActivity mirror = Catalog.<MirrorActivity>open("镜子").get();
        Device.answer(mirror, false);
        assertEquals("本操作需要相机权限", ShadowToast.getTextOfLatestToast());
        assertNull(mirror.mirrorView.camera);

        ZoomActivity zoom = Catalog.<ZoomActivity>open("放大镜").get();
        // The toast record is cleared first because the mirror has already shown the same text, so
        // only the magnifier's own toast can pass the assert.
        ShadowToast.reset();
        Device.answer(zoom, false);
        assertEquals("本操作需要相机权限", ShadowToast.getTextOfLatestToast());
        assertNull(zoom.zoomView.camera);
    }
}
