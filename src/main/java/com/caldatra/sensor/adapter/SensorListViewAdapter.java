/*
 * Binds sensor entities into item_sensor rows showing the header image and name, with no cloud
 * marker. Tapping an entry whose visible flag is 0 shows a toast. Any other entry is stored in the
 * shared SensorUtils instance and launched with an implicit intent whose action is its activity
 * string.
 */
package com.caldatra.sensor.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.belrovio.model.SensorEntity;
import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.utils.SensorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;

public class SensorListViewAdapter extends BaseQuickAdapter<SensorEntity, BaseViewHolder> {
    public SensorListViewAdapter() {

        super(R.layout.item_sensor);
    }

    @Override
    public void convert(BaseViewHolder helper, SensorEntity entity) {
        ShapeableImageView s = helper.getView(R.id.iv_header);
        s.setImageResource(entity.getResourceId());
        TextView name = helper.getView(R.id.name);
        // The name is emptied for visible 0, so a disabled entry shows only its icon; the same
        // flag gates the click handler below.
        if (entity.getVisible()==0) {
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
                    // The entity is stored first, so it is already set when the target screen
                    // starts. Launch failures, such as no matching activity, fall into the catch
                    // and show a toast.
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
