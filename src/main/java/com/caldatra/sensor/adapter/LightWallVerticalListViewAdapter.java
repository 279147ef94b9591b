/*
 * Shows vertical wallpapers as image-only rows. On every bind, convert reads the stored imageType
 * setting through SPUtil to choose between the item's thumbnail and its full image.
 */
package com.caldatra.sensor.adapter;

import com.caldatra.sensor.R;
import java.util.List;
import android.view.View;

import com.caldatra.sensor.okhttp.wall.LightCategoryVerticalRes;
import com.caldatra.sensor.utils.SPUtil;
import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;

import imageloader.ImageLoader;
import imageloader.ImageRequest;

public class LightWallVerticalListViewAdapter extends BaseQuickAdapter<LightCategoryVerticalRes.VerticalBean, BaseViewHolder> {


    public LightWallVerticalListViewAdapter() {
        super(R.layout.item_light_wall_vertical);
    }

    /**
     * A null item returns early and leaves the image view as it was.
     */
    @Override
    public void convert(BaseViewHolder helper, LightCategoryVerticalRes.VerticalBean item) {
        if (item == null) {
            return;
        }
        View imageLayout = helper.getView(R.id.root_layout);
        // Only the exact stored string "0" selects the thumbnail; with no value stored, the
        // default does not equal "0" and the full image loads. The thumbnail is loaded without a
        // preview, while the full image first shows a tenth-size thumbnail; both crop to fill and
        // use immediate priority.
        ShapeableImageView imageView = imageLayout.findViewById(R.id.wall_image);
        //imageType为"0"时加载thumb，否则加载img
        if(SPUtil.get("imageType","").equals("0")) {
            ((ImageRequest) ((ImageRequest) ImageLoader.with(getContext())
                    .load(item.getThumb())
                    .centerCrop())
                    .priority(Priority.IMMEDIATE))
                    .into(imageView);
        }else {
            ((ImageRequest) ((ImageRequest) ImageLoader.with(getContext())
                    .load(item.getImg())
                    .thumbnail(0.1f)
                    .centerCrop())
                    .priority(Priority.IMMEDIATE))
                    .into(imageView);
        }

    }
}
