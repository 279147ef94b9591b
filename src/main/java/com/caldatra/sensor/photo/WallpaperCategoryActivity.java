/*
 * Requests the vertical wallpaper categories twice: once through WallpaperApi on a background
 * scheduler, and once with a WebRequest to the category endpoint. Only the WebRequest callback
 * fills the list. That reply is unpacked into response, res and categories in turn through the
 * static accessors, and categories is then read again as AlbumBean items for the adapter. The
 * click handler reads the same categories list to send the tapped category's id to the detail
 * screen, so that list must stay in the adapter's order. Both requests close the loading dialog,
 * but onDestroy disposes only the WallpaperApi subscription.
 */
package com.caldatra.sensor.photo;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.widget.utils.LogUtils;

import com.caldatra.sensor.R;
import com.caldatra.sensor.adapter.AlbumWallListViewAdapter;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.okhttp.wall.AlbumWallPagerRes;
import com.caldatra.sensor.okhttp.wall.CategoryResBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import webcallback.ResponseCallback;

import webrequest.WebRequest;

import observer.ResultObserver;

import mainthread.MainSchedulers;

import disposable.DisposeHandle;

import network.WallpaperApi;

import schedulers.BackgroundSchedulers;

/**
 * Loads the vertical wallpaper category list into the same layout and adapter type as the album
 * screen; a category opens its wallpapers in WallpaperCategoryDetailActivity.
 */
public class WallpaperCategoryActivity extends BaseActivity {
    @BindView(R.id.rvMain)
    public RecyclerView rv;
    public String tag = WallpaperCategoryActivity.class.getSimpleName();
    /**
     * These fields hold the parsed parts of the WebRequest reply: the whole object, its "res"
     * object and its "category" array. Each starts empty and is replaced, not merged, by a
     * successful parse.
     */
    public HashMap<String, Object> response = new HashMap<>();
    public HashMap<String, Object> res = new HashMap<>();
    public ArrayList<HashMap<String, Object>> categories = new ArrayList<>();
    public AlbumWallListViewAdapter adapter = new AlbumWallListViewAdapter();
    /**
     * Handle from onSubscribe, disposed in onDestroy.
     */
    private DisposeHandle categoryHandle;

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
        // The position indexes categories, which lines up because the adapter's list is built from
        // categories in the same order. "id" is cast to String, so it must be a JSON string or the
        // cast throws.
        adapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(this, WallpaperCategoryDetailActivity.class)
                .putExtra("id", (String) categories.get(position).get("id"))));
        showLoadingDialog(this);
        // This reply is only parsed to a CategoryResBean and logged; the rows shown come from the
        // WebRequest below.
        WallpaperApi.service.getVerticalCategory().subscribeOn(BackgroundSchedulers.background())
                .observeOn(MainSchedulers.mainThread())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onSubscribe(DisposeHandle d) {
                        categoryHandle = d;
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            Gson gson = new Gson();
                            HashMap<String, Object> modelhashmap = gson.fromJson(s, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            CategoryResBean categoryResBean = gson.fromJson(gson.toJson(modelhashmap.get("res")), new TypeToken<CategoryResBean>() {
                            }.getType());
                            LogUtils.d(tag, "model model res" + categoryResBean);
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
        // The error argument is not read. A failed request leaves a null or unparsable response,
        // so one parse step throws; the empty catch keeps the list as it was, and finally still
        // closes the loading dialog.
        WebRequest.create(this, "http://service.picasso.adesk.com/v1/vertical/category")
                .addHeader("Charset", "UTF-8")
                .setCallback(new ResponseCallback() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        try {
                            Gson gson = new Gson();
                            setResponse(WallpaperCategoryActivity.this, gson.fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType()));
                            setRes(WallpaperCategoryActivity.this, gson.fromJson(gson.toJson(getResponse(WallpaperCategoryActivity.this).get("res")), new TypeToken<HashMap<String, Object>>() {
                            }.getType()));
                            setCategories(WallpaperCategoryActivity.this, gson.fromJson(gson.toJson(getRes(WallpaperCategoryActivity.this).get("category")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType()));
                            // Each category map is turned back into JSON and read as an AlbumBean,
                            // so keys that match AlbumBean's fields carry over and Gson drops the
                            // rest.
                            adapter.setList(gson.fromJson(gson.toJson(categories), new TypeToken<ArrayList<AlbumWallPagerRes.AlbumBean>>() {
                            }.getType()));
                        } catch (Exception e) {
                        } finally {
                            dismissLoading();
                        }
                    }
                }).send();
    }

    /**
     * Each static accessor assigns or reads one field of the given activity and returns that
     * value. The callback chains them, so each parse step reads what the previous step stored.
     */
    public static ArrayList setCategories(WallpaperCategoryActivity wallpaperCategoryActivity, ArrayList gson) {
        return wallpaperCategoryActivity.categories = gson;
    }

    public static HashMap setRes(WallpaperCategoryActivity wallpaperCategoryActivity, HashMap gson) {
        return wallpaperCategoryActivity.res = gson;
    }

    public static HashMap setResponse(WallpaperCategoryActivity wallpaperCategoryActivity, HashMap response) {
        return wallpaperCategoryActivity.response = response;
    }

    public static HashMap getResponse(WallpaperCategoryActivity wallpaperCategoryActivity) {
        return wallpaperCategoryActivity.response;
    }
    public static HashMap getRes(WallpaperCategoryActivity wallpaperCategoryActivity) {
        return wallpaperCategoryActivity.res;
    }

    @Override
    public void onDestroy() {
        // categoryHandle is still null if onSubscribe never ran.
        if (categoryHandle != null) {
            categoryHandle.dispose();
        }
        super.onDestroy();
    }
}
