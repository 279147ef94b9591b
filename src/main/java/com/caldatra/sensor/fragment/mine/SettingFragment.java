package com.caldatra.sensor.fragment.mine;

import util.ScreenUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.belrovio.utils.ShareAppUtils;
import cn.belrovio.utils.SharePojieUtils;
import cn.belrovio.utils.SharePreBannerUtils;
import cn.belrovio.widget.MarqueeAnimTextView;

import com.caldatra.sensor.activity.AboutUsActivity;
import com.caldatra.sensor.activity.AppStoreActivity;
import com.caldatra.sensor.activity.EffectActivity;
import com.caldatra.sensor.activity.ThemeSettingActivity;
import com.caldatra.sensor.activity.tools.PermissionListActivity;
import com.caldatra.sensor.base.LazyLoadFragment;
import com.caldatra.sensor.utils.SensorUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.roger.match.library.MatchButton;
import com.youth.banner.Banner;

/**
 * Settings page. Rows open sub-pages, and the banner opens the channel URL in a browser.
 */
public class SettingFragment extends LazyLoadFragment {

    public String tag3 = SettingFragment.class.getSimpleName();

    public View rootView;

    @BindView(2131361954)
    public Banner banner;

    @BindView(2131361928)
    public MarqueeAnimTextView appInfo;

    @BindView(2131362901)
    public LinearLayout showImage1;
    @BindView(2131362887)
    public ShapeableImageView settingIv;
    @BindView(2131362889)
    public TextView settingTv;

    @BindView(2131362904)
    public LinearLayout showImage3;
    @BindView(2131361849)
    public ShapeableImageView aboutIv;
    @BindView(2131361850)
    public TextView aboutTv;
    @BindView(2131362980)
    public ShapeableImageView storeIv;
    @BindView(2131362981)
    public TextView storeTv;
    @BindView(2131362903)
    public LinearLayout showImage2;
    @BindView(2131362574)
    public MatchButton matchButton;

    public Context context;

    @Override
    public void initView2(View rootView, Bundle savedInstanceState) {
        this.rootView = rootView;

        ButterKnife.bind(this,rootView);

        this.context = getActivity();

        initView();

    }

    /**
     * openFeedBack and the four methods below start activities by action name through context.
     * context is taken from getActivity() in initView2 and is null if the fragment was not
     * attached then.
     */
    public final void openFeedBack() {
        Intent intent = new Intent();
        intent.setAction("FeedBackActivity");
        context.startActivity(intent);
    }

    public final void openUpdateNotice() {
        Intent intent = new Intent();
        intent.setAction("UpdateNoticeActivity");
        context.startActivity(intent);
    }

    public final void openOfficeNotice() {
        Intent intent = new Intent();
        intent.setAction("OfficeNoticeActivity");
        context.startActivity(intent);
    }

    public final void openHelpBook() {
        Intent intent = new Intent();
        intent.setAction("HelpBookActivity");
        context.startActivity(intent);
    }

    public final void openShareSkill() {
        Intent intent = new Intent();
        intent.setAction("ShareSkillActivity");
        context.startActivity(intent);
    }


    public final void initView() {

        // 渠道名称处理
        final String url = SharePojieUtils.getInstance().getChannelUrl();
        // getChannelUrl() must not return null here, because isEmpty() is called on it.
        if (!url.isEmpty()) {
            matchButton.setText(url);
            // The same text is set again 500 ms later, posted through a Handler on the calling
            // thread's looper.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    matchButton.setText(url);
                }
            }, 500);
        }else{
            matchButton.setText("TaiChiTools");
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    matchButton.setText("TaiChiTools");
                }
            }, 500);
        }

        // 点击横幅打开渠道地址
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The channel URL is read again on every click, so a value changed after initView
                // is still used.
                if (!SharePojieUtils.getInstance().getChannelUrl().isEmpty()) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        String url = SharePojieUtils.getInstance().getChannelUrl();
                        // Only the bare host, compared ignoring case, gets "/sensors" appended. A
                        // URL that already has a path is left as is.
                        if (url.equalsIgnoreCase("www.pgyer.com")) {
                            url = url + "/sensors";
                        }
                        if (!url.regionMatches(true, 0, "https://", 0, 8)
                                && !url.regionMatches(true, 0, "http://", 0, 7)) {
                            url = "https://" + url;
                        }
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        // Any failure, such as no app handling the view intent, is swallowed, and
                        // the tap then does nothing.
                        startActivity(intent);
                    } catch (Exception ex) {

                    }
                }
            }
        });

        ScreenUtils.getScreenSize(context);

        SensorUtils.getInstance().getBitmapHash().size();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

        ShareAppUtils.getInstance().getAdvertiseList().size();

        if (banner != null) {
            SharePreBannerUtils.getShareInt(context, SharePreBannerUtils.Key.bannerIndex);
        }
    }

    /**
     * A clickable row needs its id both in this list and as a case in the switch below.
     */
    @OnClick({2131362901, 2131362903, 2131362904, 2131362905, 2131362906, 2131362907, 2131362908, 2131362909,
            2131362910, 2131362902})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131362901:
                openThemeSetting();
                break;
            case 2131362902:
                openHelpBook();
                break;
            case 2131362903:
                openAboutUs();
                break;
            case 2131362904:
                openPermissionList();
                break;
            case 2131362905:
                openEffectActivity();
                break;
            case 2131362906:
                openUpdateNotice();
                break;
            case 2131362907:
                openOfficeNotice();
                break;
            case 2131362908:
                openFeedBack();
                break;
            case 2131362909:
                openShareSkill();
                break;
            case 2131362910:
                openAppStore();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return 2131558661;
    }

    @Override
    public void initArguments() {

    }

    @Override
    public void initData() {

    }

    /**
     * This and the methods below use explicit class intents, unlike the action-name ones above.
     */
    public final void openEffectActivity(){
        Intent intent = new Intent();
        intent.setClass(context, EffectActivity.class);
        startActivity(intent);
    }

    public final void openThemeSetting(){
        Intent intent = new Intent();
        intent.setClass(context, ThemeSettingActivity.class);
        startActivity(intent);
    }

    public final void openAboutUs(){
        Intent intent = new Intent();
        intent.setClass(context, AboutUsActivity.class);
        startActivity(intent);
    }

    public final void openAppStore(){
        Intent intent = new Intent();
        intent.setClass(context, AppStoreActivity.class);
        startActivity(intent);
    }

    public final void openPermissionList(){
        Intent intent = new Intent();
        intent.setClass(context, PermissionListActivity.class);
        startActivity(intent);
    }

}
