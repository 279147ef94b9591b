/*
 * Shows app entries in a list, binding each row's text, avatar, star rating and scrolling
 * description from the entry. A tap on the row opens the entry's URL in CommonWebViewActivity when
 * the entry is marked finished, and otherwise shows a short toast saying the function is
 * unavailable. setData swaps the whole list through BaseQuickAdapter.setList.
 */
package com.caldatra.sensor.adapter;

import com.caldatra.sensor.R;
import java.util.List;
import imageutil.ResourceReleaser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belrovio.model.AppEntity;
import cn.belrovio.utils.ToastUitls;
import cn.belrovio.widget.MarqueeAnimTextView;
import cn.belrovio.widget.StarRatingBar;

import com.caldatra.sensor.activity.CommonWebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AppListViewAdapter extends BaseQuickAdapter<AppEntity, BaseViewHolder> {

    public AppListViewAdapter() {
        super(R.layout.item_app_list);

    }

    @Override
    public void convert(BaseViewHolder helper, final AppEntity item) {
        TextView nameTV = helper.getView(R.id.name);
        nameTV.setText(item.getName());

        ImageView avatar = helper.getView(R.id.iv_avatar);
        //加载头像
        ResourceReleaser.loadImage(getContext(), item.getAvatar(), R.drawable.image_placeholder, avatar);

        StarRatingBar starRatingBar= helper.getView(R.id.star_bar);
        // The hots value is cast to float before dividing by 10, so the fraction is kept: hots 35
        // gives 3.5 stars rather than 3.
        starRatingBar.setStar(((float) item.getHots()/10));

        MarqueeAnimTextView mMarqueeAnimTextView = helper.getView(R.id.description);
        mMarqueeAnimTextView.setText(item.getDescription());

        TextView updateTimeTV = helper.getView(R.id.update_time);
        updateTimeTV.setText(item.getUpdate_time());

        TextView versionTV = helper.getView(R.id.version_tv);
        versionTV.setText(item.getVersion());

        View openWith = helper.getView(R.id.root_layout);
        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so the captured final item always matches what the row shows.
        openWith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only finish == 1 opens the page; every other value, including 0, shows the
                // unavailable toast instead.
                if(item.getFinish()==1) {
                    CommonWebViewActivity.start(getContext(), item.getName(), item.getUrl());
                }else {

                    ToastUitls.showShortToast(getContext(),getContext().getString(R.string.function_unavailable));
                }
            }
        });

    }

    /**
     * Replaces the shown entries with a copy of the given list.
     */
    public void setData(List<AppEntity> list) {
        setList(list);
    }
}
