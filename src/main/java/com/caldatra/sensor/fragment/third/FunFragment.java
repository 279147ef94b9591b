/*
 * Fills a three-column grid with 21 scenes, each pairing a title with an HTML page from the app's
 * assets, followed by a footer. initView2 gets the root view from the base class and binds the
 * views with ButterKnife. It then stores the activity as mContext, fills sceneList and hands the
 * list to the adapter. On resume the adapter rebinds its rows and the title view resumes.
 */
package com.caldatra.sensor.fragment.third;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.model.SceneEntity;
import cn.belrovio.widget.color.ColorTextView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.adapter.SceneListViewAdapter;
import com.caldatra.sensor.base.LazyLoadFragment;

import java.util.ArrayList;

public class FunFragment extends LazyLoadFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    public ColorTextView titleTv;
    public View rootView;
    public Context mContext;
    public String TAG = FunFragment.class.getSimpleName();
    public SceneListViewAdapter mAdapter = new SceneListViewAdapter();
    /**
     * Filled only by initData and passed to the adapter in setupRecyclerView.
     */
    public ArrayList<SceneEntity> sceneList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fun;
    }

    @Override
    public void initView2(View root, Bundle savedInstanceState) {
        // Binding must come first so that recyclerView and titleTv are set before
        // setupRecyclerView uses them. initData runs before setupRecyclerView so that setList
        // receives all 21 entries.
        this.rootView = root;
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        initData();
        setupRecyclerView();
    }

    @Override
    public void initArguments() {

    }

    public void initListener() {

    }

    /**
     * The footer is inflated without a parent and added before the list is set. With 3 columns,
     * the 21 scenes fill exactly 7 rows.
     */
    public final void setupRecyclerView() {
        //实例化footerview
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.adapter_footerview, null, false);
        mAdapter.addFooterView(footerView);
        mAdapter.setList(sceneList);
        //设置网格布局管理器，参数为列数
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        if (titleTv != null) {
            titleTv.resume();
        }
    }


}
