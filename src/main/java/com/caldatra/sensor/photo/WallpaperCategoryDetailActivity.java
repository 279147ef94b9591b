/*
 * Requests the wallpapers of the category whose id arrives as the "id" extra and fills the adapter
 * with them. The reply is unpacked in stages, each through a static accessor: the whole JSON into
 * response, its "res" object into res, and that object's "category" array into categories.
 * categories is then read again as AlbumBean items. Any failure in that chain shows a short toast,
 * and the loading dialog closes whether or not parsing succeeded.
 */
package com.caldatra.sensor.photo;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldatra.sensor.R;
import com.caldatra.sensor.adapter.AlbumWallListViewAdapter;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.okhttp.wall.AlbumWallPagerRes;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import webrequest.WebRequest;

import webcallback.ResponseCallback;

/**
 * Shows the wallpapers of one category (extra "id") in the shared layout, as the album screen shows its
 * albums.
 */
public class WallpaperCategoryDetailActivity extends BaseActivity {
    @BindView(R.id.rvMain)
    public RecyclerView rv;
    public String tag = WallpaperCategoryDetailActivity.class.getSimpleName();

    /**
     * Parsed stages of the reply: the whole object, its "res" object and its "category" array,
     * each replaced when a parse step succeeds.
     */
    public HashMap<String, Object> response = new HashMap<>();
    public HashMap<String, Object> res = new HashMap<>();
    public ArrayList<HashMap<String, Object>> categories = new ArrayList<>();
    public AlbumWallListViewAdapter adapter = new AlbumWallListViewAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entertainment_main);
        ButterKnife.bind(this);
        setupStatusBar();
        setupTitle();
        setupFavoriteButton();
        setupBackButton();
        rv.setItemViewCacheSize(9999);
        rv.setAdapter(adapter);
        showLoadingDialog(this);///http://service.picasso.adesk.com/v1/vertical/category/{CategoryID}
        // The extra is appended to the category path as it is; if the extra is missing, Java
        // string concatenation appends the text "null".
        WebRequest
                .create(this, "http://service.picasso.adesk.com/v1/vertical/category/" + getIntent().getStringExtra("id"))
                .addHeader("Charset", "UTF-8")
                .setCallback(new ResponseCallback() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        // The error argument is not read; a failed request surfaces as an
                        // exception from one of these steps, which leads to the toast.
                        try {
                            Gson gson = new Gson();
                            setResponse(WallpaperCategoryDetailActivity.this, gson.fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType()));
                            setRes(WallpaperCategoryDetailActivity.this, gson.fromJson(gson.toJson(getResponse(WallpaperCategoryDetailActivity.this).get("res")), new TypeToken<HashMap<String, Object>>() {
                            }.getType()));
                            setCategories(WallpaperCategoryDetailActivity.this, gson.fromJson(gson.toJson(getRes(WallpaperCategoryDetailActivity.this).get("category")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType()));
                            // Turning the maps back into JSON lets Gson bind them to AlbumBean by
                            // field name, dropping keys that AlbumBean lacks.
                            adapter.setList(gson.fromJson(gson.toJson(categories), new TypeToken<ArrayList<AlbumWallPagerRes.AlbumBean>>() {
                            }.getType()));
                        } catch (Exception e) {
                            Toast.makeText(WallpaperCategoryDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                        } finally {
                            dismissLoading();
                        }
                    }
                }).send();
    }

    /**
     * Each static accessor sets or returns one field of the given activity; the setters return the
     * value they store, which the callback's chained calls rely on.
     */
    public static ArrayList setCategories(WallpaperCategoryDetailActivity wallpaperCategoryActivity, ArrayList gson) {
        return wallpaperCategoryActivity.categories = gson;
    }

    public static HashMap getRes(WallpaperCategoryDetailActivity wallpaperCategoryActivity) {
        return wallpaperCategoryActivity.res;
    }
    public static HashMap setRes(WallpaperCategoryDetailActivity wallpaperCategoryActivity, HashMap gson) {
        return wallpaperCategoryActivity.res = gson;
    }

    public static HashMap getResponse(WallpaperCategoryDetailActivity wallpaperCategoryActivity) {
        return wallpaperCategoryActivity.response;
    }
    public static HashMap setResponse(WallpaperCategoryDetailActivity wallpaperCategoryActivity, HashMap response) {
        return wallpaperCategoryActivity.response = response;
    }

}
