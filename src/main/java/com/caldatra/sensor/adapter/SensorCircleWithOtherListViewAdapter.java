/*
 * Binds sensor entities into item_sensor_circle rows with a header image, a cloud marker and a
 * name, and makes a tap open either a bundled asset page or the entity's activity. Disabled
 * entries (visible 0) only show a toast. Entries whose info is longer than 10 characters open
 * WikiWebViewActivity on a page under assets/other. The rest are stored in the shared SensorUtils
 * instance and started through an implicit intent that carries their activity string as its
 * action.
 */
package com.caldatra.sensor.adapter;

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

public class SensorCircleWithOtherListViewAdapter extends BaseQuickAdapter<SensorEntity, BaseViewHolder> {
    public SensorCircleWithOtherListViewAdapter() {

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
        if (entity.getVisible() ==0) {
            name.setText("");
        } else {
            name.setText(entity.getName());
        }

        helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (entity.getVisible() == 0) {
                    ToastUitls.showShortToast(getContext(), "\u529f\u80fd\u6682\u65f6\u4e0d\u53ef\u7528");
                } else {
                    if (!entity.getInfo().isEmpty() && entity.getInfo().length() > 10) {

                        String path = "file:///android_asset/other/"+entity.getInfo();
                        WikiWebViewActivity.start(getContext(), entity.getName(), path,entity.getDirection());
                    }else{
                        // A null activity string is rejected with a toast and an early return
                        // before the entity is stored, so SensorUtils is left unchanged for such
                        // entries.
                        if (entity.getActivity() == null) {
                            ToastUitls.showShortToast(getContext(), "\u6253\u5f00\u5931\u8d25\uff0c\u5efa\u8bae\u5378\u8f7d\u91cd\u88c5");
                            return;
                        }
                        try {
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
}
