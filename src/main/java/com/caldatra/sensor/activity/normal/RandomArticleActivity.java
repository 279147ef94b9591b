package com.caldatra.sensor.activity.normal;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

import org.json.JSONObject;

import webrequest.WebRequest;

/**
 * 随机一文: shows one article, its title in the title bar, then author and text. The articles come
 * from an online service (catalog cloud=1) on api.vvhan.com; a tap on the text asks for another (or
 * again, when none came).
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
        content.setOnClickListener(v -> load());
        load();
    }

    public void load() {
        content.setText("加载中…");
        WebRequest.create(this, "https://api.vvhan.com/api/article").setCallback((response, e) -> {
            try {
                JSONObject article = new JSONObject(response).getJSONObject("data");
                title.setText(article.getString("title"));
                subtitle.setText(article.optString("author"));
                content.setText(article.getString("content"));
            } catch (Exception ex) {
                content.setText("文章加载失败，点击重试");
            }
        }).send();
    }
}
