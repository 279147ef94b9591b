/*
 * Binds sensor entities into item_wiki rows with a title and one of four rotating images, and
 * makes a tap open the entity's bundled page in GameWebViewActivity.
 */
package com.caldatra.sensor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrovio.model.SensorEntity;

import com.caldatra.sensor.R;
import com.caldatra.sensor.activity.GameWebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WikiListViewAdapter extends BaseQuickAdapter<SensorEntity, BaseViewHolder> {
    public WikiListViewAdapter() {

        super(R.layout.item_wiki);
    }

    @Override
    public void convert(BaseViewHolder helper, SensorEntity entity) {
        ((TextView) helper.getView(R.id.title)).setText(entity.getName());
        // The image follows the entity's index in the list: index 5 gives 5 % 4 = 1 and shows
        // scene2.
        int nowindex = this.getItemPosition(entity);
        ImageView img = (ImageView) helper.getView(R.id.image);
        // cycle through four images by item position
        if (nowindex % 4 == 0) {
            img.setImageResource(R.mipmap.scene1);
        } else if (nowindex % 4 == 1) {
            img.setImageResource(R.mipmap.scene2);
        } else if (nowindex % 4 == 2) {
            img.setImageResource(R.mipmap.scene3);
        } else if (nowindex % 4 == 3) {
            img.setImageResource(R.mipmap.scene4);
        }
        helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "file:///android_asset/wiki/"+entity.getHelpPath();
                GameWebViewActivity.launch(getContext(), entity.getName(), url, 1);
            }
        });
    }

}
