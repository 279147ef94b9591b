/*
 * Each test opens a picture or video tool by its catalog title. It feeds the tool a file made in
 * memory through the gallery answer, taps the tool's buttons, then waits for the output to be
 * handed to the media scanner and checks its pixels, size or bytes. Native graphics mode gives
 * Bitmap real pixel, PNG and JPEG work, so colours and file sizes are actual values. The media
 * scanner's list of saved paths is shared state that survives between tests, so it is cleared
 * before each test, and scanned keeps polling that list. The helpers find and shows search the
 * live view tree of the window for text, which covers views added after the screen was opened.
 */
package com.caldatra.sensor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.caldatra.sensor.activity.normal.ExtractAudioActivity;
import com.caldatra.sensor.activity.picture.ColorPictureActivity;
import com.caldatra.sensor.activity.picture.GifActivity;
import com.caldatra.sensor.activity.picture.PictureBlurActivity;
import com.caldatra.sensor.activity.picture.PictureColorActivity;
import com.caldatra.sensor.activity.picture.PictureCompressActivity;
import com.caldatra.sensor.activity.picture.PictureGreyActivity;
import com.caldatra.sensor.activity.picture.PictureHideActivity;
import com.caldatra.sensor.activity.picture.PictureLowPolyActivity;
import com.caldatra.sensor.activity.picture.PictureNineActivity;
import com.caldatra.sensor.activity.picture.PicturePixelActivity;
import com.caldatra.sensor.activity.picture.PictureSketchActivity;
import com.caldatra.sensor.activity.picture.PictureTextActivity;
import com.caldatra.sensor.activity.picture.PictureWaterActivity;
import androidx.appcompat.app.AlertDialog;

