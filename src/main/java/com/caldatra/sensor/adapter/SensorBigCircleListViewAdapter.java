/*
 * Binds sensor entities into item_sensor_big_circle rows: a header image from the resource id, a
 * cloud marker, and a name that is blanked for disabled entries. Tapping a disabled entry only
 * shows a toast. Otherwise the entity is stored in the shared SensorUtils instance and an implicit
 * intent is started with the activity string as its action.
 */
package com.caldatra.sensor.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrovio.model.SensorEntity;
import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.utils.SensorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;

public class SensorBigCircleListViewAdapter extends BaseQuickAdapter<SensorEntity, BaseViewHolder> {
    public SensorBigCircleListViewAdapter() {

        super(R.layout.item_sensor_big_circle);
    }

    @Override
    public void convert(BaseViewHolder helper, SensorEntity entity) {
        ShapeableImageView s = helper.getView(R.id.iv_header);
        s.setImageResource(entity.getResourceId());
        TextView name = helper.getView(R.id.name);
        ImageView cloud = (ImageView) helper.getView(R.id.cloud);
        // Only cloud value 1 shows the marker. Any other value hides it but keeps its space, since
        // INVISIBLE still takes layout room.
        if (entity.getCloud() == 1) {
            cloud.setVisibility(View.VISIBLE);
        } else {
            cloud.setVisibility(View.INVISIBLE);
        }
        // Visible 0 marks an unavailable entry: its name is emptied here, and the click handler
        // below refuses to launch it.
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
        });

    }

}
