/*
 * Loads one avatar category page over HTTP and shows its albums. onCreateView finds the views,
 * hooks pull-to-refresh to load and starts the first load. load hands the response to a
 * Txdq5Callback built around this fragment. The public fields hold parse state and are also
 * exposed through static accessors. Recyclerview1Adapter shows the cover of each album and opens
 * the album when it is tapped.
 */
package com.caldatra.sensor.photo.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.net.http.HttpRequest;
import app.photo.fragment.Txdq5Callback;

import com.bumptech.glide.Priority;
import com.caldatra.sensor.R;
import com.caldatra.sensor.photo.AvatarDetailActivity;
import com.caldatra.sensor.utils.Utils;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import imageloader.ImageLoader;

/**
 * 头像大全的一页：读取参数 "url" 指向的列表页，Txdq5Callback 把其中的专辑解析成
 * {img, name, url} 显示成两列网格，点开专辑进入 AvatarDetailActivity。下拉重新读取。
 */
public class Txdq5Fragment extends Fragment {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public HashMap<String, Object> itemMap = new HashMap<>();
    public ArrayList<String> itemHtmlList = new ArrayList<>();
    public ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();

    /**
     * load reads the "url" argument set here; a fragment made with the plain constructor has no
     * arguments, so getArguments() returns null there.
     */
    public static Txdq5Fragment newInstance(String url) {
        Txdq5Fragment fragment = new Txdq5Fragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_txdq, container, false);
        refreshLayout = root.findViewById(R.id.srl);
        recyclerView = root.findViewById(R.id.rv);
        // A cache this large keeps nearly every scrolled-past cell bound instead of rebinding it,
        // so covers are not reloaded when scrolling back.
        recyclerView.setItemViewCacheSize(9999);
        // Each pull calls load again, which sends a fresh request with a new callback.
        refreshLayout.setOnRefreshListener(layout -> load());
        // The first load starts as the view is created, so every recreation of the view fetches
        // the list again.
        load();
        return root;
    }

    public void load() {
        // The address comes only from the arguments, so a refresh re-reads the same page. The
        // context is taken at call time.
        HttpRequest request = HttpRequest.create(getContext(), getArguments().getString("url"));
        request.addHeader("Charset", "UTF-8");
        request.setCallback(new Txdq5Callback(this));
        request.start();
    }

    public static SmartRefreshLayout getRefreshLayout(Txdq5Fragment fragment) {
        return fragment.refreshLayout;
    }

    public static RecyclerView getRecyclerView(Txdq5Fragment fragment) {
        return fragment.recyclerView;
    }

    public static HashMap<String, Object> getItemMap(Txdq5Fragment fragment) {
        return fragment.itemMap;
    }

    /**
     * Each setter stores the value on the fragment and returns it, so a caller can assign and use
     * it in one expression.
     */
    public static HashMap<String, Object> setItemMap(Txdq5Fragment fragment, HashMap<String, Object> itemMap) {
        fragment.itemMap = itemMap;
        return itemMap;
    }

    public static ArrayList<String> getItemHtmlList(Txdq5Fragment fragment) {
        return fragment.itemHtmlList;
    }

    public static ArrayList<String> setItemHtmlList(Txdq5Fragment fragment, ArrayList<String> itemHtmlList) {
        fragment.itemHtmlList = itemHtmlList;
        return itemHtmlList;
    }

    /**
     * listMap has a getter but no setter here, so through these accessors it stays one list object
     * that is filled in place.
     */
    public static ArrayList<HashMap<String, Object>> getListMap(Txdq5Fragment fragment) {
        return fragment.listMap;
    }

    /**
     * Grid adapter. Each item is a map with "img" (cover), "name" and "url" (the album page).
     */
    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {
        public ArrayList<HashMap<String, Object>> items;

        /**
         * Stores the given list itself, not a copy, so changes to it show up after a notify.
         */
        public Recyclerview1Adapter(ArrayList<HashMap<String, Object>> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with no parent, so the root's size from the layout is lost and is set just
            // below.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.avatar_item_boys, null);
            // 宽度由RecyclerView分配，高度为半个屏宽
            int cellWidth = (getResources().getDisplayMetrics().widthPixels - Utils.dp2px(getContext(), 20)) / 2;
            v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellWidth));
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            View view = holder.itemView;
            MaterialCardView card = view.findViewById(R.id.card);
            ImageView image = view.findViewById(R.id.image);
            Context context = view.getContext();
            ImageLoader.with(context).load(items.get(position).get("img")).thumbnail(0.1f).centerCrop().priority(Priority.IMMEDIATE).into(image);
            // The listener captures this bind's position and context, and passes that album's
            // "url" value on as the intent extra. startActivity here is the enclosing fragment's
            // own method, reached from the inner adapter class.
            card.setOnClickListener(v -> {
                Intent intent = new Intent(context, AvatarDetailActivity.class);
                intent.putExtra("url", (String) items.get(position).get("url"));
                startActivity(intent);
            });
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