import com.caldatra.sensor.utils.FileUtil;
import com.yalantis.ucrop.UCropActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;
import java.util.function.IntBinaryOperator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The picture tools and the video-to-audio tool, each opened from its tile: the user picks a picture
 * (or video) in the gallery, which the test answers with a content Uri to a file it made, and the
 * result is read from the file the screen saves and from the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToolsTest {
    /**
     * Both read and write are granted in setUp; the refused-permission test denies the same pair.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /** Two 4×4 frames, red then blue. */
    private static final String TWO_FRAME_GIF = "R0lGODlhBAAEAIAAAP8AAAAA/yH5BAAKAAAALAAAAAAEAAQAAAINBEEQBEEQBEEQBEEQBQAh+QQACgAAACwAAAAABAAEAAACDQzDMAzDMAzDMAzDMAUAOw==";

    /**
     * The application context, used to find the files that the gallery offers by name.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Catalog.signGenuine();
        // Granted before any screen opens, so the screens do not stop to ask for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // The scanner's saved paths would otherwise still hold files from earlier tests and
        // satisfy scanned too early.
        ShadowMediaScannerConnection.reset();
    }

    // ---- the user's side: files offered by the gallery, taps, waiting for the screen ----

    private static Bitmap bitmap(int w, int h, IntBinaryOperator colour) {
        // ARGB_8888 keeps each colour exactly, so the test can later compare saved pixels against
        // Color constants.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                b.setPixel(x, y, colour.applyAsInt(x, y));
            }
        }
        return b;
    }

    /** A w×h PNG with the colour given for each pixel, offered by the gallery. */
    private static Uri png(String name, int w, int h, IntBinaryOperator colour) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap(w, h, colour).compress(Bitmap.CompressFormat.PNG, 100, out);
        // PNG is lossless and ignores the quality value, so the offered file decodes back to
        // exactly these pixels.
        return Device.offer(name, out.toByteArray());
    }

    /** Taps the button and answers the gallery it opens with the file at uri (or cancels, uri null). */
    private static void pick(Activity a, View button, Uri uri) {
        // The tap starts the gallery request; idling the looper lets it be sent before Device.pick
        // answers it.
        button.performClick();
        ShadowLooper.idleMainLooper();
        Device.pick(a, uri);
    }

    /** Waits for the files the screen hands to the media scanner from its folder, and returns them by name. */
    private static List<File> scanned(String folder, int count) throws InterruptedException {
        List<File> files = new ArrayList<>();
        // The list is rebuilt from scratch on each poll, so paths found on an earlier poll are not
        // counted twice.
        Catalog.await(() -> {
            files.clear();
            for (String path : ShadowMediaScannerConnection.getSavedPaths()) {
                // Slashes on both sides match a whole folder name, not just a part of one.
                if (path.contains("/" + folder + "/")) {
                    files.add(new File(path));
                }
            }
            return files.size() >= count;
        });
        // Sorting by natural File order puts "two.gif0.png" before "two.gif1.png", so frames come
        // back in the order they were written.
        files.sort(null);
        return files;
    }

    private static Bitmap read(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /** Whether the screen (its views or its top banner) shows this text. */
    private static boolean shows(Activity a, String text) {
        // The decor view is searched rather than the content view, so text shown above the
        // content, such as a banner, is found too.
        return find(a.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text)) != null;
    }

    /**
     * Depth-first and parent first: it returns the first view that matches, in layout order, or
     * null.
     */
    private static View find(View v, Predicate<View> wanted) {
        if (wanted.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // ---- one test a tool ----

    @Test
    public void gifSplitsIntoItsTwoFrames() throws Exception {
        GifActivity a = Catalog.<GifActivity>open("Gif分解").get();
        pick(a, a.findViewById(R.id.button1), Device.offer("two.gif", Base64.getDecoder().decode(TWO_FRAME_GIF)));
        a.findViewById(R.id.button2).performClick();
        // Two frames are expected, and sorted by name they give frame 0, then frame 1.
        List<File> frames = scanned("Gif", 2);
        assertEquals("two.gif0.png", frames.get(0).getName());
        // The centre pixel (2, 2) of each 4×4 frame carries that frame's colour.
        assertEquals(Color.RED, read(frames.get(0)).getPixel(2, 2));
        assertEquals(Color.BLUE, read(frames.get(1)).getPixel(2, 2));
        Catalog.await(() -> shows(a, "查看预览"));
        // 查看预览 offers the folder to other apps, on a device that refuses file URIs leaving the app (target 24 and up).
        ReflectionHelpers.callStaticMethod(StrictMode.class, "enableDeathOnFileUriExposure");
        try {
            find(a.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("查看预览")).performClick();
        } finally {
            // The lax policy is restored even if the tap throws, so later tests run without death
            // on exposure.
            StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        }
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The chooser wraps the real intent, whose data must be a content Uri.
        assertEquals("content", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData().getScheme());

        // A file that is not a GIF gives no frames and says so.
        pick(a, a.findViewById(R.id.button1), Device.offer("x.gif", "x".getBytes()));
        // Two bytes of plain text are not a GIF; the split is reported as failed instead of
        // writing frames.
        a.findViewById(R.id.button2).performClick();
        Catalog.await(() -> shows(a, "拆分失败"));
    }

    @Test
    public void watermarkTextIsDrawnIntoTheSavedPicture() throws Exception {
        PictureWaterActivity a = Catalog.<PictureWaterActivity>open("图片水印").get();
        // xztp is the button that opens the gallery here.
        pick(a, a.xztp, png("grey.png", 200, 200, (x, y) -> Color.GRAY));
        a.textInputEditText.setText("水印ABC");
        Catalog.click(a, R.id.bc);
        Bitmap saved = read(scanned("图片水印", 1).get(0));
        assertEquals(200, saved.getWidth());
        int marked = 0;
        // Every pixel is counted that is no longer the plain grey of the source, which means it
        // was touched by the watermark text.
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                marked += saved.getPixel(x, y) != Color.GRAY ? 1 : 0;
            }
        }
        // More than 100 changed pixels shows that the text was actually drawn, beyond stray
        // pixels.
        assertTrue(marked > 100);
    }

    @Test
    public void colourUnderTheSelectorOfARedPictureIsFF0000() throws Exception {
        // visible() gives the window a size, which the screen's width and height fields are based
        // on.
        PictureColorActivity a = Catalog.<PictureColorActivity>open("图片取色").visible().get();
        pick(a, find(a.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals("选择图片")), png("red.png", 300, 300, (x, y) -> Color.RED));
        float x = a.screenWidth / 2, y = a.screenHeight / 2;
        // The down event at the centre of the screen places the selector.
        a.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(); // the selector shows, centred on the picture
        // A move of 2 px makes the screen read the colour under the selector, and on an all-red
        // picture every position reads FF0000.
        a.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + 2, y + 2, 0));
        assertEquals("#FFFF0000", a.hexText.getText().toString());
        assertEquals("R=255", a.redText.getText().toString());
    }

    @Test
    public void nineTilesOfA300PicturesAre100Square() throws Exception {
        PictureNineActivity a = Catalog.<PictureNineActivity>open("九宫格切图").get();
        // Each 100 px block gets its own red and green: column c has red c×120, row r has green
        // r×120.
        pick(a, a.findViewById(R.id.choose_button), png("grid.png", 300, 300, (x, y) -> Color.rgb(x / 100 * 120, y / 100 * 120, 60)));
        // The picture goes on to the crop screen, whose answer comes back to the tool.
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        // The crop screen is really run on the intent the tool started, and its result is passed
        // back as the system would pass it.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(a).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The tiles are cut off the main thread, so their list is awaited before saving.
        Catalog.await(() -> a.sliceBitmaps != null);
        Catalog.click(a, R.id.save_button);
        Catalog.await(() -> a.resultButton.getVisibility() == View.VISIBLE);
        // The tool's folder holds one subfolder per save, and it holds the nine tiles.
        File[] tiles = new File(FileUtil.getDirName(a), "九宫格切图").listFiles()[0].listFiles();
        assertEquals(9, tiles.length);
        for (File tile : tiles) {
            Bitmap b = read(tile);
            assertEquals(100, b.getWidth());
            assertEquals(100, b.getHeight());
            // The tile number comes from the name's trailing "_N.jpg". For example, tile 6 gives n
            // = 5, so column 5 % 3 = 2 (red 240) and row 5 / 3 = 1 (green 120).
            int n = Integer.parseInt(tile.getName().replaceAll(".*_(\\d)\\.jpg", "$1")) - 1;
            // JPEG is lossy, so the centre colour is allowed a tolerance of 12.
            assertEquals((n % 3) * 120, Color.red(b.getPixel(50, 50)), 12);
            assertEquals((n / 3) * 120, Color.green(b.getPixel(50, 50)), 12);
        }
        // 分享 hands on all nine, though the media store has not indexed them yet.
        Catalog.click(a, R.id.share_button);
        Intent[] shared = new Intent[1];
        // Each poll consumes one started intent, so the wait skips earlier intents until it
        // reaches the multi-send one.
        Catalog.await(() -> (shared[0] = shadowOf(a).getNextStartedActivity()) != null && Intent.ACTION_SEND_MULTIPLE.equals(shared[0].getAction()));
        assertEquals(9, shared[0].getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void solidBluePictureOfTheChosenSize() throws Exception {
        ColorPictureActivity a = Catalog.<ColorPictureActivity>open("纯色图制作").get();
        // The seek bars set the width (120) and height (80) of the output.
        a.seekbar1.setProgress(120);
        a.seekbar2.setProgress(80);
        Catalog.click(a, R.id.ys);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText hex = (EditText) find(dialog.getWindow().getDecorView(), v -> v instanceof EditText);
        hex.requestFocus();
        // In ARGB, "#FF0000FF" is opaque blue, which equals Color.BLUE.
        hex.setText("#FF0000FF");
        // The positive button takes the typed colour; idling runs what it posts before saving.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Catalog.click(a, R.id.save);
        Bitmap saved = read(scanned("纯色图制作", 1).get(0));
        assertEquals(120, saved.getWidth());
        assertEquals(80, saved.getHeight());
        // Opposite corners, including (119, 79), the last pixel, show that the whole canvas was
        // filled.
        assertEquals(Color.BLUE, saved.getPixel(0, 0));
        assertEquals(Color.BLUE, saved.getPixel(119, 79));
    }

    @Test
    public void pixelBlocksOfTheChosenSizeInOneFile() throws Exception {
        PicturePixelActivity a = Catalog.<PicturePixelActivity>open("图片像素化").get();
        // The red and green ramp changes by 2 per pixel, so every 10×10 block averages to a
        // different colour.
        pick(a, a.button1, png("ramp.png", 100, 100, (x, y) -> Color.rgb(x * 2, y * 2, 0)));
        // A progress of 10 is the block size: pixels 0 to 9 share one colour, and 10 starts the
        // next block.
        a.seekbar1.setProgress(10);
        a.button2.performClick();
        File out = scanned("图片像素化", 1).get(0);
        Catalog.await(() -> shows(a, "转换成功"));
        Bitmap saved = read(out);
        assertEquals(saved.getPixel(0, 0), saved.getPixel(9, 9));
        assertEquals(saved.getPixel(10, 10), saved.getPixel(19, 19));
        // Columns 9 and 10 fall in different blocks, so their colours differ.
        assertFalse(saved.getPixel(9, 0) == saved.getPixel(10, 0));
        assertTrue(shows(a, out.getAbsolutePath()));
        // A single file in the folder shows that one save writes one picture.
        assertEquals(1, out.getParentFile().list().length);
    }

    @Test
    public void compressSavesAJpegOfTheChosenQualityAndShowsBothSizes() throws Exception {
        PictureCompressActivity a = Catalog.<PictureCompressActivity>open("图片压缩").get();
        Random random = new Random(1);
        // A fixed seed makes the noise the same on every run; random colours compress poorly as
        // PNG, so JPEG at quality 30 is smaller.
        Uri noise = png("noise.png", 300, 300, (x, y) -> 0xFF000000 | random.nextInt(0x1000000));
        pick(a, a.button1, noise);
        a.seekbar1.setProgress(30);
        a.button2.performClick();
        File out = scanned("图片压缩", 1).get(0);
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        // The source, found in the app's files folder under its offered name, is compressed here
        // at the same quality of 30. The saved file must match this byte count exactly.
        BitmapFactory.decodeFile(new File(app.getFilesDir(), "noise.png").getPath()).compress(Bitmap.CompressFormat.JPEG, 30, expected);
        assertEquals(expected.size(), out.length());
        long original = new File(app.getFilesDir(), "noise.png").length();
        assertTrue(out.length() < original);
        // The sizes line is written after saving, so its "压缩后" part is awaited.
        Catalog.await(() -> a.sizeText.getText().toString().contains("压缩后"));
        assertEquals("原图大小：" + PictureCompressActivity.formatSize(original) + "    压缩后："
                + PictureCompressActivity.formatSize(out.length()), a.sizeText.getText().toString());

        // A tiny plain picture would only grow as a JPEG: nothing is saved.
        pick(a, a.button1, png("dot.png", 8, 8, (x, y) -> Color.RED));
        // An 8×8 single-colour PNG is tiny, so even at quality 100 the JPEG would be larger.
        a.seekbar1.setProgress(100);
        a.button2.performClick();
        // The screen reports that it did not save, and the folder still holds only the first
        // output.
        Catalog.await(() -> a.sizeText.getText().toString().contains("未保存"));
        assertEquals(1, out.getParentFile().list().length);
    }

    @Test
    public void greyPictureHasEqualChannels() throws Exception {
        PictureGreyActivity a = Catalog.<PictureGreyActivity>open("图片转黑白").get();
        // Each pixel has a different mix of channels, so a grey result is only equal in all
        // channels if it was converted.
        pick(a, a.button1, png("colours.png", 64, 64, (x, y) -> Color.rgb(x * 4, y * 4, 255 - x * 4)));
        a.button2.performClick();
        Bitmap saved = read(scanned("图片转黑白", 1).get(0));
        // A step of 7 samples a 10×10 grid of points, from 0 up to 63.
        for (int y = 0; y < 64; y += 7) {
            for (int x = 0; x < 64; x += 7) {
                int c = saved.getPixel(x, y);
                assertEquals(Color.red(c), Color.green(c));
                assertEquals(Color.green(c), Color.blue(c));
            }
        }
        // The corners start as blue (0, 0, 255) and near-yellow (252, 252, 3), so the greys they
        // turn into must differ.
        assertFalse(saved.getPixel(0, 0) == saved.getPixel(63, 63));
    }

    @Test
    public void blurSmoothsAnEdge() throws Exception {
        PictureBlurActivity a = Catalog.<PictureBlurActivity>open("毛玻璃图生成").get();
        // A hard black/white edge at x = 50; blurring must soften it.
        pick(a, a.button1, png("edge.png", 100, 100, (x, y) -> x < 50 ? Color.BLACK : Color.WHITE));
        a.button2.performClick();
        // The output folder "毛玻璃图片" is not the same as the tile title "毛玻璃图生成".
        Bitmap saved = read(scanned("毛玻璃图片", 1).get(0));
        int left = Color.red(saved.getPixel(48, 50)), right = Color.red(saved.getPixel(51, 50));
        // Just left and right of the edge the red values must fall strictly between black and
        // white, and must rise across the edge.
        assertTrue(left > 40 && left < right && right < 215);
        // Far from the edge the blur has nothing to mix in, so black and white stay pure.
        assertEquals(Color.BLACK, saved.getPixel(2, 50));
        assertEquals(Color.WHITE, saved.getPixel(97, 50));
    }

    @Test
    public void sketchRunsToItsSavedFile() throws Exception {
        // A phone with OpenGL ES 3.2, which the renderer (GPUImage's stand-in, which draws nothing) asks for.
        Device.phone();
        PictureSketchActivity a = Catalog.<PictureSketchActivity>open("图片转素描").get();
        pick(a, a.button1, png("photo.png", 60, 40, (x, y) -> Color.RED));
        // The chosen picture is shown only once the filter has run, so the save waits for it.
        Catalog.await(() -> a.img.getDrawable() instanceof BitmapDrawable);
        a.button2.performClick();
        Bitmap saved = read(scanned("图片转素描", 1).get(0));
        // The output keeps the 60×40 size of the source.
        assertEquals(60, saved.getWidth());
        assertEquals(40, saved.getHeight());
    }

    /** Without OpenGL ES 2 the sketch filter fails and no picture is shown. */
    @Test
    public void sketchSaveWithNoPictureShownSavesNothing() throws Exception {
        PictureSketchActivity a = Catalog.<PictureSketchActivity>open("图片转素描").get();
        // Tapped with no picture chosen, the screen only shows its message.
        a.button2.performClick();
        Catalog.await(() -> shows(a, "请先选择图片"));
        pick(a, a.button1, png("photo.png", 40, 40, (x, y) -> Color.RED));
        a.button2.performClick();
        // The save is over once its dialog closes, and no folder has been made by then.
        Catalog.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(new File(FileUtil.getDirName(a), "图片转素描").exists());
    }

    @Test
    public void textPictureIsDrawnWithTheTypedCharacters() throws Exception {
        PictureTextActivity a = Catalog.<PictureTextActivity>open("图片文字化").get();
        pick(a, a.button1, png("white.png", 120, 120, (x, y) -> Color.WHITE));
        // With the text field empty, the tap sets an error on the layout and saves nothing.
        a.button2.performClick();
        assertEquals("请输入文字内容", a.textInputLayout.getError().toString());
        a.textInputEditText.setText("-");
        // 40 px cells on a 120 px picture give a 3×3 grid, one dash per cell.
        a.seekbar1.setProgress(40);
        a.button2.performClick();
        File out = scanned("图片文字化", 1).get(0);
        Catalog.await(() -> shows(a, "转换成功"));
        // The file that was scanned is the same file the screen reports as saved.
        assertEquals(PictureTextActivity.savedFileOf(a), out);
        Bitmap saved = read(out);
        // A dash in each 40 px cell: white ink across the middle of the cell, none at its top.
        int middle = 0, top = 0;
        for (int x = 0; x < 120; x++) {
            for (int cell = 0; cell < 120; cell += 40) {
                // Two rows below each cell's top edge must be free of light ink.
                top += Color.red(saved.getPixel(x, cell + 2)) > 128 ? 1 : 0;
                // The band from 12 to 27 px into each cell is where the dash lies.
                for (int y = cell + 12; y < cell + 28; y++) {
                    middle += Color.red(saved.getPixel(x, y)) > 128 ? 1 : 0;
                }
            }
        }
        assertEquals(0, top);
        assertTrue(middle > 30);
        assertEquals(1, out.getParentFile().list().length);
    }

    @Test
    public void hiddenPictureShowsTheFirstOnWhiteAndTheSecondOnBlack() throws Exception {
        PictureHideActivity a = Catalog.<PictureHideActivity>open("隐藏图制作").get();
        pick(a, a.button1, png("light.png", 50, 50, (x, y) -> Color.rgb(200, 200, 200)));
        // A file that is not a picture fills no slot, so there is nothing to make yet.
        pick(a, a.button2, Device.offer("x.png", "x".getBytes()));
        assertEquals(View.GONE, a.fab.getVisibility());
        pick(a, a.button2, png("dark.png", 50, 50, (x, y) -> Color.rgb(100, 100, 100)));
        a.fab.performClick();
        int c = read(scanned("隐藏图", 1).get(0)).getPixel(25, 25);
        int alpha = Color.alpha(c), value = Color.red(c);
        // Grey 200 is kept in the light half (228) and shows over white; grey 100 in the dark half (50) over black.
        assertEquals(228, (value * alpha + 255 * (255 - alpha)) / 255, 2);
        assertEquals(50, value * alpha / 255, 2);
    }

    @Test
    public void lowPolyFillsTrianglesWithFlatColours() throws Exception {
        PictureLowPolyActivity a = Catalog.<PictureLowPolyActivity>open("LowPoly图片").get();
        // In a ramp of rgb(x, y, 0), each pixel differs in red from its left neighbour.
        pick(a, a.button1, png("ramp.png", 200, 200, (x, y) -> Color.rgb(x, y, 0)));
        a.seekbar1.setProgress(100);
        a.button2.performClick();
        // The preview is replaced by a new bitmap once the triangles are done; button3 then saves
        // it.
        Catalog.await(() -> ((BitmapDrawable) a.img.getDrawable()).getBitmap() != a.sourceBitmap);
        a.button3.performClick();
        Bitmap saved = read(scanned("LowPoly图片", 1).get(0));
        assertEquals(200, saved.getWidth());
        int flat = 0;
        for (int y = 0; y < 200; y++) {
            // Counts the horizontal neighbour pairs that are equal, 200 × 199 pairs in all.
            for (int x = 1; x < 200; x++) {
                flat += saved.getPixel(x, y) == saved.getPixel(x - 1, y) ? 1 : 0;
            }
        }
        // In the picked ramp no two neighbours are alike; in the triangles most are.
        assertTrue(flat > 200 * 199 / 2);
    }

    @Test
    public void audioTrackOfAShortVideoIsWritten() throws Exception {
        ExtractAudioActivity a = Catalog.<ExtractAudioActivity>open("视频提取音频").get();
        // The bytes only stand in for a video file; its contents come from the extractor shadow.
        pick(a, a.button1, Device.offer("clip.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}));
        // Robolectric's MediaExtractor reads no container: the clip's two tracks are described to it.
        DataSource clip = DataSource.toDataSource(a.lj.getText().toString());
        byte[] audio = "audio-samples".getBytes();
        ShadowMediaExtractor.addTrack(clip, MediaFormat.createVideoFormat("video/avc", 16, 16), "video-samples".getBytes());
        ShadowMediaExtractor.addTrack(clip, MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), audio);
        a.button2.performClick();
        File out = scanned("视频提取音频", 1).get(0);
        // The name is "Audio-", a group of four digits, five hyphenated pairs of digits, then
        // ".mp3".
        assertTrue(out.getName().matches("Audio-\\d{4}(-\\d\\d){5}\\.mp3"));
        // Only the audio track's samples are written; the video samples are left out.
        assertArrayEquals(audio, Files.readAllBytes(out.toPath()));
    }

    // ---- error paths the screens check ----

    @Test
    public void noPictureChosenOrPickCancelled() throws Exception {
        GifActivity gif = Catalog.<GifActivity>open("Gif分解").get();
        // A null Uri cancels the gallery, so no picture is held when the split is tapped.
        pick(gif, gif.findViewById(R.id.button1), null);
        gif.findViewById(R.id.button2).performClick();
        Catalog.await(() -> shows(gif, "请先选择图片"));

        ExtractAudioActivity audio = Catalog.<ExtractAudioActivity>open("视频提取音频").get();
        // Tapped straight after opening, with no video chosen.
        audio.button2.performClick();
        Catalog.await(() -> shows(audio, "请先选择视频"));
    }

    @Test
    public void refusedStoragePermissionOpensNoGallery() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        PictureGreyActivity a = Catalog.<PictureGreyActivity>open("图片转黑白").get();
        a.button1.performClick();
        // The refusal goes back to the screen as the system's permission answer.
        Device.answer(a, false);
        assertEquals("图片操作需要读写权限", ShadowToast.getTextOfLatestToast());
        // Every started request is drained, and none of them may be the gallery's GET_CONTENT.
        for (ShadowActivity.IntentForResult asked; (asked = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            assertFalse(Intent.ACTION_GET_CONTENT.equals(asked.intent.getAction()));
        }
    }

    @Test
    public void aFolderThatCannotBeMadeEndsInAMessage() throws Exception {
        PicturePixelActivity pixel = Catalog.<PicturePixelActivity>open("图片像素化").get();
        // A file stands where the app's folder would be.
        new File(FileUtil.getDirName(pixel)).getParentFile().mkdirs();
        new FileOutputStream(FileUtil.getDirName(pixel)).close();
        pick(pixel, pixel.button1, png("a.png", 20, 20, (x, y) -> Color.RED));
        pixel.button2.performClick();
        // The pixel tool fails to make its folder and reports the failure on screen.
        Catalog.await(() -> shows(pixel, "转换失败"));

        PictureTextActivity text = Catalog.<PictureTextActivity>open("图片文字化").get();
        pick(text, text.button1, png("b.png", 20, 20, (x, y) -> Color.RED));
        text.textInputEditText.setText("字");
        text.button2.performClick();
        // The text tool runs into the same blocked folder and gives the same message.
        Catalog.await(() -> shows(text, "转换失败"));
    }
}
