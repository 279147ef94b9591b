/*
 * Loads a list of vertical wallpapers from the network and shows them in a RecyclerView. Tapping
 * an item opens a full-screen dialog with a preview and two buttons: one saves the picture as a
 * PNG and registers it with the media scanner, the other inserts it into MediaStore and offers it
 * to other apps through an ACTION_ATTACH_DATA chooser. A stored preference picks whether the thumb
 * URL or the full image URL is used for the preview and for both actions. Each network or image
 * step opens the loading dialog first and closes it on completion, error, or failure. imageUri is
 * shared across wallpaper requests so each one can remove the image the previous one inserted, and
 * verticalSubscription lets onDestroy dispose the list request.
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

import cn.belrovio.utils.ToastUitls;
import cn.belrovio.widget.utils.LogUtils;

import com.caldatra.sensor.R;
import com.caldatra.sensor.adapter.WallpaperVerticalListViewAdapter;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.okhttp.wall.WallpagerVerticalRes;
import com.caldatra.sensor.utils.FileUtil;
import com.caldatra.sensor.utils.SPUtil;
import com.caldatra.sensor.utils.Utils;
import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

import imagetarget.ImageTarget;

import imagetransition.ImageTransition;

import snackbar.SnackbarBuilder;

import observer.ResponseObserver;

import subscription.SubscriptionHandle;

import network.ApiClient;

import scheduler.BackgroundSchedulers;

import androidscheduler.MainThreadSchedulers;

import listener.ItemClickListener;

public class WallpaperVerticalActivity extends BaseActivity {
    public String tag = WallpaperVerticalActivity.class.getSimpleName();
    @BindView(R.id.rv)
    public RecyclerView rv;
    /**
     * Created when the field is initialised, so it already exists when onCreate attaches it to rv;
     * the item click handler reads the tapped bean back from it by position.
     */
    public WallpaperVerticalListViewAdapter adapter = new WallpaperVerticalListViewAdapter();
    /**
     * Set to this in onCreate; the save targets use it for the directory lookup and the toasts,
     * and those only run from dialogs opened after onCreate.
     */
    public Context context;
    /**
     * Handed over in onSubscribe and disposed in onDestroy, which cuts off the list request when
     * the activity is destroyed.
     */
    private SubscriptionHandle verticalSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_vertical);
        // Must follow setContentView: the binding looks up R.id.rv in the inflated layout, and rv
        // stays null until then.
        ButterKnife.bind(this);
        setupStatusBar();
        setupTitle();
        setupFavoriteButton();
        setupBackButton();
        context = this;
        // Retains up to 9999 off-screen item views before sending them to the recycled pool, so
        // scrolling back reuses views already bound.
        rv.setItemViewCacheSize(9999);
        rv.setAdapter(adapter);
        // Closed by onError, by onComplete, or by a parse failure inside onNext.
        showLoadingDialog(WallpaperVerticalActivity.this);
        // The request runs on the io scheduler and its result comes back on the main thread, so
        // adapter.setList updates the views from the UI thread.
        ApiClient.service.getVertical()
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSubscribe(@NonNull SubscriptionHandle d) {
                        verticalSubscription = d;
                    }

                    @Override
                    public void onNext(@NonNull String o) {
                        // The body is parsed in stages. The whole string becomes a map, its "res"
                        // entry is serialised again and parsed twice, once into
                        // WallpagerVerticalRes (list2, which is only logged) and once as the map
                        // xx. The "vertical" entry of xx is then serialised and parsed into typed
                        // beans.
                        try {
                            Gson gson = new Gson();
                            HashMap<String, Object> model = gson.fromJson(o, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            LogUtils.d(tag, "model model" + model);
                            WallpagerVerticalRes list2 = gson.fromJson(gson.toJson(model.get("res")), new TypeToken<WallpagerVerticalRes>() {
                            }.getType());
                            HashMap<String, Object> xx = (HashMap<String, Object>) (gson.fromJson(gson.toJson(model.get("res")), new TypeToken<HashMap<String, Object>>() {
                            }.getType()));
                            LogUtils.d(tag, "model model xx" + xx + "  " + list2);
                            // If "res" or "vertical" is missing, toJson yields "null" and Gson
                            // parses that to null. The following get or size call then throws, and
                            // the catch below handles it.
                            ArrayList<WallpagerVerticalRes.VerticalBean> list = gson.fromJson(gson.toJson(xx.get("vertical")), new TypeToken<ArrayList<WallpagerVerticalRes.VerticalBean>>() {
                            }.getType());
                            LogUtils.d(tag, "model model" + list.size());
                            adapter.setList(list);
                        } catch (Exception e) {
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });

        // The callback's adapter parameter shadows the field, so the field is reached through
        // WallpaperVerticalActivity.this.adapter; position indexes its current list.
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                openOptionsDialog(WallpaperVerticalActivity.this.adapter.getItem(position));
            }
        });
    }

    @Override
    public void onDestroy() {
        // The null check covers an activity destroyed before onSubscribe ran.
        if (verticalSubscription != null) {
            verticalSubscription.dispose();
        }
        super.onDestroy();
    }

    public final void openOptionsDialog(WallpagerVerticalRes.VerticalBean item) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(this).create();
        //设置dialog的布局文件
        final View view = View.inflate(this, R.layout.button_dialog, null);
        // The window's layout params are set to the display's pixel width and height so the dialog
        // covers the whole screen.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = getResources().getDisplayMetrics().heightPixels;
        dialog.getWindow().setAttributes(params);
        dialog.setView(view);
        dialog.show();
        // The views come from the inflated layout, so they can be looked up after show without
        // going through the dialog.
        ImageView wallpaper = view.findViewById(R.id.iv_wall);

        MaterialButton wallpaperButton = view.findViewById(R.id.settings_button);
        MaterialButton saveButton = view.findViewById(R.id.back_button);

        wallpaperButton.setText("设置壁纸");
        wallpaperButton.setBackgroundColor(
                getResources().getColor(
                        R.color.camouflage1));
        wallpaperButton.setTextColor(
                getResources().getColor(
                        R.color.white));
        saveButton.setText("保存图片");
        saveButton.setBackgroundColor(
                getResources().getColor(
                        R.color.camouflage1));
        saveButton.setTextColor(
                getResources().getColor(
                        R.color.white));
        // A stored imageType of "0" routes the preview, the wallpaper action and the save action
        // to getThumb. Any other value, including the default "" when nothing is stored, routes
        // all three to getImg.
        if (SPUtil.get("imageType", "").equals("0")) {
            ((ImageRequest) ((ImageRequest) ImageLoader.with(this)
                    .load(item.getThumb())
                    .thumbnail(0.1f)
                    .centerCrop())
                    .priority(Priority.IMMEDIATE)).intoView(wallpaper);
            wallpaperButton.setOnClickListener(view2 -> {
                setWallpaperFromThumb(dialog, item, view2);
            });
            saveButton.setOnClickListener(view2 -> {
                saveThumb(dialog, item, view2);
            });
        } else {
            ((ImageRequest) ((ImageRequest) ImageLoader.with(this)
                    .load(item.getImg())
                    .thumbnail(0.1f)
                    .centerCrop())
                    .priority(Priority.IMMEDIATE)).intoView(wallpaper);
            wallpaperButton.setOnClickListener(view2 -> {
                setWallpaperFromImage(dialog, item, view2);
            });
            saveButton.setOnClickListener(view2 -> {
                saveImage(dialog, item, view2);
            });
        }
    }

    /**
     * Closes the options dialog and loads the full image as a Bitmap. When the bitmap is ready, a
     * new thread writes it as a timestamped PNG under FileUtil.getDirName(context) + "/壁纸/".
     */
    private void saveImage(AlertDialog dialog, WallpagerVerticalRes.VerticalBean item, View view2) {
        dialog.dismiss();
        showLoadingDialog(WallpaperVerticalActivity.this);
        try {
            ImageLoader.with(this)
                    .asBitmap()
                    .loadBitmap(item.getImg())
                    .into(new ImageTarget<Bitmap>() {
                              private void saveBitmap(Bitmap bitmap, View view) {
                                  // The date and time go into the name, e.g. a save on 2024-03-01
                                  // at 14:05:09 becomes Image-2024-03-01-14-05-09.png.
                                  String fileName = "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) + ".png";
                                  // A null path from Utils.SaveImage is treated as a failed save.
                                  String savedImagePath = Utils.SaveImage(bitmap, FileUtil.getDirName(context) + "/壁纸/", fileName);
                                  if (savedImagePath != null) {
                                      // The scan registers the new file with the media store. Its
                                      // callback broadcasts the returned uri and shows a snackbar
                                      // with the saved path. view2 is the tapped button from a
                                      // layout inflated with this activity, so its context casts
                                      // to Activity.
                                      MediaScannerConnection.scanFile(WallpaperVerticalActivity.this, new String[]{savedImagePath}, null,
                                              (path, uri) -> {
                                                  Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                  mediaScanIntent.setData(uri);
                                                  WallpaperVerticalActivity.this.sendBroadcast(mediaScanIntent);
                                                  SnackbarBuilder.from((Activity) view.getContext()).setTitle("保存成功").setMessage("已保存到" + savedImagePath).setBackgroundColor(getResources().getColor(R.color.parse_bar2)).show();
                                              });
                                      // The loading dialog is closed as soon as the scan is
                                      // requested, without waiting for the scan callback.
                                      dismissLoading();
                                  } else {
                                      // saveBitmap runs on a worker thread, so the failure toast
                                      // is posted to the UI thread.
                                      runOnUiThread(() -> ToastUitls.showShortToast(context, "保存失败"));
                                      dismissLoading();
                                  }
                              }

                              @Override
                              public void onLoadFailed(@Nullable Drawable placeholder) {
                                  super.onLoadFailed(placeholder);
                                  ToastUitls.showShortToast(context, "保存失败");
                                  dismissLoading();
                              }

                              @Override
                              public void onResourceReady(@NonNull Bitmap bitmap, @Nullable ImageTransition<? super Bitmap> transition) {
                                  // Each ready bitmap gets its own thread, which keeps the PNG
                                  // encoding and file write off the thread that delivers the
                                  // bitmap.
                                  new Thread(() -> {
                                      saveBitmap(bitmap, view2);
                                  }).start();
                              }
                          }
                    );
        } catch (Exception e) {
            ToastUitls.showShortToast(context, "保存失败");
            dismissLoading();
        }
    }

    /**
     * Works like saveImage, but loads from getThumb and writes to the same directory with the same
     * name pattern.
     */
    private void saveThumb(AlertDialog dialog, WallpagerVerticalRes.VerticalBean item, View view2) {
        dialog.dismiss();
        showLoadingDialog(WallpaperVerticalActivity.this);
        try {
            ImageLoader.with(this)
                    .asBitmap()
                    .loadBitmap(item.getThumb())
                    .into(new ImageTarget<Bitmap>() {
                              private void saveBitmap(Bitmap bitmap, View view) {
                                  String fileName = "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) + ".png";
                                  String savedImagePath = Utils.SaveImage(bitmap, FileUtil.getDirName(context) + "/壁纸/", fileName);
                                  if (savedImagePath != null) {
                                      MediaScannerConnection.scanFile(WallpaperVerticalActivity.this, new String[]{savedImagePath}, null,
                                              (path, uri) -> {
                                                  Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                  mediaScanIntent.setData(uri);
                                                  WallpaperVerticalActivity.this.sendBroadcast(mediaScanIntent);
                                                  SnackbarBuilder.from((Activity) view.getContext()).setTitle("保存成功").setMessage("已保存到" + savedImagePath).setBackgroundColor(getResources().getColor(R.color.parse_bar2)).show();
                                              });
                                      dismissLoading();
                                  } else {
                                      runOnUiThread(() -> ToastUitls.showShortToast(context, "保存失败"));
                                      dismissLoading();
                                  }
                              }

                              @Override
                              public void onLoadFailed(@Nullable Drawable placeholder) {
                                  super.onLoadFailed(placeholder);
                                  ToastUitls.showShortToast(context, "保存失败");
                                  dismissLoading();
                              }

                              @Override
                              public void onResourceReady(@NonNull Bitmap bitmap, @Nullable ImageTransition<? super Bitmap> transition) {
                                  new Thread(() -> {
                                      saveBitmap(bitmap, view2);
                                  }).start();
                              }
                          }
                    );
        } catch (Exception e) {
            ToastUitls.showShortToast(context, "保存失败");
            dismissLoading();
        }
    }

    /**
     * The content URI of the image most recently inserted into MediaStore by either wallpaper
     * method. It stays null until the first successful insert and is replaced by each later one.
     */
    public Uri imageUri;

    /**
     * Closes the options dialog and loads the full image. The bitmap is inserted into MediaStore
     * under the title "wall", and its URI is passed to a chooser so the user can pick an app to
     * handle it. A failed load only closes the loading dialog, with no message.
     */
    private void setWallpaperFromImage(AlertDialog dialog, WallpagerVerticalRes.VerticalBean item, View view2) {
        dialog.dismiss();
        showLoadingDialog(WallpaperVerticalActivity.this);
        ImageLoader.with(this)
                .asBitmap()
                .loadBitmap(item.getImg())
                .into(new ImageTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable placeholder) {
                        super.onLoadFailed(placeholder);
                        dismissLoading();
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable ImageTransition<? super Bitmap> transition) {
                        // remove the image inserted for the previous wallpaper request
                        try {
                            // Any exception from the delete is swallowed, so the new insert still
                            // goes ahead.
                            getContentResolver().delete(imageUri, null, null);
                        } catch (Exception e) {
                        }
                        String insertedUri = MediaStore.Images.Media
                                .insertImage(getContentResolver(), resource, "wall", null);
                        // insertImage returns null when the insert fails; the request then ends
                        // with only the loading dialog closed and imageUri left unchanged.
                        if (insertedUri == null) {
                            dismissLoading();
                            return;
                        }
                        // Stored so that the next wallpaper request, from either method, deletes
                        // this insert first.
                        imageUri = Uri.parse(insertedUri);
                        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setDataAndType(imageUri, "image/jpeg");
                        intent.putExtra("mimeType", "image/jpeg");
                        // The loading dialog closes once the chooser is started, not after the
                        // target app has finished with the image.
                        startActivity(Intent.createChooser(intent, "设置壁纸"));
                        dismissLoading();
                    }
                });
    }

    /**
     * Same flow as setWallpaperFromImage, but from getThumb. Because both methods share imageUri,
     * a thumb request removes an image inserted by a full-image request, and the reverse.
     */
    private void setWallpaperFromThumb(AlertDialog dialog, WallpagerVerticalRes.VerticalBean item, View view2) {
        dialog.dismiss();
        showLoadingDialog(WallpaperVerticalActivity.this);
        ImageLoader.with(this)
                .asBitmap()
                .loadBitmap(item.getThumb())
                .into(new ImageTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable placeholder) {
                        super.onLoadFailed(placeholder);
                        dismissLoading();
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable ImageTransition<? super Bitmap> transition) {
                        // remove the image inserted for the previous wallpaper request
                        try {
                            getContentResolver().delete(imageUri, null, null);
                        } catch (Exception e) {
                        }
                        String insertedUri = MediaStore.Images.Media
                                .insertImage(getContentResolver(), resource, "wall", null);
                        if (insertedUri == null) {
                            dismissLoading();
                            return;
                        }
                        imageUri = Uri.parse(insertedUri);
                        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setDataAndType(imageUri, "image/jpeg");
                        intent.putExtra("mimeType", "image/jpeg");
                        startActivity(Intent.createChooser(intent, "设置壁纸"));
                        dismissLoading();
                    }
                });
    }
}
