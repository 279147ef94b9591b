/*
 * Checks the effects scene list and the HTML scene pages behind it. The first test goes from the
 * main screen's fourth tab through MineFragment to the effects list, taps each of its 21 scene
 * tiles, and checks that the scene screen shows the tile's title and loads a packed asset page
 * whose <title> matches. The other two tests load the pages straight from src/main/assets in
 * HtmlUnit. The three clocks must show a time that falls between readings taken before and after
 * loading. Every other top-level page must draw something different after one more animation
 * frame.
 */
package com.caldatra.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldatra.sensor.activity.EffectActivity;
import com.caldatra.sensor.activity.MainActivity;
import com.caldatra.sensor.activity.SceneWebViewActivity;
import com.caldatra.sensor.fragment.MineFragment;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.htmlunit.WebClient;
import org.htmlunit.html.DomElement;
import org.htmlunit.html.DomNode;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.javascript.host.Window;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** 我的 → 设置 → 特效场景: the scene list, and each scene's page run in HtmlUnit (under Robolectric, which HtmlUnit's script engine needs beside android-all). */
@RunWith(RobolectricTestRunner.class)
public class SceneEffectsTest {
    /**
     * Prefix of every scene URL; it is checked on the loaded URL and then cut off to get the path
     * that AssetManager.open takes.
     */
    private static final String ASSET = "file:///android_asset/";
    /**
     * Pages left out of the frame-to-frame test, because clocksShowTheTime checks them instead.
     */
    private static final Set<String> CLOCKS = Set.of("binary_clock.html", "digital_clock.html", "apple_clock.html");

    @Before
    public void setUp() throws Exception {
        Catalog.signGenuine();
    }

