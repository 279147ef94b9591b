package com.caldatra.sensor.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

/**
 * 每日早报: today's news digest, published as one long picture by the web API that the app's other
 * online tools use (api.vvhan.com). Needs the network; a failed load says so and a tap retries.
 */
public class DayNewsActivity extends BaseActivity {

    public static final String NEWS_URL = "https://api.vvhan.com/api/60s";

    public ImageView newsImage;
    public TextView stateText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_news);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        newsImage = findViewById(R.id.news_image);
        stateText = findViewById(R.id.news_state);
        stateText.setOnClickListener(v -> loadNews());
        loadNews();
    }

    public void loadNews() {
        stateText.setText("加载中…");
        stateText.setVisibility(View.VISIBLE);
        Glide.with(this).load(NEWS_URL).diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        stateText.setText("加载失败，请检查网络后点击重试");
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        stateText.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(newsImage);
    }
}
