/*
 * Binds sensor entities into item_sensor_permission rows: a header image, a name, and up to four
 * type markers chosen from the entity's helpPath. Taps follow the same rule as the other sensor
 * lists: a toast for visible 0, otherwise the entity is stored in SensorUtils and an implicit
 * intent is started on its activity string. setData and updateData both pass the list to
 * setNewInstance, so either one replaces the displayed data.
 */
package com.caldatra.sensor.adapter;

import java.util.List;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.belrovio.model.SensorEntity;
import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.utils.SensorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;

public class SensorPermissionListViewAdapter extends BaseQuickAdapter<SensorEntity, BaseViewHolder> {
    public SensorPermissionListViewAdapter() {

        super(R.layout.item_sensor_permission);
    }

    @Override
    public void convert(BaseViewHolder helper, SensorEntity entity) {
        ShapeableImageView s = helper.getView(R.id.iv_header);
        s.setImageResource(entity.getResourceId());
        TextView name = helper.getView(R.id.name);
        if (entity.getVisible()==0) {
            name.setText("");
        } else {
            name.setText(entity.getName());
        }
        // All four markers are hidden first, because a recycled row may still show markers from
        // its previous entity.
        helper.getView(R.id.type1).setVisibility(View.GONE);
        helper.getView(R.id.type2).setVisibility(View.GONE);
        helper.getView(R.id.type3).setVisibility(View.GONE);
        helper.getView(R.id.type4).setVisibility(View.GONE);
        // helpPath holds a comma-separated list of type markers to show
        if (!TextUtils.isEmpty(entity.getHelpPath())&& !entity.getHelpPath().trim().equalsIgnoreCase("0")){
            // A helpPath of "1,3" shows type1 and type3, while an empty value or "0" shows none.
            // Tokens are not trimmed, so "1, 3" shows only type1. Unknown tokens such as "5" are
            // ignored, and a duplicate token just repeats the same visibility call.
            String[] strArray  = entity.getHelpPath().split(",");
            for (String i:strArray){
                if(i.equalsIgnoreCase("1")){
                    helper.getView(R.id.type1).setVisibility(View.VISIBLE);
                }else if(i.equalsIgnoreCase("2")){
                    helper.getView(R.id.type2).setVisibility(View.VISIBLE);
                }else if(i.equalsIgnoreCase("3")){
                    helper.getView(R.id.type3).setVisibility(View.VISIBLE);
                }else if(i.equalsIgnoreCase("4")){
                    helper.getView(R.id.type4).setVisibility(View.VISIBLE);
                }
            }
        }
        helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (entity.getVisible() == 0) {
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

    /**
     * Shows the given list itself (not a copy); later updateData calls switch to another list.
     */
    public void setData(List<SensorEntity> list) {
        setNewInstance(list);
    }

    /**
     * Makes the same call as setData, so callers may use either name to replace the whole list.
     */
    public void updateData(List<SensorEntity> list) {
        setNewInstance(list);
    }
}
