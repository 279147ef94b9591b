/*
 * Turns the category response text into the rows of the wallpaper screen's list. It unwraps res
 * and then category by writing each inner value back to JSON and parsing it again with its own
 * type token, storing each level on the activity. Any failure shows a short toast, including a
 * network error passed in, and the loading indicator is dismissed in every case.
 */
package app.photo.wallpaper.category;

import app.http.client.callback.StringCallback;

import com.caldatra.sensor.photo.WallpaperActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 壁纸分类的回调：{"res":{"category":[...]}} 解析后交给 WallpaperActivity 的列表。
 */
public class CategoryCallback extends StringCallback {

    public final WallpaperActivity activity;

    public CategoryCallback(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, Exception e) {
        try {
            // Rethrowing the network error sends it into the same catch as a parse failure, so
            // there is a single failure path.
            if (e != null) throw e;
            Gson gson = new Gson();
            WallpaperActivity.setMap(activity, gson.fromJson(response, new TypeToken<HashMap<String, Object>>() {
            }.getType()));
            WallpaperActivity.setCategoryMap(activity, gson.fromJson(gson.toJson(WallpaperActivity.getMap(activity).get("res")), new TypeToken<HashMap<String, Object>>() {
            }.getType()));
            WallpaperActivity.setWallpaperList(activity, gson.fromJson(gson.toJson(WallpaperActivity.getCategoryMap(activity).get("category")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType()));
            activity.rv.setAdapter(activity.new Recyclerview1Adapter(WallpaperActivity.getWallpaperList(activity)));
        } catch (Exception ex) {
            Toast.makeText(activity, "分类加载失败", Toast.LENGTH_SHORT).show();
        } finally {
            activity.dismissLoading();
        }
    }
}
