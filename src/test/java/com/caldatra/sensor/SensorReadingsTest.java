/*
 * Each test installs a sensor type with Device.install, opens a catalog screen by its title (or by
 * action), pushes readings with Device.feed, and checks the texts, images and views that the
 * screen derives from them. One orientation sensor serves all three compass screens, each fed a
 * heading of 90. The magnetic screens get vectors of magnitude 50 or 100, so their values can be
 * checked exactly.
 */
package com.caldatra.sensor;

import static com.caldatra.sensor.Catalog.text;
import static com.caldatra.sensor.Device.feed;
import static com.caldatra.sensor.Device.install;
import static com.caldatra.sensor.Device.turnedTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.os.Vibrator;
import android.widget.ImageView;

import cn.belrovio.widget.tools.CompassView;

import com.white.progressview.CircleProgressView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sensor screens of the catalog, fed readings through the device's sensors. */
@RunWith(RobolectricTestRunner.class)
public class SensorReadingsTest {

    @Before
    public void setUp() throws Exception {
        Catalog.signGenuine();
    }

    @Test
    public void compassesShowEastAndTurnTheDial() throws Exception {
        Sensor orientation = install(Sensor.TYPE_ORIENTATION);

        Activity black = Catalog.open("指南针(黑)").get();
        // For TYPE_ORIENTATION, value 0 is the azimuth, so this is a heading of 90° with no pitch
        // or roll.
        feed(orientation, 90f, 0f, 0f);
        assertEquals("90°", text(black, R.id.directionText));
        // The image turns against the heading, so that its north keeps pointing north.
        assertEquals(-90, turnedTo(black.findViewById(R.id.img_compass)), 0.01);

        Activity white = Catalog.open("指南针(白)").get();
        feed(orientation, 90f, 0f, 0f);
        // A heading of 90° is read as east (东).
        assertEquals("东", text(white, R.id.direction_tv));
        assertEquals(90f, ((CompassView) white.findViewById(R.id.compass_iv)).getDirectionAngle(), 0f);

        // This compass has no catalog title, so it is started by its action name.
        Activity third = Catalog.start(new Intent().setAction("CompassThirdActivity")).get();
        feed(orientation, 90f, 0f, 0f);
        assertEquals(-90, turnedTo(third.findViewById(R.id.img_back)), 0.01);
    }

    @Test
    public void lightShowsLuxAndItsLevelIcon() throws Exception {
        Sensor light = install(Sensor.TYPE_LIGHT);
        Activity activity = Catalog.open("光线传感器").get();
        feed(light, 300f);
        // The exact text, including the full-width colon and the float formatting of 300f.
        assertEquals("光线强度： 300.0 lux", text(activity, R.id.lightText));
        ImageView icon = activity.findViewById(R.id.lightIcon);
        assertEquals(R.drawable.ic_light_level_normal, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void magneticShowsAxesMagnitudeAndBar() throws Exception {
        install(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = install(Sensor.TYPE_MAGNETIC_FIELD);
        Activity activity = Catalog.open("磁力传感器").get();
        // √(30² + 40² + 0²) = 50, which the screen shows rounded to a whole number.
        feed(magnetic, 30f, 40f, 0f);
        assertEquals("磁力强度:50(μT)", text(activity, R.id.axes_values));
        assertEquals("x= 30.0", text(activity, R.id.x_axes));
        assertEquals("y= 40.0", text(activity, R.id.y_axes));
        assertEquals("z= 0.0", text(activity, R.id.z_axes));
        // 200 µT fills the bar, so 50 µT fills a quarter of it.
        int full = activity.findViewById(R.id.container).getWidth();
        assertTrue(full > 0);
        // Integer division, so a 480-pixel container gives a bar 120 pixels wide.
        assertEquals(full / 4, activity.findViewById(R.id.bar_farm).getLayoutParams().width);
    }

    @Test
    public void metalDetectorVibratesOnlyAboveThreshold() throws Exception {
        Sensor magnetic = install(Sensor.TYPE_MAGNETIC_FIELD);
        Activity activity = Catalog.open("金属探测器").get();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        CircleProgressView progress = activity.findViewById(R.id.progressView);

        feed(magnetic, 30f, 40f, 0f);
        assertEquals("50.0 μT", text(activity, R.id.magnitudeText));
        assertEquals("未探测到金属", text(activity, R.id.statusText));
        // 50 of the 80 µT threshold.
        assertEquals(62, progress.getProgress());
        assertFalse(shadowOf(vibrator).isVibrating());

        // A magnitude of 100 µT is over the threshold. The 125% it would give is shown as 100, so
        // the progress is capped.
        feed(magnetic, 60f, 80f, 0f);
        assertEquals("100.0 μT", text(activity, R.id.magnitudeText));
        assertEquals("探测到金属", text(activity, R.id.statusText));
        assertEquals(100, progress.getProgress());
        assertEquals(Color.parseColor("#00ff00"), progress.getReachBarColor());
        assertTrue(shadowOf(vibrator).isVibrating());
        // The vibration lasts 100 ms.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
    }
}
