/*
 * Exercises the picture-filter screens, the rotate, annotate and doodle tools, the voice changer
 * and the mirror screen under Robolectric with native graphics, so bitmaps are really drawn,
 * encoded and decoded. DevicePlayer posts the prepared event through the main looper and keeps the
 * playback params it is given; DeviceScanner posts one completion per scanned path. Each of these
 * shadows applies only to a test that names it in @Config. Picture tools are fed an image through
 * pick and driven with Catalog.click. The written file is then found through the paths
 * ShadowMediaScannerConnection recorded, and read back for size and pixel checks.
 */
package com.caldatra.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;

import com.caldatra.sensor.activity.gpuimage.GpuCameraActivity;
import com.caldatra.sensor.activity.gpuimage.GpuImageActivity;
import com.caldatra.sensor.activity.gpuimage.MagicCameraActivity;
import com.caldatra.sensor.activity.gpuimage.MagicImageActivity;
import com.caldatra.sensor.activity.picture.DoodleActivity;
import com.caldatra.sensor.activity.picture.DrawActivity;
import com.caldatra.sensor.activity.picture.RotateActivity;
import com.caldatra.sensor.activity.sensor.MirrorGoodActivity;
import com.caldatra.sensor.activity.special.FmodSoundActivity;
import com.caldatra.sensor.widget.record.RecordingService;
import com.caldatra.sensor.utils.FileUtil;
import com.caldatra.sensor.utils.SensorUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

