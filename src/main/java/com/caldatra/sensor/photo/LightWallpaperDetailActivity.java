/*
 * Shows a paged vertical list of wallpaper images for the id given in the launching intent, and
 * lets the user save a chosen image or hand it to the system to use as wallpaper. loadPage fetches
 * a page on an IO scheduler, unpacks the nested JSON on the main thread, and then replaces or
 * appends the adapter data; load-more advances the page counter. A stored imageType preference
 * chooses between thumbnail and full image URLs, both for the dialog preview and for the save and
 * wallpaper actions. The latest image inserted into MediaStore for wallpaper use is kept in
 * wallpaperUri, so it can be deleted on the next insert and on destroy.
 */
package com.caldatra.sensor.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.utils.ToastUitls;
import cn.belrovio.widget.color.ColorTextViewCircleBg;
import cn.belrovio.widget.utils.LogUtils;

import com.caldatra.sensor.R;
import com.caldatra.sensor.adapter.LightWallVerticalListViewAdapter;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.okhttp.wall.LightCategoryVerticalRes;
import com.caldatra.sensor.utils.FileUtil;
import com.caldatra.sensor.utils.SPUtil;
import com.caldatra.sensor.utils.Utils;
import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import imageloader.ImageLoader;

import imagetarget.ImageTarget;

import imagetransition.ImageTransition;

import snackbar.SnackbarBuilder;

import observer.ResultObserver;

import disposable.DisposableHandle;

import network.MyRetrofitUtil;

import scheduler.WorkSchedulers;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import permission.PermissionRequestBuilder;

/**
 * Relies on BaseActivity for showLoadingDialog and dismissLoading, which bracket each image action
 * here.
 */
public class LightWallpaperDetailActivity extends BaseActivity {

    /**
     * Log tag used for the response and parse messages in loadPage.
     */
    public String logTag = LightWallpaperDetailActivity.class.getSimpleName();

    @BindView(R.id.rv)
    public RecyclerView rv;

    @BindView(R.id.srl)
    public SmartRefreshLayout srl;

    @BindView(R.id.change_btn)
    public ColorTextViewCircleBg changeBtn;

