/*
 * Lists bundled games, each row with a name and one of four icons chosen by position. A tap opens
 * the game from the app's asset folder in GameWebViewActivity, passing the item's name and
 * direction.
 */
package com.caldatra.sensor.adapter;

import com.caldatra.sensor.R;
import java.util.ArrayList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrovio.model.GameEntity;

import com.caldatra.sensor.activity.GameWebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GameListViewAdapter extends BaseQuickAdapter<GameEntity, BaseViewHolder> {

    public GameListViewAdapter() {
        super(R.layout.item_game_list);

    }

    @Override
    public void convert(BaseViewHolder helper, final GameEntity item) {
        TextView nameTV = helper.getView(R.id.name);
        nameTV.setText(item.getName());

        int position = getItemPosition(item);
        ImageView mImageView = helper.getView(R.id.iv_icon);
        // Icons cycle every four rows by position modulo 4: position 5 leaves remainder 1 and gets
        // icon b. A position of -1 gives remainder -1, matches no branch, and leaves the previous
        // icon in place.
        if((position%4)==0){
            mImageView.setImageResource(R.mipmap.game_icon_a);
        }else if((position%4)==1){
            mImageView.setImageResource(R.mipmap.game_icon_b);
        }else if((position%4)==2){
            mImageView.setImageResource(R.mipmap.game_icon_c);
        }else if((position%4)==3){
            mImageView.setImageResource(R.mipmap.game_icon_d);
        }


        View openWith = helper.getView(R.id.root_layout);
        openWith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = "file:///android_asset/game/"+ item.getUrl();
                GameWebViewActivity.launch(getContext(),item.getName(),path,item.getDirection());
            }
        });

    }
}
