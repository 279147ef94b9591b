/*
 * Handles the HTML page fetched for the fragment's list. It ends the pull-to-refresh (passing
 * false), then rebuilds the fragment's list. It cuts out the picture-list section, splits it into
 * one piece per entry and pulls an image, a title and a link from each piece into a map. The
 * filled list is given to a new adapter on the recycler view after a delayed transition starts.
 * Any error, including one passed in, is shown as a toast.
 */
package app.photo.fragment;

import app.http.client.callback.StringCallback;

import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.caldatra.sensor.photo.fragment.Txdq5Fragment;
import com.caldatra.sensor.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class Txdq5Callback extends StringCallback {

    public final Txdq5Fragment fragment;

    public Txdq5Callback(final Txdq5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response, Exception e) {
        Txdq5Fragment.getRefreshLayout(fragment).finishRefresh(false);
        try {
            // Rethrowing the transport error sends it down the same toast path as parse errors.
            if (e != null) throw e;
            Txdq5Fragment.getItemMap(fragment).clear();
            Txdq5Fragment.getItemHtmlList(fragment).clear();
            Txdq5Fragment.getListMap(fragment).clear();
            Txdq5Fragment.setItemHtmlList(fragment, new ArrayList<>(Arrays.asList(Utils.JieQu(fragment.getContext(), response, "<div class=\"m-pic-list\">", "</ul>").split("<div class=\"m-pic-list\">"))));
            for (int i = 0; i < Txdq5Fragment.getItemHtmlList(fragment).size(); i++) {
                // A fresh map for each piece is needed, because reusing one map would add the same
                // object again and again, and every row would show the last entry.
                Txdq5Fragment.setItemMap(fragment, new HashMap<>());
                // The "http:" prefix and the site host turn the extracted values into absolute
                // URLs only if they start with "//" and "/" respectively.
                Txdq5Fragment.getItemMap(fragment).put("img", "http:".concat(Utils.JieQu(fragment.getContext(), Txdq5Fragment.getItemHtmlList(fragment).get(i), "data-src=\"", "\"")));
                Txdq5Fragment.getItemMap(fragment).put("name", Utils.JieQu(fragment.getContext(), Txdq5Fragment.getItemHtmlList(fragment).get(i), "title=\"", "\""));
                Txdq5Fragment.getItemMap(fragment).put("url", "https://m.woyaogexing.com".concat(Utils.JieQu(fragment.getContext(), Txdq5Fragment.getItemHtmlList(fragment).get(i), "<a href=\"", "\"")));
                Txdq5Fragment.getListMap(fragment).add(Txdq5Fragment.getItemMap(fragment));
            }
            TransitionManager.beginDelayedTransition(Txdq5Fragment.getRefreshLayout(fragment), new AutoTransition());
            Txdq5Fragment.getRecyclerView(fragment).setAdapter(fragment.new Recyclerview1Adapter(Txdq5Fragment.getListMap(fragment)));
        } catch (Exception ex) {
            // The fragment may be detached by the time the response arrives, so the toast is
            // skipped when it has no context.
            if (fragment.getContext() != null) {
                Toast.makeText(fragment.getContext(), String.valueOf(ex), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