    /**
     * Holds the loaded beans; the click listener reads beans from it by position, and loadPage
     * either replaces or extends its list.
     */
    public LightWallVerticalListViewAdapter adapter = new LightWallVerticalListViewAdapter();
    /**
     * Page value sent to the service. It starts at 1, and each load-more adds 10, so successive
     * requests use 1, 11, 21 and so on.
     */
    public int page = 1;
    /**
     * Holds the handle of the most recent loadPage subscription only, because each new
     * subscription overwrites it; onDestroy disposes it.
     */
    private DisposableHandle pageHandle;
    //传入的id
    public String id;
    /**
     * Set to this activity in onCreate; the toasts and loading calls in callbacks use it.
     */
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_vertical);
        ButterKnife.bind(this);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();

        context = this;
        id = getIntent().getStringExtra("id");
        rv.setAdapter(adapter);
        // A very large cache size keeps almost every item view alive instead of rebinding it on
        // scroll.
        rv.setItemViewCacheSize(9999);
        loadPage(page);
        // Only the exact value "0" selects thumbnail mode. An unset preference reads as "" and
        // falls into the else branch, so full images are the default.
        if (SPUtil.get("imageType", "").equals("0")) {
            changeBtn.setText("切换高清");
        } else {
            changeBtn.setText("切换默认");
        }
        changeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the preference between "0" and "1". notifyDataSetChanged then rebinds
                // every item, so the adapter can pick up the new mode.
                if (SPUtil.get("imageType", "").equals("0")) {
                    SPUtil.save("imageType", "1");
                    changeBtn.setText("切换默认");
                } else {
                    SPUtil.save("imageType", "0");
                    changeBtn.setText("切换高清");
                }
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 获取权限
                PermissionRequestBuilder builder =
                        new PermissionRequestBuilder(LightWallpaperDetailActivity.this);
                // The options dialog opens only when both storage permissions are granted; if they
                // are refused, a toast is shown and nothing else happens.
                builder.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                LightCategoryVerticalRes.VerticalBean bean =
                                        LightWallpaperDetailActivity.this.adapter.getItem(position);
                                showOptionsDialog(bean);
                            } else {
                                ToastUitls.showShortToast(context, "图片操作需要读写权限");
                            }
                        });
            }
        });

        srl.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    public Uri wallpaperUri;

    /**
     * Builds and shows the image dialog for one bean. The preview and both buttons use the
     * thumbnail URL when imageType is "0", and the full image URL otherwise.
     */
    public final void showOptionsDialog(LightCategoryVerticalRes.VerticalBean bean) {
        // 创建对话框
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(this).create();
        // 对话框的视图
        View view = View.inflate(this, R.layout.dialog_wallpaper, null);
        // 为对话框设置视图
        alertDialog.setView(view);
        // 显示对话框
        alertDialog.show();
        // 对话框控件
        ImageView ivAlertImage = view.findViewById(R.id.alert_image);
        // The layout's two buttons are relabelled here: "one" sets the wallpaper and "two" saves
        // the image.
        MaterialButton one = view.findViewById(R.id.one);
        MaterialButton two = view.findViewById(R.id.two);
        // 按钮
        one.setText("设置壁纸");
        one.setBackgroundColor(getResources().getColor(R.color.color_theme));
        one.setTextColor(getResources().getColor(R.color.color_white));
        two.setText("保存图片");
        two.setBackgroundColor(getResources().getColor(R.color.color_theme));
        two.setTextColor(getResources().getColor(R.color.color_white));
        // 按钮点击事件
        if (SPUtil.get("imageType", "").equals("0")) {
            // 加载图片
            ImageLoader.with(this)
                    .load(bean.getThumb())
                    .thumbnail(0.1f)
                    .centerCrop()
                    .priority(Priority.IMMEDIATE)
                    .into(ivAlertImage);
            one.setOnClickListener(v -> setWallpaperFromThumb(alertDialog, bean, v));
            two.setOnClickListener(v -> saveThumbImage(alertDialog, bean, v));
        } else {
            // 加载图片
            ImageLoader.with(this)
                    .load(bean.getImg())
                    .thumbnail(0.1f)
                    .centerCrop()
                    .priority(Priority.IMMEDIATE)
                    .into(ivAlertImage);
            one.setOnClickListener(v -> setWallpaperFromImage(alertDialog, bean, v));
            two.setOnClickListener(v -> saveFullImage(alertDialog, bean, v));
        }
        // 对话框大小规则
        Window window = alertDialog.getWindow();
        // The window attributes are changed after show(), on the window that show() set up.
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        // Dividing before multiplying keeps the value an int; for example, 1080 px gives 108 * 9 =
        // 972, and 1085 px also gives 972.
        int screenWidth2 = (screenWidth / 10) * 9;
        attributes.width = screenWidth2;
        window.setAttributes(attributes);
    }

    /**
     * 保存完整图片
     */
    private void saveFullImage(AlertDialog alertDialog, LightCategoryVerticalRes.VerticalBean bean, View v) {
        // Closes the options dialog and shows the loading indicator, which every later branch then
        // dismisses.
        alertDialog.dismiss();
        showLoadingDialog(context);
        try {
            // Loads the full image as a Bitmap. A load failure and any exception thrown while
            // starting the request both end in the same failure toast.
            ImageLoader.with(this).asBitmap().load(bean.getImg()).into(new ImageTarget<Bitmap>() {

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    dismissLoading();
                    ToastUitls.showShortToast(context, "保存失败");
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable ImageTransition<? super Bitmap> transition) {
                    // The Bitmap is written to disk on a new thread instead of inside the
                    // main-thread image callback.
                    new Thread(() -> {
                        saveBitmap(resource, v);
                    }).start();
                }
            });
        } catch (Exception e) {
            dismissLoading();
            ToastUitls.showShortToast(context, "保存失败");
        }
    }

    /**
     * 保存缩略图
     */
    private void saveThumbImage(AlertDialog alertDialog, LightCategoryVerticalRes.VerticalBean bean, View v) {
        alertDialog.dismiss();
        showLoadingDialog(context);
        try {
            // Same flow as saveFullImage, but the thumbnail URL is loaded.
            ImageLoader.with(this).asBitmap().load(bean.getThumb()).into(new ImageTarget<Bitmap>() {

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    dismissLoading();
                    ToastUitls.showShortToast(context, "保存失败");
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable ImageTransition<? super Bitmap> transition) {
                    new Thread(() -> {
                        saveBitmap(resource, v);
                    }).start();
                }
            });
        } catch (Exception e) {
            dismissLoading();
            ToastUitls.showShortToast(context, "保存失败");
        }
    }

    /**
     * Runs on a worker thread. It writes the bitmap as PNG into a subfolder of
     * FileUtil.getDirName, and Utils.SaveImage returns the written path, or null when nothing was
     * written.
     */
    private void saveBitmap(Bitmap resource, View v) {
        String path = FileUtil.getDirName(context) + "/壁纸/";
        // The name comes from the date and time, e.g. "Image-2024-01-31-14-05-09.png".
        String photoName = "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date()) + ".png";
        String photoPath = Utils.SaveImage(resource, path, photoName);
        if (photoPath != null) {
            // Adds the new file to the media index. The message is shown only from the scan
            // callback, once a content Uri exists.
            MediaScannerConnection.scanFile(LightWallpaperDetailActivity.this, new String[]{photoPath}, null, (path1, uri) -> {
                showSavedMessage(v, photoPath, path1, uri);
            });
            dismissLoading();
        } else {
            // Toasts must be posted to the UI thread, because this method is on a worker thread.
            runOnUiThread(() -> ToastUitls.showShortToast(context, "保存失败"));
            dismissLoading();
        }
    }

    /**
     * Sends the scanned Uri in a media scanner broadcast, then shows a snackbar with the saved
     * file path. The view's context must be an Activity for the cast.
     */
    private void showSavedMessage(View v, String photoPath, String path, Uri uri) {
        Intent setIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        setIntent.setData(uri);
        sendBroadcast(setIntent);
        SnackbarBuilder.from((Activity) v.getContext()).setTitle("保存成功")
                .setMessage("已保存到" + photoPath)
                .setColor(getResources().getColor(R.color.banner_success)).show();
    }

    /**
     * 设置缩略图壁纸
     */
    private void setWallpaperFromThumb(AlertDialog alertDialog, LightCategoryVerticalRes.VerticalBean bean, View v) {
        // Dismisses the dialog first, so only the loading indicator shows while the bitmap loads.
        alertDialog.dismiss();
        showLoadingDialog(context);
        ImageLoader.with(this).asBitmap().load(bean.getThumb()).into(new ImageTarget<Bitmap>() {

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                dismissLoading();
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable ImageTransition<? super Bitmap> transition) {
                try {
                    // Removes the image inserted by the previous wallpaper action. On the first
                    // use wallpaperUri is still null, and the exception that follows is swallowed,
                    // so the insert still runs.
                    getContentResolver().delete(wallpaperUri, null, null);
                } catch (Exception e) {
                }
                // insertImage returns the new row's content URI as a string, or null when the
                // insert fails; on null the loading indicator is closed and no chooser opens.
                String inserted = MediaStore.Images.Media.insertImage(getContentResolver(), resource, "wall", null);
                if (inserted == null) {
                    dismissLoading();
                    return;
                }
                // Remembered so the next wallpaper action and onDestroy can delete this row.
                wallpaperUri = Uri.parse(inserted);
                // ACTION_ATTACH_DATA in a chooser lets the user pick a system or other app to
                // apply the image, for example as wallpaper.
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setDataAndType(wallpaperUri, "image/jpeg");
                intent.putExtra("mimeType", "image/jpeg");
                startActivity(Intent.createChooser(intent, "设置壁纸"));
                dismissLoading();
            }
        });
    }

    /**
     * 设置壁纸
     */
    private void setWallpaperFromImage(AlertDialog alertDialog, LightCategoryVerticalRes.VerticalBean bean, View v) {
        alertDialog.dismiss();
        showLoadingDialog(context);
        // Same flow as setWallpaperFromThumb, but the full image URL is loaded.
        ImageLoader.with(this).asBitmap().load(bean.getImg()).into(new ImageTarget<Bitmap>() {

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                dismissLoading();
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable ImageTransition<? super Bitmap> transition) {
                try {
                    // Deletes the previously inserted wallpaper image, if any; a null Uri on first
                    // use is ignored by the empty catch.
                    getContentResolver().delete(wallpaperUri, null, null);
                } catch (Exception e) {
                }
                String inserted = MediaStore.Images.Media.insertImage(getContentResolver(), resource, "wall", null);
                if (inserted == null) {
                    dismissLoading();
                    return;
                }
                wallpaperUri = Uri.parse(inserted);
                Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setDataAndType(wallpaperUri, "image/jpeg");
                intent.putExtra("mimeType", "image/jpeg");
                startActivity(Intent.createChooser(intent, "设置壁纸"));
                dismissLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops the last page request so its callbacks no longer touch the views of a destroyed
        // activity.
        if (pageHandle != null) {
            pageHandle.dispose();
        }
        super.onDestroy();
        try {
            // Deletes the last image this activity inserted for wallpaper use; when none was
            // inserted, wallpaperUri is null and the exception is swallowed.
            getContentResolver().delete(wallpaperUri, null, null);
        } catch (Exception e) {
        }
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // For example, after the first load the page goes 1 -> 11, and the next load-more requests
        // 21.
        page += 10;
        loadPage(page);
    }

    /**
     * Fetches one page for the current id. The work is subscribed on the IO scheduler and observed
     * on the main thread, so all callbacks below may touch views. pageIndex 1 replaces the list,
     * and any other value appends to it.
     */
    public final void loadPage(final int pageIndex) {
        MyRetrofitUtil.service.getLightCategoryVertical(id, pageIndex)
                .subscribeOn(WorkSchedulers.io())
                .observeOn(uithread.MainThreadSchedulers.mainThread())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onSubscribe(DisposableHandle d) {
                        // Stored so onDestroy can dispose it; a later call replaces it.
                        pageHandle = d;
                    }

                    @Override
                    public void onNext(String res) {
                        // Only load-more requests (page not 1) have a pending footer to finish;
                        // the first page is loaded directly from onCreate.
                        if (pageIndex != 1) {
                            srl.finishLoadMore(true);
                        }
                        LogUtils.d(logTag, "res res object" + res);
                        try {
                            Gson gson = new Gson();
                            // The body is parsed as a generic map and expected to look like
                            // {"res":{"vertical":[...]}}. Each level is re-serialized and parsed
                            // again, so the "vertical" array can be read as typed VerticalBean
                            // objects.
                            HashMap<String, Object> myMap = gson.fromJson(res, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            gson = new Gson();
                            String json = gson.toJson(myMap.get("res"));
                            HashMap<String, Object> myMap2 = gson.fromJson(json, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            gson = new Gson();
                            json = gson.toJson(myMap2.get("vertical"));
                            ArrayList<LightCategoryVerticalRes.VerticalBean> list = gson.fromJson(json, new TypeToken<ArrayList<LightCategoryVerticalRes.VerticalBean>>() {
                            }.getType());
                            if (pageIndex == 1) {
                                LightWallpaperDetailActivity.this.adapter.setList(list);
                            } else {
                                LightWallpaperDetailActivity.this.adapter.addData(list);
                            }
                            LogUtils.d(logTag, "res res " + list.size());
                        } catch (Exception ex) {
                            LogUtils.d(logTag, "res res object" + ex.getMessage());
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pageIndex != 1) {
                            // Reports a failed load-more to the refresh layout. The page counter
                            // was already advanced, so the next load-more skips ahead by another
                            // 10.
                            srl.finishLoadMore(false);
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Closes the loading indicator once the request stream ends normally.
                        dismissLoading();
                    }
                });
    }
}
