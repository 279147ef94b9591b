package com.caldatra.sensor.adapter;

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
        super(2131558679);

    }

    @Override
    public void convert(BaseViewHolder helper, final GameEntity item) {
        TextView nameTV = helper.getView(2131362670);
        nameTV.setText(item.getName());

        // The icon cycles through four images by position. Positions 0, 4 and 8 share one, 1, 5
        // and 9 share the next, and so on.
        int position = getItemPosition(item);
        ImageView mImageView = helper.getView(2131362402);
        if((position%4)==0){
            mImageView.setImageResource(2131689591);
        }else if((position%4)==1){
            mImageView.setImageResource(2131689592);
        }else if((position%4)==2){
            mImageView.setImageResource(2131689550);
        }else if((position%4)==3){
            mImageView.setImageResource(2131689589);
        }


        View openWith = helper.getView(2131362831);
        openWith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = "file:///android_asset/game/"+ item.getUrl();
                GameWebViewActivity.launch(getContext(),item.getName(),path,item.getDirection());
            }
        });

    }
}
