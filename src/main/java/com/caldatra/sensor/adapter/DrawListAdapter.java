/*
 * Shows draw types with a name, an image from the item's drawable resource id, and an icon that
 * marks one selected row. selectedIndex starts at 0, so the first row is marked until it is
 * changed, and rows only switch icons when they are rebound.
 */
package com.caldatra.sensor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.caldatra.sensor.R;

import com.caldatra.sensor.okhttp.bean.DrawType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DrawListAdapter extends BaseQuickAdapter<DrawType, BaseViewHolder> {

    public int selectedIndex =0;
    public DrawListAdapter() {
        super(R.layout.item_draw_list);

    }

    @Override
    public void convert(BaseViewHolder helper, DrawType item) {

        TextView tv = (TextView) helper.getView(R.id.text);
        ImageView iv = (ImageView) helper.getView(R.id.iv_icon);
        tv.setText(item.getName());
        //选中位置与其它位置显示不同图标
        if (selectedIndex == getItemPosition(item)) {
            iv.setImageResource(R.mipmap.game_icon_d);
        } else {
            iv.setImageResource(R.mipmap.game_icon_a);
        }
        ImageView drawImageView = (ImageView) helper.getView(R.id.image);
        drawImageView.setImageResource(item.getDrawId());
    }

}
