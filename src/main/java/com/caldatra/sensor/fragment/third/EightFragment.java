/*
 * Reuses SevenFragment's grid but swaps in its own tile adapter and list source, so the "type"
 * argument has no effect here.
 */
package com.caldatra.sensor.fragment.third;

import cn.belrovio.model.SensorEntity;

import com.caldatra.sensor.adapter.SensorCircleWithOtherListViewAdapter;
import com.caldatra.sensor.utils.SensorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The other web tools (pages under assets/other) as a catalog page.
 */
public class EightFragment extends SevenFragment {

    @Override
    public BaseQuickAdapter<SensorEntity, BaseViewHolder> createAdapter() {
        return new SensorCircleWithOtherListViewAdapter();
    }

    @Override
    public List<SensorEntity> getSensorList() {
        // Copied into a fresh list so the adapter never changes the list SensorUtils keeps.
        return new ArrayList<>(SensorUtils.getInstance().getOtherArrayList());
    }
}
