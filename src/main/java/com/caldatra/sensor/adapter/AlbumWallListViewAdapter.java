/*
 * Binds album entries to a card row in a BaseQuickAdapter list: convert puts the album name in the
 * text view and loads the cover image into the image view. No click listener is set in this
 * adapter.
 */
package com.caldatra.sensor.adapter;

import com.caldatra.sensor.R;
import java.util.List;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldatra.sensor.okhttp.wall.AlbumWallPagerRes;
import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.card.MaterialCardView;

import imageloader.ImageLoader;
import imageloader.ImageRequest;

public class AlbumWallListViewAdapter extends BaseQuickAdapter<AlbumWallPagerRes.AlbumBean, BaseViewHolder> {



    public AlbumWallListViewAdapter() {
        super(R.layout.item_album_wall);

    }

    /**
     * A null entry returns early without touching the row's views. The cover is loaded with a
     * thumbnail at a tenth of full size shown first. fitCenter scales the whole image to fit
     * without cropping, and immediate priority lets these rows load ahead of lower-priority
     * requests.
     */
    @Override
    public void convert(BaseViewHolder helper, AlbumWallPagerRes.AlbumBean item) {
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
                .fitCenter())
                .priority(Priority.IMMEDIATE))

                .into(imageView);

    }
}
