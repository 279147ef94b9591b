/*
 * Shows a list of light wallpaper categories fetched from the API. onCreate shows a loading
 * dialog, attaches an empty adapter and subscribes to getLightCategory on an IO worker, with
 * results delivered on the main thread. The JSON reply is parsed into a map, its "res" part is
 * converted into LightCategoryRes, and the categories go to the adapter. The subscription handle
 * from onSubscribe is kept so that onDestroy can dispose of it.
 */
package com.caldatra.sensor.photo;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.widget.utils.LogUtils;

import com.caldatra.sensor.R;
import com.caldatra.sensor.adapter.LightWallListViewAdapter;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.okhttp.wall.LightCategoryRes;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import observer.ResponseObserver;

import scheduler.MainThreadSchedulers;

import disposable.SubscriptionHandle;

import api.ApiClient;

import workers.WorkerSchedulers;

public class LightWallpaperActivity extends BaseActivity {
    public String logTag = LightWallpaperActivity.class.getSimpleName();
    public HashMap<String, Object> responseMap = new HashMap<>();
    @BindView(R.id.rv)
    public RecyclerView rv;
    /**
     * Attached to rv before any data arrives; setList in onNext fills it later.
     */
    public LightWallListViewAdapter adapter = new LightWallListViewAdapter();
    private SubscriptionHandle subscriptionHandle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_light_wallpaper);
        ButterKnife.bind(this);
        setupStatusBar();
        setupTitle();
        setupFavoriteButton();
        setupBackButton();
        rv.setItemViewCacheSize(9999);
        showLoadingDialog(this);
        rv.setAdapter(adapter);
        ApiClient.service.getLightCategory()
                .subscribeOn(WorkerSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new ResponseObserver<String>() {
                    @Override
                    public void onSubscribe(SubscriptionHandle handle) {
                        subscriptionHandle = handle;
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            responseMap = new Gson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            // Gson turns nested objects in the first parse into generic maps, so
                            // "res" is written back to JSON and parsed again to get a typed
                            // LightCategoryRes.
                            LightCategoryRes lightCategoryRes = new Gson().fromJson(new Gson().toJson(responseMap.get("res")), new TypeToken<LightCategoryRes>() {
                            }.getType());
                            adapter.setList(lightCategoryRes.getCategory());
                            LogUtils.d(logTag, "model model" + lightCategoryRes.getCategory());
                        } catch (Exception e) {
                            // A parse failure only closes the loading dialog; the adapter keeps
                            // whatever list it already had.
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
    }

    @Override
    public void onDestroy() {
        // The handle is null if onSubscribe has not been called, so the check avoids disposing of
        // nothing.
        if (subscriptionHandle != null) {
            subscriptionHandle.dispose();
        }
        super.onDestroy();
    }

}
