/*
 * Shows each filter entry as its name over a background image. The entry whose position equals
 * selectedPosition gets the blue background and every other entry gets the light blue one.
 */
package cn.fenvorio.view;

import android.widget.ImageView;
import android.widget.TextView;

import cn.fenvorio.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import core.image.model.FilterItem;

public class SimpleFilterAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {

    /**
     * Starts at 0, so the first entry is highlighted at first. Changing it repaints only the rows
     * that are bound again afterwards.
     */
    public int selectedPosition = 0;

    public SimpleFilterAdapter() {
        super(R.layout.simple_filter_item_list);
    }

    @Override
    public void convert(BaseViewHolder helper, FilterItem item) {
        TextView textView = helper.getView(R.id.text);
        ImageView imageView = helper.getView(R.id.imageView);
        textView.setText(item.getName());
        if (selectedPosition == getItemPosition(item)) {
            imageView.setImageResource(R.mipmap.blue_bg);
        } else {
            imageView.setImageResource(R.mipmap.light_blue_bg);
        }

    }
}