    @Test
    public void effectListOpensEachSceneOnItsPackedPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Catalog.click(main, R.id.main_tab4);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                ((MineFragment) f).typeTv3.performClick();
            }
        }
        // Runs the tasks that the typeTv3 click posted, so they are done before show_image4 is
        // clicked.
        ShadowLooper.idleMainLooper();
        Catalog.click(main, R.id.show_image4);
        EffectActivity effects = Catalog.<EffectActivity>start(shadowOf(main).getNextStartedActivity()).get();
        RecyclerView list = effects.recyclerView;
        // Without a measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null. The 4000-pixel height leaves room
        // for all 22 positions at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // One item sits at position 0 and the loop skips it; the other 21 are scene tiles, at
        // positions 1 to 21.
        assertEquals(1 + 21, list.getAdapter().getItemCount());
        Set<String> titles = new HashSet<>();
        for (int i = 1; i <= 21; i++) {
            View tile = list.findViewHolderForAdapterPosition(i).itemView;
            String title = ((TextView) tile.findViewById(R.id.title)).getText().toString();
            // HashSet.add returns false for a title it already holds, so two tiles with the same
            // title fail here.
            assertTrue("twice: " + title, titles.add(title));
            tile.performClick();
            SceneWebViewActivity scene = Catalog.<SceneWebViewActivity>start(shadowOf(effects).getNextStartedActivity()).get();
            assertEquals(title, scene.titleTv.getText().toString());
            String url = shadowOf(scene.webView).getLastLoadedUrl();
            assertTrue(url, url.startsWith(ASSET));
            try (InputStream in = scene.getAssets().open(url.substring(ASSET.length()))) {
                // Ties the tile's title to the page content, decoded as UTF-8.
                assertTrue(url, new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>" + title + "</title>"));
            }
        }
    }

    @Test
    public void clocksShowTheTime() throws Exception {
        try (WebClient client = new WebClient()) {
            // Seconds of the day in the browser's own time zone, read before any page loads; the
            // reading after the loads gives the upper bound.
            int before = LocalTime.now(client.getBrowserVersion().getSystemTimezone().toZoneId()).toSecondOfDay();
            HtmlPage binary = open(client, "binary_clock.html");
            HtmlPage rays = open(client, "digital_clock.html");
            HtmlPage watch = open(client, "apple_clock.html");
            int after = LocalTime.now(client.getBrowserVersion().getSystemTimezone().toZoneId()).toSecondOfDay();
            // Six columns, one digit each, its lights worth 8, 4, 2 and 1 from the top.
            StringBuilder digits = new StringBuilder();
            for (DomNode column : binary.querySelectorAll(".c")) {
                int digit = 0;
                for (DomNode light : column.getChildNodes()) {
                    // Shifts in one bit per light, top first. For lights off, on, off, on the
                    // digit goes 0, 1, 2, 5.
                    digit = digit * 2 + ("on".equals(((DomElement) light).getAttribute("class")) ? 1 : 0);
                }
                digits.append(digit);
            }
            // The six digits read as HHMMSS; the period is a full day.
            assertShown(hms(digits.toString()), before, after, 86400);
            // Element t holds HH:MM:SS, so dropping the colons leaves the six digits that hms
            // expects.
            assertShown(hms(rays.getElementById("t").getTextContent().replace(":", "")), before, after, 86400);
            // Hands turned by the hour, the minute and the second.
            int shown = (int) (angle(watch, "h") / 30) * 3600 + (int) (angle(watch, "m") / 6) * 60 + (int) Math.round(angle(watch, "s") / 6);
            // Clock hands repeat every 12 hours, so the check wraps at 43200 seconds. For example,
            // hands at 75°, 90° and 180° give 2·3600 + 15·60 + 30 = 8100.
            assertShown(shown, before, after, 43200);
        }
    }

    @Test
    public void eachSceneChangesItsDrawingFromFrameToFrame() throws Exception {
        // Top-level entries of the packaged assets. Only HTML pages other than the clocks are run.
        for (String name : RuntimeEnvironment.getApplication().getAssets().list("")) {
            if (!name.endsWith(".html") || name.contains("/") || CLOCKS.contains(name)) {
                continue;
            }
            // Each page gets a new client, so no script state or timers carry over to the next
            // page; try-with-resources closes it.
            try (WebClient client = new WebClient()) {
                HtmlPage page = open(client, name);
                Window window = (Window) page.getEnclosingWindow().getScriptableObject();
                // Half a second in, so that a still picture has faded into its trails.
                for (int i = 0; i < 30; i++) {
                    // Each call runs one round of the page's pending requestAnimationFrame
                    // callbacks.
                    window.animateAnimationsFrames();
                }
                String before = drawing(page);
                window.animateAnimationsFrames();
                // The page name is the failure message, so the page that stood still is named.
                assertFalse(name, before.equals(drawing(page)));
            }
        }
    }

    /** Opens the page in a phone-sized window. */
    private static HtmlPage open(WebClient client, String name) throws Exception {
        // The size is set before the load, so the page's scripts see a 360×640 window from the
        // start.
        client.getCurrentWindow().setInnerWidth(360);
        client.getCurrentWindow().setInnerHeight(640);
        // Reads from the source assets folder, relative to the working directory, not from the
        // packaged APK.
        return client.getPage(new File("src/main/assets", name).toURI().toURL());
    }

    /** The page's elements and the pixels of its canvases. */
    private static String drawing(HtmlPage page) {
        // Joins the body markup with each canvas's data URL, so a change in either the DOM or the
        // pixels changes the string.
        return page.executeJavaScript("var s=document.body.innerHTML,c=document.getElementsByTagName('canvas');"
                + "for(var i=0;i<c.length;i++)s+=c[i].toDataURL();s").getJavaScriptResult().toString();
    }

    private static int hms(String hhmmss) {
        // For "134507", n is 134507, giving 13·3600 + 45·60 + 7 = 49507. A leading zero such as
        // "090501" still parses, to 90501.
        int n = Integer.parseInt(hhmmss);
        return n / 10000 * 3600 + n / 100 % 100 * 60 + n % 100;
    }

    private static double angle(HtmlPage page, String hand) {
        // Takes the number in the first rotate(...deg) of the element's inline style; a minus sign
        // and decimals are accepted.
        Matcher m = Pattern.compile("rotate\\(([-\\d.]+)deg").matcher(page.getElementById(hand).getAttribute("style"));
        assertTrue(hand, m.find());
        return Double.parseDouble(m.group(1));
    }

    /** The shown second of the day (or of the half day) lies between the readings before and after. */
    private static void assertShown(int shown, int before, int after, int period) {
        // floorMod makes the check hold across midnight. With before 86390, after 5 and shown 2,
        // the distances are 12 and 15, so the check passes.
        assertTrue(shown + " not in " + before + ".." + after, Math.floorMod(shown - before, period) <= Math.floorMod(after - before, period));
    }
}
