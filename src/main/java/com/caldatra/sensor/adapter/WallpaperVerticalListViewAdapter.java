/*
 * Binds items from the vertical wallpaper response into item_wallpaper_vertical rows, showing the
 * item's tags as text and loading its thumbnail URL with Glide.
 */
package com.caldatra.sensor.adapter;

import java.util.List;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.okhttp.wall.WallpagerVerticalRes;
import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.card.MaterialCardView;

import com.bumptech.glide.Glide;

public class WallpaperVerticalListViewAdapter extends BaseQuickAdapter<WallpagerVerticalRes.VerticalBean, BaseViewHolder> {
    public WallpaperVerticalListViewAdapter() {

        super(R.layout.item_wallpaper_vertical);
    }

    @Override
    public void convert(BaseViewHolder helper, WallpagerVerticalRes.VerticalBean entity) {
        // A null item leaves the row untouched, so it keeps whatever the reused view last showed.
        if (entity == null) {
            return;
        }

        MaterialCardView card = (MaterialCardView) helper.getView(R.id.card);
        TextView tag = helper.getView(R.id.tag);
        ImageView imag_thumb = (ImageView) helper.getView(R.id.thumb_ima);

        // An empty tag collection hides the label. Otherwise the label shows the collection's
        // toString text as is.
        if (entity.getTag().size() == 0) {
            tag.setVisibility(View.INVISIBLE);
        } else {

            String txttag = entity.getTag().toString();
            tag.setText(txttag);
            tag.setVisibility(View.VISIBLE);
        }

        // thumbnail(0.1f) first shows a copy at one tenth of the size while the full image loads.
        // centerCrop fills the view, and IMMEDIATE asks Glide to run this request ahead of
        // lower-priority ones.
        Glide.with(getContext()).load(entity.getThumb())
                .thumbnail(0.1f)
                .centerCrop()
                .priority(Priority.IMMEDIATE)
                .into(imag_thumb);

    }
}
