/*
 * Shows one light-wallpaper category as a grid. onCreate binds the views, then sends one request
 * for the category's vertical list, with WallpaperDetailCallback as its handler. The public maps
 * and list hold parse state and are reachable through static get and set helpers.
 * Recyclerview1Adapter draws each entry's thumbnail as a tall cell sized to a third of the screen
 * width.
 */
package com.caldatra.sensor.photo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.net.http.HttpRequest;
import app.photo.wallpaper.WallpaperDetailCallback;

import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import imageloader.ImageLoader;

/**
 * 一个壁纸分类（extra "id"，名称在 "bt"）的壁纸：WallpaperDetailCallback 解析 res.vertical 后三列显示。
 */
public class WallpaperDetailActivity extends BaseActivity {

    public RecyclerView rv;
    public SmartRefreshLayout srl;

    /**
     * These start empty rather than null, so reading them before the response arrives gives an
     * empty result.
     */
    public HashMap<String, Object> responseMap = new HashMap<>();
    public HashMap<String, Object> resMap = new HashMap<>();
    public ArrayList<HashMap<String, Object>> verticalList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_detail);
        ButterKnife.bind(this);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        // A cache this large keeps nearly every scrolled-past cell bound, so thumbnails are not
        // rebound when scrolling back.
        rv.setItemViewCacheSize(9999);
        // The category id from the launching intent goes into the request path. The request is
        // sent once for each creation of the activity.
        HttpRequest request = HttpRequest.create(this, "http://service.picasso.adesk.com/v1/lightwp/category/" + getIntent().getStringExtra("id") + "/vertical");
        request.addHeader("Charset", "UTF-8");
        request.setCallback(new WallpaperDetailCallback(this));
        request.start();
    }

    /**
     * Each setter replaces the activity's field and returns the value, so a caller can store and
     * use it in one expression.
     */
    public static HashMap<String, Object> setResponseMap(WallpaperDetailActivity activity, HashMap<String, Object> map) {
        activity.responseMap = map;
        return map;
    }

    public static HashMap<String, Object> getResponseMap(WallpaperDetailActivity activity) {
        return activity.responseMap;
    }

    public static HashMap<String, Object> setResMap(WallpaperDetailActivity activity, HashMap<String, Object> map) {
        activity.resMap = map;
        return map;
    }

    public static HashMap<String, Object> getResMap(WallpaperDetailActivity activity) {
        return activity.resMap;
    }

    public static ArrayList<HashMap<String, Object>> setVerticalList(WallpaperDetailActivity activity, ArrayList<HashMap<String, Object>> list) {
        activity.verticalList = list;
        return list;
    }

    public static ArrayList<HashMap<String, Object>> getVerticalList(WallpaperDetailActivity activity) {
        return activity.verticalList;
    }

    /**
     * Grid adapter. Each item is a map whose "thumb" key holds the image URL.
     */
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
        public ArrayList<HashMap<String, Object>> items;

        /**
         * Keeps the caller's list itself, not a copy, so later changes to that list show up after
         * a notify.
         */
        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with no parent drops the layout root's own size, which is why the size is
            // set by hand just below.
            View v = inflater.inflate(R.layout.avatar_item_boys, null);
            // 竖屏壁纸：三列，高为宽的 16/9
            int cellWidth = getResources().getDisplayMetrics().widthPixels / 3;
            // The height is a third of the screen width times 16/9, multiplied before dividing so
            // integer division loses less. A 1080 px screen gives 360 * 16 / 9 = 640 px, and a
            // 1440 px screen gives 480 * 16 / 9 = 853 px.
            v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellWidth * 16 / 9));
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Looked up on every bind, because the ViewHolder stores no view references.
            ImageView image = holder.itemView.findViewById(R.id.image);
            ImageLoader.with(WallpaperDetailActivity.this).load(items.get(position).get("thumb")).thumbnail(0.1f).centerCrop().priority(Priority.IMMEDIATE).into(image);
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
}
