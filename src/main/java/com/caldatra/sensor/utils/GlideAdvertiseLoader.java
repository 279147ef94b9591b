/*
 * Banner image loader that expects each item to be an AdvertiseEntity. It loads the entity's
 * avatar URL into the ImageView through ResourceReleaser.loadImage and attaches a click that
 * either opens the entity's page in CommonWebViewActivity or shows a short toast. A null context
 * skips both the loading and the click, and any other item type fails the cast.
 */
package com.caldatra.sensor.utils;

import imageload.ResourceReleaser;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.belrovio.model.AdvertiseEntity;
import cn.belrovio.utils.ToastUitls;
import cn.belrovio.widget.utils.LogUtils;

import com.caldatra.sensor.activity.CommonWebViewActivity;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图广告加载
 */
public class GlideAdvertiseLoader extends ImageLoader {
    private String TAG = GlideAdvertiseLoader.class.getSimpleName();

    @Override
    public void displayImage(final Context context, Object path, ImageView imageView) {
        if (context == null)
            return;

        String url = ((AdvertiseEntity) path).getAvatar();
        LogUtils.d(TAG, "GlideImageLoader "+url);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        ResourceReleaser.loadImage(
                context
                , url
                , 2131230906
                , imageView
        );
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdvertiseEntity entity = (AdvertiseEntity) path;
                // Only finish equal to 1 opens the page, titled with the entity name; every other
                // value shows the toast instead.
                if (entity.getFinish()==1){
                    CommonWebViewActivity.start(context, entity.getName(), entity.getUrl());
                } else {
                    ToastUitls.showShortToast(context, context.getString(2131886150));
                }
            }
        });


    }
}
