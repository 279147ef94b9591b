/*
 * Receives a JSON string for the vertical wallpaper list and passes the array found at
 * res.vertical to the activity's adapter. The string is parsed into a map, and the "res" value is
 * serialised again and parsed twice: once into WallpagerVerticalRes, which is only logged, and
 * once into a map. "vertical" is then serialised and parsed into a list. Any exception hides the
 * loading indicator, and so do onError and onComplete.
 */
package app.ui.wallpaper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import cn.belrovio.widget.utils.LogUtils;

import com.caldatra.sensor.okhttp.wall.WallpagerVerticalRes;
import com.caldatra.sensor.photo.WallpaperVerticalActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 竖版壁纸列表的回调，解析 res 下的 vertical 数组更新适配器。
 */
public class WallpaperVerticalCallback implements Observer<String> {

    public final WallpaperVerticalActivity activity;

    public WallpaperVerticalCallback(WallpaperVerticalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String s) {
        try {
            // The first parse turns nested objects into plain maps and lists. Passing each nested
            // value back through toJson lets it be parsed again with a specific target type.
            HashMap<String, Object> res = (HashMap<String, Object>) new Gson().fromJson(s, new ResponseMapTypeToken(this).getType());
            LogUtils.d(WallpaperVerticalActivity.getTag(activity), "model model" + res);
            WallpagerVerticalRes ress = new Gson().fromJson(
                    new Gson().toJson(res.get("res")), new VerticalResTypeToken(this).getType());
            HashMap<String, Object> model = (HashMap<String, Object>) new Gson().fromJson(
                    new Gson().toJson(res.get("res")), new ResMapTypeToken(this).getType());
            LogUtils.d(WallpaperVerticalActivity.getTag(activity),
                    "model model xx" + model + "  " + ress);
            // If "vertical" is missing, toJson(null) yields "null" and fromJson returns null.
            // imgList.size() then throws, and the catch block handles it.
            ArrayList imgList = (ArrayList) new Gson().fromJson(
                    new Gson().toJson(model.get("vertical")), new VerticalListTypeToken(this).getType());
            LogUtils.d(WallpaperVerticalActivity.getTag(activity), "model model" + imgList.size());
            WallpaperVerticalActivity.getAdapter(activity).setData(imgList);
        } catch (Exception e) {
            // The adapter keeps its old data on failure. On success, hiding the loading indicator
            // is left to onComplete.
            activity.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.hideLoading();
    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }
}
