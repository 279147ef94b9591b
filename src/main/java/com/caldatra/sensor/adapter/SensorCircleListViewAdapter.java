package com.caldatra.sensor.adapter;

import java.util.List;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrovio.model.SensorEntity;
import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.activity.WikiWebViewActivity;
import com.caldatra.sensor.utils.SensorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Same binding as the big-circle adapter, but on item_sensor_circle. A tap may open a bundled wiki
 * or 趣味 page instead of an activity.
 */
public class SensorCircleListViewAdapter extends BaseQuickAdapter<SensorEntity, BaseViewHolder> {
    public SensorCircleListViewAdapter() {

        super(R.layout.item_sensor_circle);
    }

    @Override
    public void convert(BaseViewHolder helper, SensorEntity entity) {
        ShapeableImageView s = helper.getView(R.id.iv_header);
        s.setImageResource(entity.getResourceId());
        TextView name = helper.getView(R.id.name);
        ImageView cloud = (ImageView) helper.getView(R.id.cloud);
        if (entity.getCloud() == 1) {
            cloud.setVisibility(View.VISIBLE);
        } else {
            cloud.setVisibility(View.INVISIBLE);
        }
        if (entity.getVisible()==0) {
            name.setText("");
        } else {
            name.setText(entity.getName());
        }
        helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (entity.getVisible()==0) {
                    ToastUitls.showShortToast(getContext(), "\u529f\u80fd\u6682\u65f6\u4e0d\u53ef\u7528");
                } else {
                    // entries with an info page open the bundled page instead of an activity
                    if (!entity.getInfo().isEmpty() && entity.getInfo().length() > 10) {
                        // Only info longer than 10 characters reaches here. For example,
                        // "page.html" (9 characters) falls through to the activity launch. Info is
                        // appended under assets/other for the 趣味 tools (as their own list does,
                        // e.g. in search results) and under assets/wiki for the rest.
                        String folder = SensorUtils.getInstance().getOtherArrayList().contains(entity) ? "other/" : "wiki/";
                        String path = "file:///android_asset/" + folder + entity.getInfo();
                        WikiWebViewActivity.start(getContext(), entity.getName(), path,entity.getDirection());
                    } else {
                        // A null action toasts and returns before anything is stored, so
                        // startActivity is never reached.
                        if (entity.getActivity() == null) {
                            ToastUitls.showShortToast(getContext(), "\u6253\u5f00\u5931\u8d25\uff0c\u5efa\u8bae\u5378\u8f7d\u91cd\u88c5");
                            return;
                        }
                        try {
                            // The entity is stored before the launch. If startActivity throws, it
                            // stays stored and only the toast is shown.
                            SensorUtils.getInstance().setSensorEntity(entity);
                            Intent intent = new Intent();
                            intent.setAction(entity.getActivity());
                            getContext().startActivity(intent);
                        } catch (Exception e) {
                            ToastUitls.showShortToast(getContext(), "\u6253\u5f00\u5931\u8d25\uff0c\u5efa\u8bae\u5378\u8f7d\u91cd\u88c5");
                        }
                    }


                }
            }
        });

    }

    /**
     * Shows the given list itself (not a copy); later updateSensorData calls switch to another list.
     */
    public void setSensorData(List<SensorEntity> list) {
        setNewInstance(list);
    }

    public void updateSensorData(List<SensorEntity> list) {
        setNewInstance(list);
    }
}
