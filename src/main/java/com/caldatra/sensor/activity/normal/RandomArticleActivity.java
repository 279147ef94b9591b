package com.caldatra.sensor.activity.normal;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

/**
 * 随机一文: shows one article, its title in the title bar, then author and text. The articles come
 * from an online service (catalog cloud=1) that the source does not name, so the screen says that
 * none can be loaded.
 */
public class RandomArticleActivity extends BaseActivity {
    @BindView(R.id.root)
    public ViewGroup root;
    // The binding's R.id.title is the title bar's text view.
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.subtitle)
    public TextView subtitle;
    @BindView(R.id.content)
    public TextView content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_article);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        subtitle.setText("");
        content.setText("文章服务暂不可用");
    }
}
