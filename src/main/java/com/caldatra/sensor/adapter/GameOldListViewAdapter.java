/*
 * Lists games with a name and an avatar loaded from the entry. A tap launches GameWebViewActivity
 * with the entry's URL unchanged, but only when the entry is marked visible. setData replaces the
 * list through setList.
 */
package com.caldatra.sensor.adapter;

import com.caldatra.sensor.R;
import java.util.List;
import imageutil.ResourceReleaser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrovio.model.GameEntity;
import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.activity.GameWebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GameOldListViewAdapter extends BaseQuickAdapter<GameEntity, BaseViewHolder> {



    public GameOldListViewAdapter() {
        super(R.layout.item_game_old_list);

    }

    @Override
    public void convert(BaseViewHolder helper, final GameEntity item) {
        TextView nameTV = helper.getView(R.id.name);
        nameTV.setText(item.getName());

        ImageView avatar = helper.getView(R.id.iv_avatar);
        //加载头像
        ResourceReleaser.loadImage(getContext(), item.getAvatar(), R.drawable.image_placeholder, avatar);


        View openWith = helper.getView(R.id.root_layout);
        // The listener captures this bind's final item, and rebinding a recycled row sets a fresh
        // listener for the new item.
        openWith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only visible == 1 opens the game, and any other value shows the unavailable
                // toast. Unlike GameListViewAdapter, no asset prefix is added, so getUrl must
                // already be a complete address.
                if(item.getVisible() ==1) {
                    GameWebViewActivity.launch(getContext(),item.getName(),item.getUrl(),item.getDirection());
                }else {

                    ToastUitls.showShortToast(getContext(),getContext().getString(R.string.function_unavailable));
                }
            }
        });

    }

    /**
     * Replaces the shown entries with a copy of the given list.
     */
    public void setData(List<GameEntity> list) {
        setList(list);
    }
}
