/*
 * Binds scene entities into item_scene rows with a title and one of four rotating images. Each row
 * opens SceneWebViewActivity with the scene's name, url and direction.
 */
package com.caldatra.sensor.adapter;

import java.util.ArrayList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrovio.model.SceneEntity;

import com.caldatra.sensor.R;
import com.caldatra.sensor.activity.SceneWebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SceneListViewAdapter extends BaseQuickAdapter<SceneEntity, BaseViewHolder> {
    public SceneListViewAdapter() {

        super(R.layout.item_scene);
    }

    @Override
    public void convert(BaseViewHolder helper, SceneEntity entity) {
        ((TextView) helper.getView(R.id.title)).setText(entity.getName());
        // getItemPosition gives the entity's index in the adapter's list, so the image follows
        // position: index 6 gives 6 % 4 = 2 and shows scene3, and index 4 wraps back to scene1.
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
                // Nothing is stored in SensorUtils here; everything the page gets is passed as
                // launch arguments.
                SceneWebViewActivity.launch(getContext(), entity.getName(), entity.getUrl(),entity.getDirection());

            }
        });
    }
}
