/*
 * Fetches a list of albums on a background scheduler, parses it with Gson and shows it in a
 * RecyclerView; tapping an album opens a full-width dialog with its cover and two buttons. Both
 * buttons dismiss the dialog and reload the cover as a Bitmap. One writes the Bitmap as a PNG
 * under the app's directory and has the media scanner index it. The other inserts it into
 * MediaStore and offers it to other apps through an ATTACH_DATA chooser. imageUri is the state
 * shared between wallpaper calls: each new insert first removes the image the previous call
 * inserted.
 */
package com.caldatra.sensor.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.widget.utils.LogUtils;

import com.caldatra.sensor.R;
import com.caldatra.sensor.adapter.AlbumWallListViewAdapter;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.okhttp.wall.AlbumWallPagerRes;
import com.caldatra.sensor.utils.FileUtil;
import com.caldatra.sensor.utils.Utils;
import com.bumptech.glide.Priority;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import imageloader.ImageLoader;
import imageloader.ImageRequest;

import imagetarget.ResourceTarget;

import imagetransition.DisplayTransition;

import snackbar.SnackbarBuilder;

import observer.ResultObserver;

import disposable.DisposeHandle;

import mainthread.MainSchedulers;

import network.WallpaperApi;

import schedulers.BackgroundSchedulers;

