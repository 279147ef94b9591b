/*
 * Shows a grid of avatar images read from a web page and lets the user save one to storage.
 * onCreate fetches the page named by the "url" intent extra, cuts it into fragments, builds one
 * map per fragment holding an "img" URL, and hands that list to Recyclerview1Adapter. Tapping a
 * card asks for storage read and write permission, and on consent showImageDialog previews that
 * image with cancel and save buttons. Save calls downloadImage, which loads the bitmap, writes it
 * to a file on a new thread, has the media scanner index it and then shows a snackbar.
 */
package com.caldatra.sensor.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.FileUtil;
import com.caldatra.sensor.utils.Utils;
import com.bumptech.glide.Priority;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import imageloader.ImageLoader;

import imagetarget.ImageTarget;

import imagetransition.ImageTransition;

import http.HttpRequest;

import callback.StringCallback;

import permission.PermissionRequestBuilder;

import snackbar.SnackbarBuilder;

public class AvatarDetailActivity extends BaseActivity {

    @BindView(R.id.rv)
    public RecyclerView rv;
    public HashMap<String, Object> currentItem = new HashMap<>();
    public HashMap<String, Object> detailMap = new HashMap<>();
    public ArrayList<HashMap<String, Object>> items = new ArrayList<>();
    public ArrayList<String> htmlParts = new ArrayList<>();
    public Context context;

    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
        /**
         * Holds the same list instance it is given, so rows reflect whatever onCreate put into
         * items.
         */
        public ArrayList<HashMap<String,Object>> items;
        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> items){
            this.items = items;
        }
        /**
         * 请求读写权限后显示图片对话框
         * @param position 图片位置
         * @param view 视图
         */
        private void requestPermissionAndDownload(int position, View view) {
            // The subscribe callback receives whether the storage permissions were granted; only a
            // grant opens the preview dialog for this position, and a refusal just shows a toast.
            new PermissionRequestBuilder(AvatarDetailActivity.this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(enable -> {
                    if (enable) {
                        showImageDialog(items, position);
                    } else {
                        ToastUitls.showShortToast(AvatarDetailActivity.this, "图片操作需要读写权限");
                    }
                });
        }

        @Override
        public Recyclerview1Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = (LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the root's XML layout params are not applied; the
            // params set below replace them.
            View v = inflater.inflate(R.layout.avatar_item_boys, null);
            // 宽度由RecyclerView分配，高度按比例
            int padding = Utils.dp2px(AvatarDetailActivity.this, 20);
            // Cell height is half of the screen width minus a 20dp padding; for example a 1080px
            // screen with 60px of padding gives (1080 - 60) / 2 = 510px.
            int cellWidth = (getResources().getDisplayMetrics().widthPixels - padding) / 2;
            v.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, cellWidth));
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            View view = holder.itemView;
            MaterialCardView card = view.findViewById(R.id.card);
            ImageView image = view.findViewById(R.id.image);
            // The URL is the "img" entry each map gets in onCreate's parse loop.
            ImageLoader.with(AvatarDetailActivity.this).load(items.get((int)position).get("img")).thumbnail(0.1f).centerCrop().priority(Priority.IMMEDIATE).into(image);
            // The listener captures this bind's position, which becomes the index used by the
            // dialog and by the download.
            card.setOnClickListener(v->requestPermissionAndDownload(position, v));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Builds a preview dialog for the entry at currentPosition. The dialog is shown before its
     * buttons are styled and its width is set. Cancel only closes it, while save hands the same
     * list and position to downloadImage.
     */
    public void showImageDialog(ArrayList<HashMap<String, Object>> items, int currentPosition) {
        final androidx.appcompat.app.AlertDialog dialog = new MaterialAlertDialogBuilder(AvatarDetailActivity.this).create();

        View inflate = View.inflate(AvatarDetailActivity.this, R.layout.dialog_download_wallpaper, null);
        dialog.setView(inflate);
        dialog.show();
        ImageView preview = inflate.findViewById(R.id.preview);
        MaterialButton btn_cancel = inflate.findViewById(R.id.btn_cancel);
        MaterialButton btn_download = inflate.findViewById(R.id.btn_download);
        btn_cancel.setText("取消");
        btn_cancel.setBackgroundColor(getResources().getColor(R.color.app_theme_bg_color));
        btn_cancel.setTextColor(getResources().getColor(R.color.outrageous_colour));

        btn_download.setText("保存");
        btn_download.setBackgroundColor(getResources().getColor(R.color.technological_blue));
        btn_download.setTextColor(getResources().getColor(R.color.text_main));

        ImageLoader.with(AvatarDetailActivity.this).load(items.get((int)(currentPosition)).get("img")).thumbnail(0.1f).centerCrop().priority(Priority.IMMEDIATE).into(preview);
        btn_cancel.setOnClickListener(v->{
            dialog.dismiss();
        });
        btn_download.setOnClickListener(v->{
            downloadImage(dialog, items, currentPosition, v);
        });
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Integer division happens before multiplying, so width is floor(w / 10) * 9; both 1080
        // and 1085 give 972.
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels / 10 * 9);
        dialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_view_list);
        ButterKnife.bind(this);
        setupTitle();
        setupBackButton();
        setupStatusBar();
        context = this;
        // rv is usable only after ButterKnife.bind above; the large cache size keeps bound item
        // views around instead of rebinding them as they scroll back into view.
        rv.setItemViewCacheSize(9999);

        // The page to parse is named by the starting intent's "url" extra.
        HttpRequest.request(AvatarDetailActivity.this, getIntent().getStringExtra("url"))
                .addHeader("Charset", "UTF-8")
                .setCallback(new StringCallback() {
                    @Override
                    public void onResult(String response, Exception error) {
                        // A failed request leaves the grid as it was and says so.
                        try {
                            // Rethrowing the callback's error sends network failures to the same
                            // catch as parsing failures, so both end in one toast.
                            if (error != null) throw error;
                            currentItem.clear();
                            htmlParts.clear();
                            items.clear();
                            // Utils.JieQu is given the response with the list-item and
                            // closing-list markers, and its result is split on the list-item
                            // marker so each piece is treated as one entry.
                            htmlParts = new ArrayList<>(Arrays.asList(Utils.JieQu(AvatarDetailActivity.this,response,"<li class=\"tx-box size big\">","</ul>").split("<li class=\"tx-box size big\">")));
                            for (int i = 0; i < htmlParts.size(); i++) {
                                // A fresh map each pass is needed because items keeps references;
                                // reusing one map would make every row show the last URL.
                                currentItem = new HashMap<>();
                                // The fragment's data-src value gets "https:" put in front of it
                                // before being stored under "img".
                                currentItem.put("img", "https:".concat(Utils.JieQu(AvatarDetailActivity.this,htmlParts.get(i),"data-src=\"","\"")));
                                items.add(currentItem);
                            }

                            // The adapter is created only after the loop finishes, so an exception
                            // while parsing means no new adapter is attached.
                            rv.setAdapter(new Recyclerview1Adapter(items));

                        }catch (Exception e){
                            ToastUitls.showShortToast(AvatarDetailActivity.this, "加载失败");
                        }

                    }
                })
                .execute();
    }
    
    /**
     * 下载图片
     * @param dialog 对话框
     * @param items 数据列表
     * @param position 位置
     * @param v 视图
     */
    private void downloadImage(AlertDialog dialog, ArrayList<HashMap<String,Object>> items, int position, View v) {
        // The dialog closes before loading starts; success is reported only through the snackbar,
        // and failures are not reported at all.
        dialog.dismiss();
        try {
            ImageLoader.with(this)
                .asBitmap()
                .load(items.get(position).get("img"))
                .into(new ImageTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable ImageTransition<? super Bitmap> transition) {
                        // Writing the file runs on a new thread, so the image callback returns
                        // without waiting for disk I/O.
                        new Thread(() -> saveBitmap(resource, v)).start();
                    }

                    private void saveBitmap(Bitmap resource, View v) {
                        // The file name includes the date and milliseconds, so separate saves get
                        // distinct names.
                        String imagePath = Utils.SaveImage(resource,FileUtil.getDirName(AvatarDetailActivity.this.context)+"/头像/","Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png");
                        // A null path means no file was saved, so no scan is requested and no
                        // success snackbar appears.
                        if (imagePath != null) {
                            // The scan callback delivers the scanned file's path and content URI,
                            // which broadcastScanResult then uses.
                            MediaScannerConnection.scanFile((Activity) v.getContext(), new String[]{imagePath}, null, (path, uri) -> broadcastScanResult(v, imagePath, path, uri));
                        }
                    }
                    private void broadcastScanResult(View v, String imagePath, String path, Uri uri) {
                        // Broadcasts a media-scanner intent carrying the URI from the scan, then
                        // shows the saved file path in a success snackbar.
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        mediaScanIntent.setData(uri);
                        ((Activity) v.getContext()).sendBroadcast(mediaScanIntent);
                        SnackbarBuilder.create((Activity) v.getContext()).setTitle("保存成功").setText("已保存到"+imagePath).setBackgroundColor(AvatarDetailActivity.this.getResources().getColor(R.color.snackbar_background_success)).show();
                    }
                });

        }catch (Exception e) {
            // 忽略异常
        }
    }
}
