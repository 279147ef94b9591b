/*
 * Shows wallpaper categories as cards with a name and a cover image. convert binds each card and
 * sets its click listener. startDetailActivity builds the intent that carries the category's name
 * and id to LightWallpaperDetailActivity.
 */
package com.caldatra.sensor.adapter;

import com.caldatra.sensor.R;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldatra.sensor.okhttp.wall.LightCategoryRes;
import com.caldatra.sensor.photo.LightWallpaperDetailActivity;
import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.card.MaterialCardView;

import imageloader.ImageLoader;
import imageloader.ImageRequest;

public class LightWallListViewAdapter extends BaseQuickAdapter<LightCategoryRes.CategoryBean, BaseViewHolder> {


    public LightWallListViewAdapter() {
        super(R.layout.item_light_wall);

    }

    /**
     * The cover loads with a tenth-size thumbnail shown first and at immediate priority.
     * centerCrop fills the card and may cut the edges of the image.
     */
    @Override
    public void convert(BaseViewHolder helper, LightCategoryRes.CategoryBean item) {
        // A null item returns before any text, image or click listener is set on the card.
        if (item == null) {
            return;
        }
        MaterialCardView
                mMaterialCardView = helper.getView(R.id.card_view);
        TextView nameTV = helper.getView(R.id.wall_name);
        ImageView imageView = helper.getView(R.id.wall_image);
        nameTV.setText(item.getName());

        ((ImageRequest) ((ImageRequest) ImageLoader.with(getContext())
                .load(item.getCover())
                .thumbnail(0.1f)
                .centerCrop())
                .priority(Priority.IMMEDIATE))
                .into(imageView);
        // A new lambda is set on each bind, so a recycled card always opens the category it
        // currently shows.
        mMaterialCardView.setOnClickListener(v -> startDetailActivity(item, v));

    }

    /**
     * The name travels under the key "bt" and the id under "id". The detail activity has to read
     * the same keys, so renaming either one here cuts that link.
     */
    private void startDetailActivity(LightCategoryRes.CategoryBean item, View view) {
        Intent intent = new Intent();
        intent.setClass(getContext(), LightWallpaperDetailActivity.class);
        intent.putExtra("bt", item.getName());
        intent.putExtra("id",item.getId());
        getContext().startActivity(intent);

    }


}