public class PcWallpaperAlbumActivity extends BaseActivity {
    @BindView(R.id.rvMain)
    public RecyclerView rv;
    public String tag = PcWallpaperAlbumActivity.class.getSimpleName();
    /**
     * Set to this in onCreate; saveImage reads it on a worker thread to build the save directory,
     * so it is null until onCreate has run.
     */
    public Context context;
    public AlbumWallListViewAdapter adapter = new AlbumWallListViewAdapter();
    /**
     * MediaStore URI of the image the last successful setWallpaper insert produced; it stays null
     * until one insert succeeds and is replaced after each later one.
     */
    public Uri imageUri;
    /**
     * Handle received in onSubscribe and disposed in onDestroy, ending the album request's
     * subscription when the screen closes.
     */
    private DisposeHandle albumDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entertainment_main);
        ButterKnife.bind(this);
        setupStatusBar();
        setupTitle();
        setupFavoriteButton();
        setupBackButton();
        context = this;
        // Up to 9999 off-screen item views are kept cached rather than recycled, so scrolling back
        // to a row does not bind it again.
        rv.setItemViewCacheSize(9999);
        rv.setAdapter(adapter);
        // The loading dialog is closed on error, on complete, or when parsing in onNext throws; a
        // successful onNext leaves the closing to onComplete.
        showLoadingDialog(this);
        // The request runs on the background scheduler and every callback below arrives on the
        // main thread, where the adapter update has to happen.
        WallpaperApi.service.getAlbum()
                .subscribeOn(BackgroundSchedulers.background())
                .observeOn(MainSchedulers.mainThread())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onSubscribe(DisposeHandle d) {
                        albumDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        try {
                            Gson gson = new Gson();
                            // The reply is unpacked in steps: the top object's "res" value is
                            // turned back into JSON and read as a map, then that map's "album"
                            // value is turned back into JSON and read as a list of AlbumBean, so
                            // only that nested array reaches the adapter.
                            HashMap<String, Object> modelhashmap = gson.fromJson(s, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            HashMap<String, Object> modelhashmap1 = gson.fromJson(gson.toJson(modelhashmap.get("res")), new TypeToken<HashMap<String, Object>>() {
                            }.getType());

                            ArrayList<AlbumWallPagerRes.AlbumBean> model = gson.fromJson(gson.toJson(modelhashmap1.get("album")), new TypeToken<ArrayList<AlbumWallPagerRes.AlbumBean>>() {
                            }.getType());
                            // If "res" or "album" is missing, one step yields null and a later
                            // call throws, so the catch closes the loading dialog and the list
                            // stays unfilled.
                            LogUtils.d(tag, "model model" + model.size());
                            adapter.setList(model);
                        } catch (Exception e) {
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
        // The position is looked up in the adapter's own list, so the dialog gets the same
        // AlbumBean that the tapped row shows.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            AlbumWallPagerRes.AlbumBean albumBean = (AlbumWallPagerRes.AlbumBean) adapter.getItem(position);
            showAlbumDialog(albumBean);
        });
    }

    @Override
    public void onDestroy() {
        // albumDisposable is still null if onSubscribe never ran.
        if (albumDisposable != null) {
            albumDisposable.dispose();
        }
        super.onDestroy();
    }


    /**
     * The dialog is shown before its views are looked up and styled. Its width is then set to the
     * screen width in pixels: on a 1080-pixel-wide display, the dialog becomes 1080 pixels wide.
     */
    public final void showAlbumDialog(AlbumWallPagerRes.AlbumBean albumBean) {
        final AlertDialog albumDialog = new MaterialAlertDialogBuilder(this).create();
        View root = View.inflate(this, R.layout.entertainment_album_content_layout, null);
        albumDialog.setView(root);
        albumDialog.show();
        ImageView iv = root.findViewById(R.id.ivProfile);
        MaterialButton mbtnSetWall = root.findViewById(R.id.mbtnPositive);
        MaterialButton mbtnSavePhoto = root.findViewById(R.id.mbtnNegative);
        mbtnSetWall.setText("设置壁纸");
        mbtnSetWall.setBackgroundColor(getResources().getColor(R.color.theme));
        mbtnSetWall.setTextColor(getResources().getColor(R.color.white));
        mbtnSavePhoto.setText("保存图片");
        mbtnSavePhoto.setBackgroundColor(getResources().getColor(R.color.theme));
        mbtnSavePhoto.setTextColor(getResources().getColor(R.color.white));
        // Requests the cover with a thumbnail multiplier of 0.1 and immediate priority.
        ImageRequest<Drawable> builder = ImageLoader.with(this)
                .load(albumBean.getCover())
                .thumbnail(0.1f)
                .applyOptions();
        builder.priority(Priority.IMMEDIATE)
                .intoView(iv);
        // Each button hands over the dialog, so the action can dismiss it first, and the button
        // view, which saveImage uses to reach the activity for its snackbar.
        mbtnSetWall.setOnClickListener((view) -> {
            setWallpaper(albumDialog, albumBean, view);
        });
        mbtnSavePhoto.setOnClickListener(view -> {
            saveImage(albumDialog, albumBean, view);
        });
        WindowManager.LayoutParams layoutParams = albumDialog.getWindow().getAttributes();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;//设置dialog的宽度为当前手机屏幕的宽度
        albumDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Dismisses the dialog, reloads the cover as a Bitmap and writes the file on a new thread,
     * which keeps the write off the main thread.
     */
    private void saveImage(AlertDialog albumDialog, AlbumWallPagerRes.AlbumBean albumBean, View view) {
        albumDialog.dismiss();
        try {
            ImageLoader.with(PcWallpaperAlbumActivity.this)
                    .asBitmap()
                    .loadUrl(albumBean.getCover())
                    .into(new ResourceTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable DisplayTransition<? super Bitmap> transition) {
                            new Thread(() -> {
                                // The name uses the date and the time down to the millisecond, as
                                // in "Image-2024-01-31-14-05-09-123.png".
                                String filename = Utils.SaveImage(resource, FileUtil.getDirName(context) + "/壁纸/",
                                        "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png");
                                // A null name means SaveImage did not produce a file; nothing
                                // further happens and no snackbar is shown.
                                if (filename != null) {
                                    //拿到图片路径，用来展示，并告诉媒体库更新图片
                                    MediaScannerConnection.scanFile(PcWallpaperAlbumActivity.this, new String[]{filename}, null,
                                            (path, uri) -> {
                                                //手动发个广播通知更新
                                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                // The URI handed back by the scan becomes the data
                                                // of a scan broadcast, and the snackbar then reports
                                                // the saved path.
                                                intent.setData(uri);
                                                sendBroadcast(intent);
                                                // The cast to Activity holds because showAlbumDialog
                                                // inflates the buttons with this activity as their
                                                // context.
                                                SnackbarBuilder.make((Activity) view.getContext())
                                                        .setTitle("保存成功")
                                                        .setMessage("已保存到" + filename)
                                                        .setBackgroundColor(getResources().getColor(R.color.backGroundMain))
                                                        .show();
                                            });

                                }
                            }).start();
                        }
                    });
        } catch (Exception e) {
        }

    }

    /**
     * Dismisses the dialog, reloads the cover as a Bitmap, stores it in MediaStore and opens a
     * chooser, so the user picks which app applies it.
     */
    private void setWallpaper(AlertDialog albumDialog, AlbumWallPagerRes.AlbumBean albumBean, View view) {
        albumDialog.dismiss();
        ImageLoader.with(PcWallpaperAlbumActivity.this)
                .asBitmap()
                .loadUrl(albumBean.getCover())
                .into(new ResourceTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable DisplayTransition<? super Bitmap> transition) {
                        try {
                            // Removes the image the previous call inserted, so repeated wallpaper
                            // picks do not pile up among the stored images; when there was no
                            // earlier insert, imageUri is still null and any failure here is
                            // ignored.
                            getContentResolver().delete(imageUri, null, null);//删除之前的URI
                        } catch (Exception e) {
                        }
                        // insertImage returns the new item's URI as a string, or null if the
                        // insert fails; in that case imageUri keeps its old value and no chooser
                        // opens.
                        String inserted = MediaStore.Images.Media.insertImage(getContentResolver(), resource, "wall", null);
                        if (inserted == null) {
                            return;
                        }
                        imageUri = Uri.parse(inserted);
                        // ATTACH_DATA with the image/jpeg type lets any app that accepts such
                        // images, a wallpaper setter among them, take the URI.
                        Intent intent = new Intent("android.intent.action.ATTACH_DATA");
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setDataAndType(imageUri, "image/jpeg");
                        intent.putExtra("mimeType", "image/jpeg");
                        startActivity(Intent.createChooser(intent, "设置壁纸"));
                    }
                });
    }
}
