/*
 * Shows one catalog grid. initArguments reads the type, then initView2 binds the views, builds the
 * adapter through createAdapter and fills it from getSensorList. Subclasses override those two
 * hooks to change the tile style or the list, and overriding getSensorList makes the type
 * irrelevant.
 */
package com.caldatra.sensor.fragment.third;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.belrovio.model.SensorEntity;

import com.caldatra.sensor.R;
import com.caldatra.sensor.adapter.SensorCircleListViewAdapter;
import com.caldatra.sensor.base.LazyLoadFragment;
import com.caldatra.sensor.utils.SensorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A catalog page: the tiles of one SensorUtils list in a four-column grid. The argument "type"
 * picks the list (1 sensors, 2 tools, 3 pictures with the camera and editing tools, 4 developer
 * tools and calculators, 5 conversions).
 */
public class SevenFragment extends LazyLoadFragment {

    public RecyclerView recyclerView;
    public BaseQuickAdapter<SensorEntity, BaseViewHolder> adapter;
    /**
     * The default 1 stays when there are no arguments or no "type" key.
     */
    public int type = 1;

    /**
     * Use this rather than the constructor; otherwise type stays 1 and the grid shows the type-1
     * list.
     */
    public static SevenFragment newInstance(int type) {
        SevenFragment fragment = new SevenFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_catalog;
    }

    @Override
    public void initArguments() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", 1);
        }
    }

    @Override
    public void initView2(View rootView, Bundle savedInstanceState) {
        ButterKnife.bind(this, rootView);
        adapter = createAdapter();
        adapter.setNewInstance(getSensorList());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    public BaseQuickAdapter<SensorEntity, BaseViewHolder> createAdapter() {
        return new SensorCircleListViewAdapter();
    }

    /**
     * Reads type, so it returns the type-1 list unless initArguments has already set another
     * value. Any value outside 2 to 5 falls to the else branch, so 0 or 7 both show list 1. Type 3
     * appends list 6 after list 3 in one grid.
     */
    public List<SensorEntity> getSensorList() {
        SensorUtils sensorUtils = SensorUtils.getInstance();
        // A new list on each call, so the adapter's edits never reach the SensorUtils lists.
        List<SensorEntity> list = new ArrayList<>();
        if (type == 2) {
            list.addAll(sensorUtils.getArrayList2());
        } else if (type == 3) {
            list.addAll(sensorUtils.getArrayList3());
            list.addAll(sensorUtils.getArrayList6());
        } else if (type == 4) {
            list.addAll(sensorUtils.getArrayList4());
        } else if (type == 5) {
            list.addAll(sensorUtils.getArrayList5());
        } else {
            list.addAll(sensorUtils.getArrayList1());
        }
        return list;
    }
}
