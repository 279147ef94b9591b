/*
 * Shows a two-column grid of built-in scenes, each pointing at an HTML page bundled in the app's
 * assets. onCreate binds the views, stores the activity as the context and runs the base-class
 * setup steps. It then fills sceneList through loadScenes and only after that hands the list, with
 * a header view, to the adapter in setupRecyclerView. This order means the list the adapter
 * receives already holds every scene.
 */
package com.caldatra.sensor.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.model.SceneEntity;

import com.caldatra.sensor.R;
import com.caldatra.sensor.adapter.SceneListViewAdapter;
import com.caldatra.sensor.base.BaseActivity;

import java.util.ArrayList;

public class EffectActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Created with the activity; it gets a header view and the scene list in setupRecyclerView.
     */
    public SceneListViewAdapter sceneAdapter = new SceneListViewAdapter();

    /**
     * Scene entries in display order; only loadScenes fills it.
     */
    public ArrayList<SceneEntity> sceneList = new ArrayList<>();

    /**
     * Set to this in onCreate before setupRecyclerView, which needs it for the inflater and the
     * grid layout manager.
     */
    public Context activityContext;

    /**
     * Needs recyclerView bound and activityContext set, and runs after loadScenes so the list is
     * already filled.
     */
    public final void setupRecyclerView() {
        LayoutInflater inflater = LayoutInflater.from(activityContext);
        // Inflated with a null parent and attachToRoot false, so attaching the header is left to
        // the adapter.
        View headView = inflater.inflate(R.layout.include_scene_sword, null, false);
        sceneAdapter.addHeaderView(headView);

        sceneAdapter.setNewData(sceneList);

        // A span count of 2 lays the scenes out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activityContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(sceneAdapter);
    }

    public final void loadScenes() {
        sceneList.add(new SceneEntity(0, "海洋", "file:///android_asset/sea.html", 0));
        sceneList.add(new SceneEntity(1, "3D海洋", "file:///android_asset/sea3D.html", 0));
        sceneList.add(new SceneEntity(2, "夏日夜景", "file:///android_asset/summer_night.html", 0));
        sceneList.add(new SceneEntity(3, "漫天飞雪", "file:///android_asset/snow.html", 0));
        sceneList.add(new SceneEntity(4, "太空深空", "file:///android_asset/universe.html", 0));
        sceneList.add(new SceneEntity(5, "漫天花瓣飘落", "file:///android_asset/flower_fall.html", 0));
        sceneList.add(new SceneEntity(6, "太空银河", "file:///android_asset/milky_way.html", 0));
        sceneList.add(new SceneEntity(7, "二进制时钟", "file:///android_asset/binary_clock.html", 0));
        sceneList.add(new SceneEntity(8, "射线时钟", "file:///android_asset/digital_clock.html", 0));
        sceneList.add(new SceneEntity(9, "苹果时钟", "file:///android_asset/apple_clock.html", 0));
        sceneList.add(new SceneEntity(10, "地月系", "file:///android_asset/sun_earth.html", 0));
        sceneList.add(new SceneEntity(11, "3d文字", "file:///android_asset/3dword.html", 0));
        sceneList.add(new SceneEntity(12, "密度圆形动画", "file:///android_asset/3d_circle_point.html", 0));
        sceneList.add(new SceneEntity(13, "极光打字", "file:///android_asset/laser_print.html", 0));
        sceneList.add(new SceneEntity(14, "炫酷鲜花盛开", "file:///android_asset/beatuful_flower.html", 0));
        sceneList.add(new SceneEntity(15, "炫酷树镜球", "file:///android_asset/fastion_ball.html", 0));
        sceneList.add(new SceneEntity(16, "炫酷高速粒子", "file:///android_asset/fastion_special.html", 0));
        sceneList.add(new SceneEntity(17, "炫酷离子变形", "file:///android_asset/fastion_change.html", 0));
        sceneList.add(new SceneEntity(18, "炫酷图形变幻", "file:///android_asset/special_shape.html", 0));
        sceneList.add(new SceneEntity(19, "炫酷网格动画", "file:///android_asset/gridding_cartoon.html", 0));
        sceneList.add(new SceneEntity(20, "炫酷七彩离子", "file:///android_asset/colorful_ball.html", 0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect);
        // Binding has to come before setupRecyclerView, which uses recyclerView.
        ButterKnife.bind(this);
        activityContext = this;

        setupStatusBar();
        setupTitle();
        setupBackButton();
        // loadScenes runs before setupRecyclerView so the adapter gets the filled list.
        loadScenes();
        setupRecyclerView();

    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
