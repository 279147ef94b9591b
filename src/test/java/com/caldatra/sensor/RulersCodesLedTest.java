/*
 * Drives the catalog's ruler, measuring ruler, two QR code screens and LED banner under
 * Robolectric, opening each screen by its catalog title after setUp calls Catalog.signGenuine.
 * Helpers type text, confirm colours through the picker dialog, and feed the shown bitmap to
 * ZXing's QRCodeReader to prove it decodes back to TEXT. Saved codes are checked on the host by
 * assertSavedPng for folder, file name, PNG signature and content. The LED tests share startLed,
 * which fills the setup screen, taps fab and then launches the intent that tap recorded.
 */
package com.caldatra.sensor;

import static com.caldatra.sensor.Catalog.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.caldatra.sensor.activity.tools.Led1Activity;
import com.caldatra.sensor.activity.tools.Led2Activity;
import com.caldatra.sensor.utils.FileUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

/** The rulers, the two QR code makers and the LED banner of the catalog, used as a user would. */
@RunWith(RobolectricTestRunner.class)
public class RulersCodesLedTest {

    /**
     * Mixes CJK characters, Latin letters, spaces and digits, so each QR round trip must keep
     * multi-byte text intact, not just ASCII.
     */
    private static final String TEXT = "直尺 LED 二维码 42";

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each screen below is opened only after this call.
        Catalog.signGenuine();
    }

    private static Activity open(String name) throws Exception {
        // Looks the screen up by its catalog title; the type argument makes get() hand back the
        // opened instance as an Activity.
        return Catalog.<Activity>open(name).get();
    }

    /**
     * Sets the text directly rather than sending key events; the screen's own validation then
     * reads it when a button is tapped.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps a colour card and confirms the colour typed into the picker's hex field. */
    private static void pickColour(Activity activity, int card, String hex) {
        click(activity, card);
        AlertDialog dialog = latestDialog();
        // The picker's hex field is found by walking the dialog's view tree, so no id is needed.
        EditText edit = findEditText(dialog.getWindow().getDecorView());
        // The picker reads its hex field only while the field has focus.
        assertTrue(edit.requestFocus());
        edit.setText(hex);
        // Confirms the typed colour; idling the main looper afterwards runs posted work, so the
        // card shows the new colour before the caller goes on.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search in child order that returns the first EditText found, or null if the tree
     * holds none; a null makes pickColour fail at requestFocus.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String decode(int width, int height, int[] pixels) throws Exception {
        // RGBLuminanceSource takes ARGB ints and HybridBinarizer turns them into black and white;
        // if no code is found, QRCodeReader throws, and the test fails on that exception.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
    }

    private static int[] pixels(Bitmap bitmap) {
        // Row-major copy with stride equal to the width, so pixel (x, y) sits at index y * width +
        // x; a 400 by 400 bitmap gives 160000 entries.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    private static String decode(Bitmap bitmap) throws Exception {
        return decode(bitmap.getWidth(), bitmap.getHeight(), pixels(bitmap));
    }

    /**
     * Collects the distinct ARGB values, so a single grey or blended pixel would add an extra
     * member to the set.
     */
    private static Set<Integer> colours(Bitmap bitmap) {
        Set<Integer> colours = new HashSet<>();
        for (int pixel : pixels(bitmap)) {
            colours.add(pixel);
        }
        return colours;
    }

    /** The saved file must be a PNG in the app's 二维码生成 folder that reads back (host-side) as the same QR code. */
    private static void assertSavedPng(Activity activity, String path) throws Exception {
        File file = new File(path);
        assertTrue(path, file.isFile());
        // The file must sit directly in the 二维码生成 folder under FileUtil.getDirName(activity), not
        // in a subfolder.
        assertEquals(new File(FileUtil.getDirName(activity), "二维码生成"), file.getParentFile());
        // The name must be "Image-" followed by a four-digit group and then five two-digit groups,
        // each joined by hyphens, ending in ".png"; a missing group or extra suffix fails.
        assertTrue(path, file.getName().matches("Image-\\d{4}(-\\d\\d){5}\\.png"));
        // Arrays.copyOf pads with zeros, so a file shorter than 8 bytes fails the comparison
        // instead of throwing.
        byte[] magic = Arrays.copyOf(Files.readAllBytes(file.toPath()), 8);
        // The fixed eight-byte PNG signature, so a file saved in another format but named .png is
        // caught.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, magic);
        // ImageIO decodes on the JVM, independently of Android's Bitmap, so this checks the bytes
        // actually written.
        BufferedImage image = ImageIO.read(file);
        // getRGB yields ARGB ints in the same row-major layout that RGBLuminanceSource expects.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        assertEquals(TEXT, decode(image.getWidth(), image.getHeight(), pixels));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void rulerSpacesCentimetresByTheDisplayDpi() throws Exception {
        Activity activity = open("直尺");
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The xxhdpi qualifier gives 480 dpi, and the centimetre arithmetic below depends on it.
        assertEquals(480f, metrics.xdpi, 0f);
        cn.belrovio.widget.RulerView ruler = activity.findViewById(R.id.ruler_view);
        // 1 cm = 10 mm = xdpi / 2.54 px = 188.98 px at 480 dpi.
        assertEquals(metrics.xdpi / 2.54f, ruler.getPixelsPerCentimeter(), 0.01f);
        // 480 / 2.54 = 188.976, which rounds to 188.98 within the 0.01 tolerance.
        assertEquals(188.98f, ruler.getPixelsPerCentimeter(), 0.01f);
        assertEquals("将物体一端对准刻度0，另一端所对的刻度即为长度（厘米）",
                ((TextView) activity.findViewById(R.id.ruler_hint)).getText().toString());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void measuringRulerInCentimetresMarksTheTouchedLength() throws Exception {
        Activity activity = open("直尺测量");
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        cn.belrovio.widget.tools.RulerView ruler = activity.findViewById(R.id.ruler_measure_view);
        // The measuring ruler starts in centimetres without the test choosing a unit.
        assertEquals(cn.belrovio.widget.tools.RulerView.UNIT_CM, ruler.getUnitType());
        // Uses ydpi because this ruler measures along y, and the touch below moves along y as
        // well.
        assertEquals(metrics.ydpi / 2.54f, ruler.getPixelsPerUnit(), 0.01f);
        assertEquals(188.98f, ruler.getPixelsPerUnit(), 0.01f);

        // 3 × 188.98 ≈ 566.93 px, three centimetres from the top of the view.
        float y = 3 * ruler.getPixelsPerUnit();
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN is sent, so the marker must follow the down event alone; x = 50
        // only has to land inside the view.
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, y, 0));
        assertEquals(y, ruler.markerY, 0f);
        // toUnits divides back by pixels per unit: 566.93 / 188.98 = 3.
        assertEquals(3f, ruler.toUnits(ruler.markerY), 0.001f);
    }

    @Test
    public void qrCodeShowsTheTypedTextAndSavesItAsPng() throws Exception {
        Activity activity = open("二维码");
        type(activity, R.id.qr_content, TEXT);
        click(activity, R.id.qr_create);

        AlertDialog dialog = latestDialog();
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.qr)).getDrawable()).getBitmap();
        // Integer division comes before the multiply, so the remainder is dropped: 320 px gives 32
        // × 7 = 224, and 325 px also gives 224.
        int size = activity.getResources().getDisplayMetrics().widthPixels / 10 * 7;
        assertEquals(size, bitmap.getWidth());
        assertEquals(size, bitmap.getHeight());
        // The top-left corner lies in the quiet zone, so it must be plain white.
        assertEquals(0xFFFFFFFF, bitmap.getPixel(0, 0));
        assertEquals(TEXT, decode(bitmap));

        // The positive button saves; await polls for the toast instead of assuming it is already
        // posted.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Catalog.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // matches() requires the whole toast to fit, and group 1 is everything after 已保存到, used as
        // the saved path.
        Matcher saved = Pattern.compile("已保存到(.+)").matcher(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast(), saved.matches());
        assertSavedPng(activity, saved.group(1));
    }

    @Test
    public void qrCodeRejectsEmptyText() throws Exception {
        Activity activity = open("二维码");
        click(activity, R.id.qr_create);
        // On this screen, empty content puts the error on the EditText itself, and no dialog is
        // opened.
        assertEquals("请输入二维码内容", ((EditText) activity.findViewById(R.id.qr_content)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void qrCodeWithLogoScreenUsesChosenSizeAndColoursAndSaves() throws Exception {
        Activity activity = open("二维码(带logo)");
        type(activity, R.id.editText, TEXT);
        ((SeekBar) activity.findViewById(R.id.seekbar1)).setProgress(400);
        // qj takes blue and bj takes yellow; the corner check below shows that bj is the
        // background.
        pickColour(activity, R.id.qj, "#FF0000FF");
        pickColour(activity, R.id.bj, "#FFFFFF00");
        click(activity, R.id.fab);

        AlertDialog dialog = latestDialog();
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.qr)).getDrawable()).getBitmap();
        assertEquals(400, bitmap.getWidth());
        assertEquals(400, bitmap.getHeight());
        // Only the two chosen colours are drawn, the quiet zone in the background one.
        assertEquals(new HashSet<>(Arrays.asList(0xFF0000FF, 0xFFFFFF00)), colours(bitmap));
        // The corner lies in the quiet zone, so it takes the background colour, yellow.
        assertEquals(0xFFFFFF00, bitmap.getPixel(0, 0));
        assertEquals(TEXT, decode(bitmap));

        // This screen saves through its own save view rather than the positive button; the saved
        // path is then read from the media scanner shadow instead of a toast.
        dialog.findViewById(R.id.save).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        Catalog.await(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        assertSavedPng(activity, ShadowMediaScannerConnection.getSavedPaths().iterator().next());
    }

    @Test
    public void qrCodeWithLogoRejectsEmptyText() throws Exception {
        Activity activity = open("二维码(带logo)");
        click(activity, R.id.fab);
        // Unlike the plain QR screen, the error here is on the TextInputLayout.
        assertEquals("请输入二维码内容", ((TextInputLayout) activity.findViewById(R.id.textField)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    // The LED colour pickers also hold an alpha slider; on the default 470dp-high screen that
    // leaves their hex field no height, so the LED tests run on a taller screen.

    /** Types the text, picks yellow on blue at the given size and mode tab, and starts the screen that opens. */
    private static Activity startLed(String mode, int tab, int size) throws Exception {
        // Both LED tabs go through this setup, and the background check at the end applies to each
        // mode.
        Activity setup = open("LED字幕");
        type(setup, R.id.editText, TEXT);
        // bj takes blue as the banner background (checked below), and wz takes yellow as the text
        // colour.
        pickColour(setup, R.id.bj, "#FF0000FF");
        pickColour(setup, R.id.wz, "#FFFFFF00");
        ((SeekBar) setup.findViewById(R.id.seekbar1)).setProgress(size);
        ((SeekBar) setup.findViewById(R.id.seekbar2)).setProgress(9);
        // Leave the tab first, so the tapped tab's own handler sets the mode.
        click(setup, tab == R.id.b1Tv ? R.id.b2Tv : R.id.b1Tv);
        click(setup, tab);
        click(setup, R.id.fab);

        // The tap only records the intent; its target class must match the expected mode before
        // Catalog.start launches it.
        Intent next = shadowOf(setup).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(mode, next.getComponent().getClassName());
        Activity led = Catalog.start(next).get();
        FrameLayout container = led.findViewById(R.id.led_container);
        assertEquals(0xFF0000FF, ((ColorDrawable) container.getBackground()).getColor());
        return led;
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void ledTabOneScrollsTheTextInTheChosenColourSizeAndSpeed() throws Exception {
        // Size 80 is in sp, so the paint size is 80 × scaledDensity; at a scaledDensity of 2 that
        // is 160 px.
        Led1Activity led = (Led1Activity) startLed(Led1Activity.class.getName(), R.id.b1Tv, 80);
        DisplayMetrics metrics = led.getResources().getDisplayMetrics();
        assertEquals(TEXT, led.marqueeView.text);
        assertEquals(0xFFFFFF00, led.marqueeView.paint.getColor());
        assertEquals(80 * metrics.scaledDensity, led.marqueeView.paint.getTextSize(), 0.01f);
        // Speed 9 moves the text 10 dp a frame.
        assertEquals(10 * metrics.density, led.marqueeView.step, 0.001f);
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void ledTabTwoShowsTheTextStillInTheChosenColourAndSize() throws Exception {
        Led2Activity led = (Led2Activity) startLed(Led2Activity.class.getName(), R.id.b2Tv, 60);
        assertEquals(TEXT, led.ledText.getText().toString());
        assertEquals(0xFFFFFF00, led.ledText.getCurrentTextColor());
        // Here size 60 likewise becomes 60 × scaledDensity px on the TextView.
        assertEquals(60 * led.getResources().getDisplayMetrics().scaledDensity, led.ledText.getTextSize(), 0.01f);
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void ledKeepsAFaintBackgroundColour() throws Exception {
        Activity setup = open("LED字幕");
        type(setup, R.id.editText, TEXT);
        // Alpha 0x0A is 10 of 255, which leaves the blue background almost transparent.
        pickColour(setup, R.id.bj, "#0A0000FF");
        // The picker opens again on the faint colour, and the banner shows it.
        click(setup, R.id.bj);
        // Dismissing without confirming must leave the faint colour unchanged.
        latestDialog().dismiss();
        click(setup, R.id.fab);
        Activity led = Catalog.start(shadowOf(setup).getNextStartedActivity()).get();
        // The exact ARGB value, alpha included, must reach the LED container's background.
        assertEquals(0x0A0000FF, ((ColorDrawable) ((FrameLayout) led.findViewById(R.id.led_container)).getBackground()).getColor());
    }

    @Test
    public void ledRejectsEmptyText() throws Exception {
        Activity setup = open("LED字幕");
        click(setup, R.id.fab);
        // The error is set on textInputLayout, and the check below confirms that no screen was
        // started.
        assertEquals("请输入文本内容", ((TextInputLayout) setup.findViewById(R.id.textInputLayout)).getError().toString());
        assertNull(shadowOf(setup).getNextStartedActivity());
    }
}
