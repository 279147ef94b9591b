package com.caldatra.sensor;

import static android.Manifest.permission.CAMERA;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static com.caldatra.sensor.Catalog.text;
import static com.caldatra.sensor.Device.answer;
import static com.caldatra.sensor.Device.feed;
import static com.caldatra.sensor.Device.install;
import static com.caldatra.sensor.Device.turnedTo;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.caldatra.sensor.widget.BallView;
import com.caldatra.sensor.widget.LevelView;
import com.caldatra.sensor.widget.ZoomView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/** The level, gravity-ball, plumb and protractor screens, fed tilts and camera permission answers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LevelScreensTest.DeviceCamera.class)
public class LevelScreensTest {

    /** The back camera as a device has it: the camera service refuses apps without the CAMERA permission. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        static Camera opened;

        @Implementation
        protected static Camera open() {
            if (RuntimeEnvironment.getApplication().checkSelfPermission(CAMERA) != PERMISSION_GRANTED) {
                throw new RuntimeException("Fail to connect to camera service");
            }
            opened = ShadowCamera.open(0);
            return opened;
        }
    }

    @Before
    public void setUp() throws Exception {
        Catalog.signGenuine();
        DeviceCamera.opened = null;
    }

    /** The surface of this view comes up, as the window does it once the view is shown. */
    private static SurfaceHolder surfaceCreated(SurfaceView view) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        return holder;
    }

    @Test
    public void orientationLevelMovesBubbleToTheHighSide() throws Exception {
        Sensor orientation = install(Sensor.TYPE_ORIENTATION);
        Activity activity = Catalog.open("方向传感器").get();
        LevelView level = activity.findViewById(R.id.levelView);
        // A 160 px ring and a 32 px bubble drawn at 65,65: level, the bubble sits at 65 + 80 - 16.
        assertEquals(129, level.bubbleX);
        assertEquals(129, level.bubbleY);

        // Roll 22.5° (right edge raised) and pitch 22.5° (top edge lowered), half of maxTilt: the
        // bubble goes half its 64 px travel right and down, toward the raised edges.
        feed(orientation, 0f, 22.5f, 22.5f);
        assertEquals(129 + 32, level.bubbleX);
        assertEquals(129 + 32, level.bubbleY);

        // Rolled past maxTilt either way, the bubble stops at the ring's raised edge: right for
        // 60° (65 + 160 - 32), left for -60° (65).
        feed(orientation, 0f, 0f, 60f);
        assertEquals(193, level.bubbleX);
        feed(orientation, 0f, 0f, -60f);
        assertEquals(65, level.bubbleX);
    }

    @Test
    public void levelShowsBubbleOffsetAndAxisAngles() throws Exception {
        Sensor accelerometer = install(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = install(Sensor.TYPE_MAGNETIC_FIELD);
        Activity activity = Catalog.open("水平仪").get();

        feed(magnetic, 0f, 20f, -40f);
        // Right edge and bottom edge lowered: roll atan(3/9) = 18.4°, shown negated, and pitch
        // asin(-2/√94) = -11.9°, both cut to whole degrees.
        feed(accelerometer, -3f, 2f, 9f);
        assertEquals("-18°", text(activity, R.id.xAngleText));
        assertEquals("-11°", text(activity, R.id.yAngleText));
        cn.belrovio.widget.tools.LevelView level = activity.findViewById(R.id.levelSecondView);
        // The bubble floats to the raised left and top.
        assertTrue(level.bubbleX < 0);
        assertTrue(level.bubbleY < 0);
    }

    @Test
    public void gravityBallRollsTowardTheLowSide() throws Exception {
        Sensor accelerometer = install(Sensor.TYPE_ACCELEROMETER);
        ActivityController<Activity> controller = Catalog.open("重力传感器");
        // The window takes focus once laid out; the screen measures its box then.
        controller.windowFocusChanged(true);
        BallView ball = controller.get().findViewById(R.id.ballview);
        assertEquals(100, ball.getLeft());
        assertEquals(100, ball.getTop());

        // x = -2 lowers the right edge and y = 1 raises the top: three pixels per m/s², right and down.
        feed(accelerometer, -2f, 1f, 9.5f);
        assertEquals(106, ball.getLeft());
        assertEquals(103, ball.getTop());
    }

    @Test
    public void plumbTurnsDialWithTheTilt() throws Exception {
        Sensor accelerometer = install(Sensor.TYPE_ACCELEROMETER);
        Activity activity = Catalog.open("铅锤").get();
        // Gravity 30° off the device's y axis: the dial turns to 30 - 90.
        feed(accelerometer, (float) (9.8 * Math.sin(Math.PI / 6)), (float) (9.8 * Math.cos(Math.PI / 6)), 0f);
        assertEquals(-60, turnedTo(activity.findViewById(R.id.iv_plumb_dial)), 0.01);

        // 150°, then back to 30°: the dial turns to 60, then back to -60.
        feed(accelerometer, (float) (9.8 * Math.sin(5 * Math.PI / 6)), (float) (9.8 * Math.cos(5 * Math.PI / 6)), 0f);
        assertEquals(60, turnedTo(activity.findViewById(R.id.iv_plumb_dial)), 0.01);
        feed(accelerometer, (float) (9.8 * Math.sin(Math.PI / 6)), (float) (9.8 * Math.cos(Math.PI / 6)), 0f);
        assertEquals(-60, turnedTo(activity.findViewById(R.id.iv_plumb_dial)), 0.01);
    }

    @Test
    public void protractorAsksCameraAgainWhenRefusedAndPreviewsOnceGranted() throws Exception {
        Activity activity = Catalog.open("ProtractorActivity").get();
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        assertEquals(299, first.requestCode);
        assertArrayEquals(new String[]{CAMERA}, first.requestedPermissions);

        // The user shows the camera; its surface comes up but the camera service refuses the app.
        activity.findViewById(R.id.torch).performClick();
        SurfaceView surface = activity.findViewById(R.id.surfaceView);
        assertEquals(View.VISIBLE, surface.getVisibility());
        SurfaceHolder holder = surfaceCreated(surface);
        assertNull(DeviceCamera.opened);

        // Refused once: Android offers the reason, and the screen asks again.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        answer(activity, false);
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        assertNotSame(first, again);
        assertEquals(299, again.requestCode);
        assertNull(DeviceCamera.opened);

        // Refused for good: Android answers at once, and the screen stops asking.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        answer(activity, false);
        assertSame(again, shadowOf(activity).getLastRequestedPermission());

        // Granted: the preview starts on the surface, turned for portrait.
        answer(activity, true);
        ShadowCamera camera = shadowOf(DeviceCamera.opened);
        assertTrue(camera.isPreviewing());
        assertSame(holder, camera.getPreviewDisplay());
        assertEquals(90, camera.getDisplayOrientation());
    }

    @Test
    public void protractorSecondNeedsCameraForItsBackground() throws Exception {
        Activity activity = Catalog.open("ProtractorSecondActivity").get();
        ZoomView zoom = activity.findViewById(R.id.zoomView);
        ImageView background = activity.findViewById(R.id.iv_protractor_bg);

        // Refused: a toast, and the protractor keeps its plain background.
        activity.findViewById(R.id.iv_rotate1).performClick();
        assertArrayEquals(new String[]{CAMERA}, answer(activity, false).requestedPermissions);
        assertEquals("本操作需要相机权限", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, zoom.getVisibility());

        // Granted: the camera background shows, and its preview starts once the surface is up.
        activity.findViewById(R.id.iv_rotate1).performClick();
        answer(activity, true);
        assertEquals(View.VISIBLE, zoom.getVisibility());
        assertEquals(R.drawable.ic_protractor_2_bg_2, shadowOf(background.getBackground()).getCreatedFromResId());
        SurfaceHolder holder = surfaceCreated(zoom);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ShadowCamera camera = shadowOf(zoom.camera);
        assertTrue(camera.isPreviewing());
        assertSame(holder, camera.getPreviewDisplay());
    }
}
