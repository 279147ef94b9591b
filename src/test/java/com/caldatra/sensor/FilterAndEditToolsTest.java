package com.caldatra.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;

import com.caldatra.sensor.activity.gpuimage.GpuCameraActivity;
import com.caldatra.sensor.activity.gpuimage.GpuImageActivity;
import com.caldatra.sensor.activity.gpuimage.MagicCameraActivity;
import com.caldatra.sensor.activity.gpuimage.MagicImageActivity;
import com.caldatra.sensor.activity.sensor.MirrorGoodActivity;
import com.caldatra.sensor.utils.FileUtil;
import com.caldatra.sensor.utils.SensorUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Set;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

/** The filter screens (on the GPUImage stand-in) and the mirror, rotate, annotate, doodle and voice changer tools. */
@RunWith(RobolectricTestRunner.class)
public class FilterAndEditToolsTest {

    @Before
    public void setUp() throws Exception {
        Catalog.signGenuine();
        // The device's OpenGL ES version, as a phone reports it (3.2).
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x30002;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        // A back and a front camera.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            info.orientation = 90;
            ShadowCamera.addCameraInfo(id, info);
        }
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Opens the filter picker with this button and picks the list's entry at that position; returns its slider. */
    private static SeekBar pickFilter(Activity a, int button, int position) {
        Catalog.click(a, button);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        ListView list = (ListView) layout.getChildAt(1);
        list.performItemClick(list.getChildAt(position), position, position);
        return (SeekBar) layout.getChildAt(0);
    }

    /** Waits for the screen's worker to write its file and hand it to the media scanner; returns that file. */
    private static File saved() throws InterruptedException {
        for (int i = 0; i < 200 && ShadowMediaScannerConnection.getSavedPaths().isEmpty(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        Set<String> paths = ShadowMediaScannerConnection.getSavedPaths();
        assertEquals(1, paths.size());
        File file = new File(paths.iterator().next());
        assertTrue(file.length() > 0);
        return file;
    }

    /** The user picks this picture in the gallery that the screen's last request opened. */
    private static void pick(Activity a, Bitmap picture) throws Exception {
        File file = new File(app().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(uri));
    }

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
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        pick(a, Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        assertEquals(100, a.bitmap.getWidth());

        SeekBar slider = pickFilter(a, R.id.btn_choose_filter, 1);
        assertTrue(a.currentFilter.getFilter() instanceof GPUImageContrastFilter);
        assertSame(a.currentFilter, a.gpuImage.filter);
        slider.setProgress(80);
        assertEquals(3.2f, field(a.currentFilter.getFilter(), "contrast"), 1e-4f);

        Catalog.click(a, R.id.btn_save);
        File file = saved();
        assertEquals(new File(FileUtil.getDirName(a) + "/滤镜大师"), file.getParentFile());
        // The renderer stand-in hands back the picture itself.
        assertEquals(100, BitmapFactory.decodeFile(file.getPath()).getWidth());
    }

    @Test
    public void filterMasterKeepsItsPictureWhenNoneIsChosenOrStorageIsRefused() throws Exception {
        GpuImageActivity a = Catalog.<GpuImageActivity>open("滤镜大师").get();
        Catalog.click(a, R.id.btn_camera);
        Device.answer(a, false);
        assertEquals("图片操作需要读写权限", ShadowToast.getTextOfLatestToast());

        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Bitmap shown = a.bitmap;
        Catalog.click(a, R.id.btn_camera);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertSame(shown, a.bitmap);
    }

    @Test
    public void magicFilterSetsAnEffectAndSaves() throws Exception {
        MagicImageActivity a = Catalog.<MagicImageActivity>open("魔法滤镜").get();
        SeekBar slider = pickFilter(a, R.id.changeFilter, 13);
        assertTrue(a.filter.getFilter() instanceof GPUImageSwirlFilter);
        slider.setProgress(25);
        assertEquals(0.5f, field(a.filter.getFilter(), "angle"), 1e-4f);
        Catalog.click(a, R.id.btnSaveImage);
        assertEquals(new File(FileUtil.getDirName(a) + "/魔法滤镜"), saved().getParentFile());
    }

    @Test
    public void filterCameraSetsThePickedFilterOnItsViewAndTakesAPhoto() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GpuCameraActivity a = Catalog.<GpuCameraActivity>open("滤镜相机").get();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        pickFilter(a, R.id.btn_filter, 8);
        assertTrue(a.currentFilter.getFilter() instanceof GPUImageSepiaToneFilter);
        assertSame(a.currentFilter, a.gpuImageView.getFilter());
        Catalog.click(a, R.id.btn_take_photo);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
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
        assertNull(a.camera);
    }

    @Test
    public void mirrorPreviewsTheFrontCameraUnderItsTitle() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Opened by its action after the mirror's tile stored its entry.
        SensorUtils.getInstance().setSensorEntity(Catalog.entry("镜子"));
        MirrorGoodActivity a = Catalog.<MirrorGoodActivity>start(new Intent("MirrorGoodActivity")).get();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(a.cameraHelper.isFrontCamera());
        assertEquals("镜子", Catalog.text(a, R.id.title));
    }
}