/** The filter screens (on the GPUImage stand-in) and the mirror, rotate, annotate, doodle and voice changer tools. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterAndEditToolsTest {

    /** The device's media player: the prepared event of a synchronous prepare() reaches the listener through the looper. */
    @Implements(MediaPlayer.class)
    public static class DevicePlayer extends ShadowMediaPlayer {
        /**
         * Holds the most recently prepared player, so a test can reach the one the screen created.
         */
        static DevicePlayer last;
        /**
         * Keeps the params the screen sets instead of applying them, so a test can read back the
         * pitch.
         */
        PlaybackParams params;

        @Implementation
        @Override
        protected void prepare() {
            super.prepare();
            last = this;
            // Posting instead of calling directly lets a listener set after prepare() still hear
            // the event once the looper runs.
            new Handler(Looper.getMainLooper()).post(this::invokePreparedListener);
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }
    }

    /** The device's media scanner: each scan completes, and its listener hears of it on the main thread. */
    @Implements(MediaScannerConnection.class)
    public static class DeviceScanner extends ShadowMediaScannerConnection {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                // One completion is posted per path and runs when the test idles the main looper;
                // the superclass call below still records the paths that saved() reads.
                new Handler(Looper.getMainLooper()).post(() -> callback.onScanCompleted(path, Uri.fromFile(new File(path))));
            }
            ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, callback);
        }
    }

    @Before
    public void setUp() throws Exception {
        Catalog.signGenuine();
        Device.phone();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void grant(String... permissions) {
        shadowOf(app()).grantPermissions(permissions);
    }

    /** Opens the filter picker with this button and picks the list's entry at that position; returns its slider. */
    private static SeekBar pickFilter(Activity a, int button, int position) {
        // The picker is the latest AlertDialog, and its custom view's first child holds the slider
        // at index 0 and the list at index 1, so the helper depends on that layout.
        Catalog.click(a, button);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        ListView list = (ListView) layout.getChildAt(1);
        // The position is passed as both the position and the id of the clicked row.
        list.performItemClick(list.getChildAt(position), position, position);
        return (SeekBar) layout.getChildAt(0);
    }

    /** Waits for the screen's worker to write its file and hand it to the media scanner; returns that file. */
    private static File saved() throws InterruptedException {
        // Catalog.await repeats the check until a path is recorded; exactly one path is expected,
        // so a second save in the same test must reset the scanner first.
        Catalog.await(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        Set<String> paths = ShadowMediaScannerConnection.getSavedPaths();
        assertEquals(1, paths.size());
        File file = new File(paths.iterator().next());
        assertTrue(file.length() > 0);
        return file;
    }

    /** The user picks this picture in the gallery that the screen's last request opened. */
    private static void pick(Activity a, Bitmap picture) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so every pixel survives the round trip and exact colour checks still
        // hold.
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        Device.pick(a, Device.offer("picked.png", out.toByteArray()));
    }

    /** A finger drawn across the view from one point to the other. */
    private static void stroke(View view, float x1, float y1, float x2, float y2) {
        // All events share one down time and are spaced 10 ms apart, with the up at 200 ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        // Ten evenly spaced moves: from 10 to 200, x steps by 19 each time.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x2, y2, 0));
        // Runs whatever the view posted in answer to the touches.
        ShadowLooper.idleMainLooper();
    }

    /** How many pixels of the picture have this colour (each channel within 60). */
    private static int count(Bitmap picture, int color) {
        int n = 0;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int p = picture.getPixel(x, y);
                // A pixel counts only when red, green and blue are each within 59 of the target;
                // alpha is not compared.
                if (Math.abs(Color.red(p) - Color.red(color)) < 60 && Math.abs(Color.green(p) - Color.green(color)) < 60
                        && Math.abs(Color.blue(p) - Color.blue(color)) < 60) {
                    n++;
                }
            }
        }
        return n;
    }

    /** A white 100×50 picture with a red square in its top left corner. */
    private static Bitmap marked() {
        // ARGB_8888 keeps exact colours for the pixel checks after saving.
        Bitmap picture = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        for (int y = 0; y < 10; y++) {
            for (int x = 0; x < 10; x++) {
                picture.setPixel(x, y, Color.RED);
            }
        }
        return picture;
    }

    /** The screen's next save: waits for it and reads the picture back. */
    private static Bitmap save(Activity a, int... buttons) throws Exception {
        // Clears the recorded paths first, so saved() finds only this save's file.
        ShadowMediaScannerConnection.reset();
        Catalog.click(a, buttons);
        return picture(saved());
    }

    private static Bitmap picture(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * getDeclaredField looks only at the filter's own class, not its superclasses, so the field
     * must be declared there.
     */
    private static float field(Object filter, String name) throws Exception {
        Field f = filter.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.getFloat(filter);
    }

    // ---- filter screens ----

    @Test
    public void filterMasterSetsThePickedFilterAndSavesThePickedPicture() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GpuImageActivity a = Catalog.<GpuImageActivity>open("滤镜大师").get();
        Catalog.click(a, R.id.btn_camera);
        // Item 0 is the choice that leads to the gallery request answered by pick below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        pick(a, Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        assertEquals(100, a.bitmap.getWidth());

        SeekBar slider = pickFilter(a, R.id.btn_choose_filter, 1);
        // List position 1 must give a contrast filter wrapped by currentFilter, and the same
        // object must be the one set on gpuImage.
        assertTrue(a.currentFilter.getFilter() instanceof GPUImageContrastFilter);
        assertSame(a.currentFilter, a.gpuImage.filter);
        slider.setProgress(80);
        // The slider's value has to reach the filter object itself, so it is checked through the
        // private field.
        assertEquals(3.2f, field(a.currentFilter.getFilter(), "contrast"), 1e-4f);

        Catalog.click(a, R.id.btn_save);
        File file = saved();
        // The filter master saves under FileUtil's directory in a folder named for its title.
        assertEquals(new File(FileUtil.getDirName(a) + "/滤镜大师"), file.getParentFile());
        // The renderer stand-in hands back the picture itself.
        assertEquals(100, picture(file).getWidth());
    }

    @Test
    public void filterMasterKeepsItsPictureWhenNoneIsChosenOrStorageIsRefused() throws Exception {
        GpuImageActivity a = Catalog.<GpuImageActivity>open("滤镜大师").get();
        Catalog.click(a, R.id.btn_camera);
        // Storage is not yet granted, so the camera button's request is refused here.
        Device.answer(a, false);
        assertEquals("图片操作需要读写权限", ShadowToast.getTextOfLatestToast());

        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Bitmap shown = a.bitmap;
        Catalog.click(a, R.id.btn_camera);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // A null pick, as when the gallery is left without a choice, must leave the very same
        // bitmap object in place.
        Device.pick(a, null);
        assertSame(shown, a.bitmap);
    }

    @Test
    public void magicFilterSetsAnEffectAndSaves() throws Exception {
        MagicImageActivity a = Catalog.<MagicImageActivity>open("魔法滤镜").get();
        // Entry 13 of the magic list must be the swirl filter.
        SeekBar slider = pickFilter(a, R.id.changeFilter, 13);
        assertTrue(a.filter.getFilter() instanceof GPUImageSwirlFilter);
        slider.setProgress(25);
        // Worked example: progress 25 sets the swirl angle to 0.5.
        assertEquals(0.5f, field(a.filter.getFilter(), "angle"), 1e-4f);
        Catalog.click(a, R.id.btnSaveImage);
        assertEquals(new File(FileUtil.getDirName(a) + "/魔法滤镜"), saved().getParentFile());
    }

    @Test
    public void filterCameraSetsThePickedFilterOnItsViewAndTakesAPhoto() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GpuCameraActivity a = Catalog.<GpuCameraActivity>open("滤镜相机").get();
        // This camera screen opens camera id 0, unlike the mirror's id 1.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        pickFilter(a, R.id.btn_filter, 8);
        assertTrue(a.currentFilter.getFilter() instanceof GPUImageSepiaToneFilter);
        // For camera screens the filter is set on the GPUImage view, not on an image object.
        assertSame(a.currentFilter, a.gpuImageView.getFilter());
        Catalog.click(a, R.id.btn_take_photo);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Camera photos go under the public Pictures directory, in a folder of the app name and
        // then the screen title, not under FileUtil's directory.
        assertEquals(new File(pictures, a.getString(R.string.app_name) + "/滤镜相机"), saved().getParentFile());
    }

    @Test
    public void magicCameraSetsAnEffectOnItsViewAndTakesAPhoto() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MagicCameraActivity a = Catalog.<MagicCameraActivity>open("魔法相机").get();
        pickFilter(a, R.id.filter_button, 1);
        assertTrue(a.currentFilter.getFilter() instanceof GPUImageSketchFilter);
        assertSame(a.currentFilter, a.gpuImageView.getFilter());
        Catalog.click(a, R.id.takePhoto);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertEquals(new File(pictures, a.getString(R.string.app_name) + "/魔法相机"), saved().getParentFile());
    }

    @Test
    public void filterCameraWithoutPermissionOpensNoCamera() throws Exception {
        GpuCameraActivity a = Catalog.<GpuCameraActivity>open("滤镜相机").get();
        Device.answer(a, false);
        assertEquals("需要读写和拍照权限", ShadowToast.getTextOfLatestToast());
        // Refusal leaves the camera field null.
        assertNull(a.camera);
        // Switching cameras without one does nothing.
        Catalog.click(a, R.id.btn_switch_camera);
        assertNull(a.camera);
    }

    // ---- rotate, annotate, doodle ----

    @Test
    public void rotateTurnsEachWayByAQuarterAndSavesTheTurnedMirroredPicture() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RotateActivity a = Catalog.<RotateActivity>open("旋转工具").get();
        Catalog.click(a, R.id.mCloseIv);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        pick(a, marked());

        // A quarter to the right: the red top left corner goes to the top right.
        Bitmap right = save(a, R.id.right_orientation, R.id.saveBtn);
        // Turning the 100×50 picture right makes it 50×100, and the 10×10 red square moves to x
        // 40–49, y 0–9, which contains (45, 5).
        assertEquals(50, right.getWidth());
        assertEquals(100, right.getHeight());
        assertEquals(Color.RED, right.getPixel(45, 5));
        // The rotate tool saves into FileUtil's directory under its own title.
        assertEquals(new File(FileUtil.getDirName(a) + "/旋转工具"), new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next()).getParentFile());
        // Mirrored top to bottom as shown: the red corner goes to the bottom right.
        assertEquals(Color.RED, save(a, R.id.Horizontal_mirror_reflection, R.id.saveBtn).getPixel(45, 95));

        // From the start a quarter to the left: the red corner goes to the bottom left.
        Bitmap left = save(a, R.id.photo_reset, R.id.left_orientation, R.id.saveBtn);
        // Worked example: a left turn moves the square to x 0–9, y 90–99, which contains (5, 95).
        assertEquals(100, left.getHeight());
        assertEquals(Color.RED, left.getPixel(5, 95));
    }

    @Test
    @Config(shadows = DeviceScanner.class)
    public void rotateSavesTheUnturnedPictureAndThenTheTurnedOne() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RotateActivity a = Catalog.<RotateActivity>open("旋转工具").get();
        Catalog.click(a, R.id.mCloseIv);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        pick(a, marked());
        assertEquals(100, save(a, R.id.saveBtn).getWidth());
        // The scan completes and the screen says the save is done.
        ShadowLooper.idleMainLooper();
        // A second save after the first one's scan has completed must still write a new file, this
        // time with the turn applied.
        Bitmap right = save(a, R.id.right_orientation, R.id.saveBtn);
        assertEquals(50, right.getWidth());
        assertEquals(Color.RED, right.getPixel(45, 5));
    }

    @Test
    public void annotateSavesTheLineDrawnOnThePicture() throws Exception {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DrawActivity a = Catalog.<DrawActivity>open("标注大师").get();
        Catalog.click(a, R.id.change_picture);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Bitmap white = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        pick(a, white);
        View viewer = a.findViewById(R.id.dcmViewer);
        // Before any stroke the saved picture holds no red pixels.
        assertEquals(0, count(save(a, R.id.saveBtn), Color.RED));

        // A horizontal stroke from 30% to 70% of the viewer's width, along its middle.
        stroke(viewer, viewer.getWidth() * 0.3f, viewer.getHeight() / 2f, viewer.getWidth() * 0.7f, viewer.getHeight() / 2f);
        // More than 20 red pixels means the stroke was drawn into the saved picture.
        assertTrue(count(save(a, R.id.saveBtn), Color.RED) > 20);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().iterator().next().startsWith(FileUtil.getDirName(a) + "/标注大师/"));

        // Two fingers held past the long-press time zoom; they do not ask for a note.
        long t = SystemClock.uptimeMillis();
        float x = viewer.getWidth() / 2f - 100, y = viewer.getHeight() / 2f;
        viewer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        fingers[1].id = 1;
        at[0].x = x;
        at[1].x = x + 200;
        at[0].y = at[1].y = y;
        // The pointer index 1 is shifted into the action bits; the event carries two pointers 200
        // pixels apart at the same height.
        viewer.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
                2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        // A full second of looper time passes the long-press timeout while both fingers are down.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The check reads the log tag instead of the screen: no entry starting with showEditDialog
        // may appear.
        assertTrue(ShadowLog.getLogsForTag("DcmViewUtils").stream().noneMatch(log -> log.msg.startsWith("showEditDialog")));
    }

    @Test
    public void doodleSavesItsStrokeAndUndoRemovesIt() throws Exception {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DoodleActivity a = Catalog.<DoodleActivity>open("涂鸦大师").get();
        // The stroke runs diagonally from (10, 10) to (200, 200).
        stroke(a.doodleView, 10, 10, 200, 200);
        Catalog.click(a, R.id.setting_save);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The short sleep between saves, together with sorting by name below, is what puts the
        // stroked save first.
        Thread.sleep(5);
        // The back button removes the stroke, and the save that follows writes a picture without
        // it.
        Catalog.click(a, R.id.setting_back, R.id.setting_save);

        File[] files = new File(FileUtil.getDirName(a), "doodleview").listFiles();
        Arrays.sort(files);
        assertEquals(2, files.length);
        assertTrue(count(picture(files[0]), Color.BLACK) > 50);
        assertEquals(0, count(picture(files[1]), Color.BLACK));
    }

    @Test
    public void doodleWithoutStorageSavesNothing() throws Exception {
        DoodleActivity a = Catalog.<DoodleActivity>open("涂鸦大师").get();
        Catalog.click(a, R.id.setting_save);
        Device.answer(a, false);
        assertEquals("权限不足", ShadowToast.getTextOfLatestToast());
        // listFiles returns null when the directory does not exist, so nothing at all was written.
        assertNull(new File(FileUtil.getDirName(a), "doodleview").listFiles());
    }

    // ---- voice changer ----

    private static View inDialog(FmodSoundActivity a, int id) {
        List<Fragment> shown = a.getSupportFragmentManager().getFragments();
        // The last fragment is taken as the open dialog, and its views are found in the dialog
        // window, not in the activity.
        return ((DialogFragment) shown.get(shown.size() - 1)).requireDialog().findViewById(id);
    }

    @Test
    @Config(shadows = DevicePlayer.class)
    public void voiceChangerRecordsThenPlaysTheRecordingInTheChosenVoice() throws Exception {
        grant(Manifest.permission.RECORD_AUDIO);
        FmodSoundActivity a = Catalog.<FmodSoundActivity>open("魔法变声器").get();
        Catalog.click(a, R.id.record_btn);
        inDialog(a, R.id.record_audio_fab_record).performClick();
        // The system starts the service the dialog asks for, and it records the microphone.
        Intent asked = shadowOf(app()).getNextStartedService();
        // The service is built from the very intent the dialog asked for and is started once.
        ServiceController<RecordingService> service = Robolectric.buildService(RecordingService.class, asked).create().startCommand(0, 1);
        String path = asked.getStringExtra("FilePath");
        // The output path the recorder was given must be the FilePath extra sent by the dialog.
        assertEquals(path, shadowOf(service.get().recorder).getOutputPath());
        assertEquals(MediaRecorder.AudioSource.MIC, shadowOf(service.get().recorder).getAudioSource());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(service.get().recorder).getState());

        inDialog(a, R.id.record_audio_fab_record).performClick();
        ShadowLooper.idleMainLooper();
        // Stopping the recording asks the system to stop the service; the test then destroys it by
        // hand.
        assertEquals(RecordingService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertEquals(path, a.recordPath);

        // A recording of 1 min 15 s, played in the 萝莉 voice.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(75000, 0));
        // The recording's path was registered with a 75 s length just above, so the player the
        // voice button creates for it has that duration.
        Catalog.click(a, R.id.effect_girl);
        assertEquals(new File(path).getName(), ((TextView) inDialog(a, R.id.file_name_text_view)).getText().toString());
        inDialog(a, R.id.fab_play).performClick();
        ShadowLooper.idleMainLooper();
        // 75000 ms is shown as 01:15, minutes and seconds with two digits each.
        assertEquals("01:15", ((TextView) inDialog(a, R.id.file_length_text_view)).getText().toString());
        assertEquals(ShadowMediaPlayer.State.STARTED, DevicePlayer.last.getState());
        // The chosen voice reaches the player only as a pitch of 1.8 in the stored params.
        assertEquals(1.8f, DevicePlayer.last.params.getPitch(), 1e-6f);
    }

    @Test
    public void voiceChangerAsksForARecordingFirstAndForTheMicrophone() throws Exception {
        FmodSoundActivity a = Catalog.<FmodSoundActivity>open("魔法变声器").get();
        Catalog.click(a, R.id.effect_normal);
        assertEquals("请先录一段声音", ShadowToast.getTextOfLatestToast());
        Catalog.click(a, R.id.record_btn);
        Device.answer(a, false);
        assertEquals("变声器需要录音权限", ShadowToast.getTextOfLatestToast());
        // After the refusal no dialog fragment may be on screen.
        assertEquals(0, a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment).count());
    }

    @Test
    public void mirrorPreviewsTheFrontCameraUnderItsTitle() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Opened by its action after the mirror's tile stored its entry.
        SensorUtils.getInstance().setSensorEntity(Catalog.entry("镜子"));
        // Started through an intent carrying only the action string, as the mirror tile does.
        MirrorGoodActivity a = Catalog.<MirrorGoodActivity>start(new Intent("MirrorGoodActivity")).get();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // The helper must be using the front camera, matching the opened id of 1.
        assertTrue(a.cameraHelper.isFrontCamera());
        assertEquals("镜子", Catalog.text(a, R.id.title));
    }
}
