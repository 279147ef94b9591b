/*
 * Cuts a picked image into tiles for a nine-image grid, saves the tiles and shares them. The flow
 * runs: choose, permission check, picker, first image to UCrop, crop result decoded, sliced by
 * NinePicBitmapSlicer, tiles shown in nine image views. save writes each tile as a JPEG into a
 * folder named by the time of day, on an IO thread. It stores the resulting file list as
 * resultButton's tag, which shareSlices later reads. sliceBitmaps holds the tiles currently on
 * screen and is replaced on every successful slice.
 */
package com.caldatra.sensor.activity.picture;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.BitmapSlicer;
import com.caldatra.sensor.utils.FileUtil;
import com.caldatra.sensor.utils.NinePicBitmapSlicer;
import com.caldatra.sensor.utils.Utils;
import com.google.android.material.button.MaterialButton;
import permission.PermissionRequestBuilder;
import com.yalantis.ucrop.UCrop;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PictureNineActivity extends BaseActivity {

    public Bitmap sourceBitmap;
    /**
     * Null until the first successful slice; save refuses to run while it is null.
     */
    public List<Bitmap> sliceBitmaps;
    public Context context;

    public final int requestCode = 101;
    public BitmapSlicer slicer;
    /**
     * Set in onCreate to the same NinePicBitmapSlicer instance as slicer.
     */
    public BitmapSlicer nineSlicer;

    public List<ImageView> imageViews = new ArrayList<>();
    // 与 imageViews 是同一个列表
    public List<ImageView> imageViewList = imageViews;
    /**
     * Stays hidden until an export finishes; its tag then carries the exported file list.
     */
    public MaterialButton resultButton;

    /**
     * On success it recycles the source bitmap and clears the slicer's source. It blanks and hides
     * every view and recycles the old tiles before showing the new ones. Views are cleared first
     * so none keeps drawing a bitmap that is recycled. slices must hold at least one bitmap per
     * view, nine here, or the fill loop throws.
     */
    public BitmapSlicer.BitmapSliceListener sliceListener = new BitmapSlicer.BitmapSliceListener() {
        @Override
        public void onSliceSuccess(final Bitmap bitmap, List<Bitmap> slices) {
            bitmap.recycle();
            slicer.setSrcBitmap(null);
            for (ImageView imageView : imageViews) {
                imageView.setImageBitmap(null);
                imageView.setVisibility(View.GONE);
            }
            if (sliceBitmaps != null) {
                for (Bitmap bitmap1 : sliceBitmaps
                ) {
                    bitmap1.recycle();
                }
            }
            sliceBitmaps = null;
            for (int i = 0; i < imageViewList.size(); i++) {
                imageViewList.get(i).setImageBitmap(slices.get(i));
                imageViewList.get(i).setVisibility(View.VISIBLE);
            }
            // The new tiles become sliceBitmaps only after the old ones have been recycled.
            sliceBitmaps = slices;
            dismissDialog();
        }

        @Override
        public void onSliceFailed() {
            dismissDialog();
        }
    };

    public Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_nineru);
        ButterKnife.bind(this);//绑定ButterKnife

        // === 状态栏和标题栏设置 ===
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();

        this.context = this;
        pickIntent.setType("image/*");
        //允许多选
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        // Both fields point to one slicer, so the listener's slicer.setSrcBitmap(null) clears the
        // slicer that onActivityResult uses.
        slicer = nineSlicer = new NinePicBitmapSlicer();

        // Looked up directly instead of through Butter Knife binding.
        resultButton = findViewById(R.id.textView);
        imageViews.add((ImageView) findViewById(R.id.iv_01));
        imageViews.add((ImageView) findViewById(R.id.iv_02));
        imageViews.add((ImageView) findViewById(R.id.iv_03));
        imageViews.add((ImageView) findViewById(R.id.iv_04));
        imageViews.add((ImageView) findViewById(R.id.iv_05));
        imageViews.add((ImageView) findViewById(R.id.iv_06));
        imageViews.add((ImageView) findViewById(R.id.iv_07));
        imageViews.add((ImageView) findViewById(R.id.iv_08));
        imageViews.add((ImageView) findViewById(R.id.iv_09));
    }


    public void choose(View view) {
        PermissionRequestBuilder rxPermissions = new PermissionRequestBuilder(this);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)// 申请多个权限
                .subscribe(this::handlePickPermission);
    }

    private void handlePickPermission(Boolean isGranted) throws Throwable {
        if (isGranted) {
            startActivityForResult(pickIntent, requestCode);
        } else {
            ToastUitls.showShortToast(this, "图片操作需要读写权限");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Crop reply: the cropped file is decoded from the URI's path with 1024 by 1024 bounds,
        // then handed to the slicer with the shared listener.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            sourceBitmap = FileUtil.decodeSampleBitmapFromPath(resultUri.getPath(), 1024, 1024);
            slicer
                    .setSrcBitmap(sourceBitmap)
                    .registerListener(sliceListener)
                    .slice();
            showLoadingDialog(context);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Throwable cropError = UCrop.getError(data);
            if (cropError != null) {
                cropError.printStackTrace();
            }
            ToastUitls.showShortToast(this, "裁剪失败");
        }

        // Picker reply: only the first selected image is passed to Utils.startUCrop, with the
        // arguments 1, 1; its result comes back through the crop branch above.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            List<String> photos = new ArrayList<>();
            if (data != null) {
                if (data.getClipData() != null) { //如果多选，则遍历多选的集合
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        ClipData.Item item = data.getClipData().getItemAt(i);
                        photos.add(FileUtil.convertUriToFilePath(getApplicationContext(), item.getUri()));
                    }
                } else { //如果单选，则直接添加
                    photos.add(FileUtil.convertUriToFilePath(getApplicationContext(), data.getData()));
                }
            }
            Utils.startUCrop(this, photos.get(0), 1, 1);
        }
    }


    public void save(View view) {
        if (sliceBitmaps == null) {
            ToastUitls.showShortToast(context, "请选择图片");
            return;
        }
        showLoadingDialog(context);

        // 获取时间
        SimpleDateFormat formatter = new SimpleDateFormat("HH-mm-ss");
        // 获取到当前时间对象
        Date curDate = new Date(System.currentTimeMillis());
        String timeStamp = formatter.format(curDate);

        String exportPath = FileUtil.getDirName(context) + "/九宫格切图/" + timeStamp + "/";
        // The folder is created through FileUtil; mkdirs below runs only if it still does not
        // exist.
        if (!FileUtil.isExistFile(exportPath)) {
            FileUtil.makeDir(exportPath);
        }

        File file = new File(exportPath);
        String uuid = System.currentTimeMillis() + "";

        List<File> files = new ArrayList<>();
        if (!file.exists()) {
            file.mkdirs();
        }

        // Each tile is mapped to a saved file on an IO thread; results come back on the main
        // thread, where each file is collected and broadcast. After the last file, completion
        // shows the export folder. An error calls onExportError instead, and the tiles left
        // unsaved are not written.
        Observable.fromArray(sliceBitmaps.toArray(new Bitmap[0]))
                .map(
                        (Bitmap bitmap) -> saveSlice(timeStamp, exportPath, uuid, bitmap))
                .subscribeOn(Schedulers.io())
                .observeOn(
                        AndroidSchedulers.mainThread())
                .subscribe((File savingFile) ->
                                addScannedFile(files, savingFile),
                        PictureNineActivity.this::onExportError,
                        () -> showExportResult(exportPath, files));

    }

    /**
     * The tile number comes from the tile's position in sliceBitmaps. Example: folder
     * ".../九宫格切图/12-30-05/" gives getName "12-30-05", so the first tile is named "12-30-05" + uuid
     * + "_1.jpg". The file that Utils.SaveImage wrote at that path is then reopened and
     * overwritten with a quality-100 JPEG. The stream closes in finally even if compress throws.
     */
    private File saveSlice(String timeStamp, String exportPath, String uuid, Bitmap bitmap) throws Throwable {
        int index = sliceBitmaps.indexOf(bitmap);
        String lowPolyPath = Utils.SaveImage(bitmap, FileUtil.getDirName(context) + "/九宫格切图/" + timeStamp + "/", new File(exportPath).getName() + uuid + "_" + (index + 1) + ".jpg");
        OutputStream fos = new FileOutputStream(lowPolyPath);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } finally {
            fos.close();
        }
        return new File(lowPolyPath);
    }

    /**
     * Each saved file is recorded for sharing, and a scan broadcast asks the media store to index
     * it.
     */
    private void addScannedFile(List<File> files, File savingFile) throws Throwable {
        Uri uri = Uri.fromFile(savingFile);
        files.add(savingFile);
        Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);
        sendBroadcast(localIntent);
    }

    /**
     * Runs only after every tile has been saved; the tag set here is what shareSlices reads.
     */
    private void showExportResult(String exportPath, List<File> files) throws Throwable {
        dismissDialog();
        resultButton.setVisibility(View.VISIBLE);

        resultButton.setText("查看预览： 系统路径" + exportPath);
        resultButton.setOnClickListener(button -> openFolder(exportPath, button));
        resultButton.setTag(files);

    }


    /**
     * Runs on the main thread, so the toast and the dialog dismissal are safe to do here.
     */
    private void onExportError(Throwable throwable) throws Throwable {
        ToastUitls.showShortToast(context, "导出失败");
        throwable.printStackTrace();
        dismissDialog();
    }

    private void openFolder(String folderPath, View view) {
        FileUtil.openFolder(this, folderPath);
    }


    /**
     * 分享
     *
     * @param view view
     */
    @SuppressLint("Range")
    public void shareSlices(View view) {
        // Nothing happens until an export has stored its file list in the result button's tag.
        if (resultButton.getTag() != null) {
            // The tag is set only by showExportResult, with a List of File.
            List<File> files = (List<File>) resultButton.getTag();

            ArrayList<Uri> outUris = new ArrayList<>();
            // Each file is turned into a shareable URI on an IO thread; the URIs are collected on
            // the main thread and the share starts once all are collected.
            Observable.fromArray(files.toArray(new File[0]))
                    .map(
                            PictureNineActivity.this::findImageUri)
                    .subscribeOn(Schedulers.io())
                    .observeOn(
                            AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Uri>() {
                        @Override
                        public void onNext(Uri uri) {
                            outUris.add(uri);
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            e.printStackTrace();
                            ToastUitls.showShortToast(context, "分享失败");
                        }

                        @Override
                        public void onComplete() {
                            dismissDialog();
                            Intent innerIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                            innerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            innerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            innerIntent.setType("image/jpeg");
                            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                            innerIntent.setComponent(comp);
                            innerIntent.setType("image/*");
                            innerIntent.putExtra("Kdescription", "");
                            innerIntent.putExtra(Intent.EXTRA_STREAM, outUris);
                            startActivity(innerIntent);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // The dialog appears before any URI is looked up; both onError and
                            // onComplete dismiss it.
                            showLoadingDialog(context);
                        }
                    });
        }
    }

    /**
     * Matches the file's absolute path against the DATA column and builds a content URI from the
     * row id, e.g. id 42 gives EXTERNAL_CONTENT_URI + "/42". A file that the media store has not
     * indexed yet is shared through the app's file provider.
     */
    private Uri findImageUri(File savingFile) throws Throwable {
        // Looks up the row whose DATA column equals the file's absolute path.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA}, MediaStore.Images.Media.DATA + "=?", new String[]{savingFile.getAbsolutePath()}, null);
        if (cursor != null) {
            if (!(cursor.getCount() == 0)) {
                cursor.moveToFirst();
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                // The cursor is closed on both the found and the empty path before returning.
                cursor.close();
                Uri baseUri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString());
                return Uri.parse(baseUri + "/" + id);
            } else {
                cursor.close();
            }
        }
        // The authority is the package name plus ".file-provider"; FileProvider throws
        // IllegalArgumentException if no provider declared under that authority covers the file.
        return FileProvider.getUriForFile(this, getPackageName() + ".file-provider", savingFile);
    }


}
