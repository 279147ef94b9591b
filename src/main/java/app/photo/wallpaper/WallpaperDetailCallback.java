package app.photo.wallpaper;

import app.http.client.callback.StringCallback;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.caldatra.sensor.photo.WallpaperDetailActivity;
import com.google.gson.Gson;

public class WallpaperDetailCallback extends StringCallback {

    public final WallpaperDetailActivity activity;

    public WallpaperDetailCallback(final WallpaperDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(String response, Exception e) {
        // Parses in three steps: the whole response, its "res" entry, then that entry's "vertical"
        // list. Any exception, such as a malformed response or a missing key, is told to the user,
        // and the adapter is then left as it was.
        try {
            WallpaperDetailActivity.setResponseMap(activity, new Gson().fromJson(response, new ResMapToken(this).getType()));
            // The nested value is written back to JSON and parsed again so that Gson produces it
            // as the token's declared type.
            WallpaperDetailActivity.setResMap(activity, new Gson().fromJson(new Gson().toJson(WallpaperDetailActivity.getResponseMap(activity).get("res")), new ResponseMapToken(this).getType()));
            WallpaperDetailActivity.setVerticalList(activity, new Gson().fromJson(new Gson().toJson(WallpaperDetailActivity.getResMap(activity).get("vertical")), new ListTypeToken(this).getType()));
            TransitionManager.beginDelayedTransition(activity.srl, new AutoTransition());
            activity.rv.setAdapter(activity.new Recyclerview1Adapter(WallpaperDetailActivity.getVerticalList(activity)));
            activity.rv.getAdapter().notifyDataSetChanged();
        } catch (Exception ex) {
            Toast.makeText(activity, "加载失败", Toast.LENGTH_SHORT).show();
        }

    }
}
