package com.caldatra.sensor.fragment.third;

import cn.belrovio.model.SensorEntity;

import com.caldatra.sensor.utils.SensorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The wiki pages (under assets/wiki) as a catalog page.
 */
public class NineFragment extends SevenFragment {

    @Override
    public List<SensorEntity> getSensorList() {
        return new ArrayList<>(SensorUtils.getInstance().getWikiArrayList());
    }
}
