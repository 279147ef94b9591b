/*
 * Builds the settings screen: a channel label, a banner that opens the channel web address, and
 * ten tap targets that each open another screen. initView2 binds the views and keeps the activity
 * as context, then initView writes the channel text to the match button and installs the banner
 * click handler. onViewClicked maps the ten ids to the open methods. Five of them start activities
 * by action string through context, and five by explicit class through the fragment.
 */
package com.caldatra.sensor.fragment.mine;

import com.caldatra.sensor.R;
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

public class SettingFragment extends LazyLoadFragment {

    public String tag3 = SettingFragment.class.getSimpleName();

    public View rootView;

    @BindView(R.id.setting_banner)
    public Banner banner;

    @BindView(R.id.setting_app_info)
    public MarqueeAnimTextView appInfo;

    @BindView(R.id.show_image1)
    public LinearLayout showImage1;
    @BindView(R.id.setting_iv)
    public ShapeableImageView settingIv;
    @BindView(R.id.setting_tv)
    public TextView settingTv;

    @BindView(R.id.show_image3)
    public LinearLayout showImage3;
    @BindView(R.id.setting_about_iv)
    public ShapeableImageView aboutIv;
    @BindView(R.id.setting_about_tv)
    public TextView aboutTv;
    @BindView(R.id.setting_store_iv)
    public ShapeableImageView storeIv;
    @BindView(R.id.setting_store_tv)
    public TextView storeTv;
    @BindView(R.id.show_image2)
    public LinearLayout showImage2;
    @BindView(R.id.setting_match_button)
    public MatchButton matchButton;

    /**
     * This is the activity captured in initView2; the action-based open methods start activities
     * through it, so they need initView2 to have run first.
     */
    public Context context;

    @Override
    public void initView2(View rootView, Bundle savedInstanceState) {
        this.rootView = rootView;

        ButterKnife.bind(this,rootView);

        this.context = getActivity();

        initView();

    }

    /**
     * These are implicit intents named only by an action string; starting one fails unless some
     * activity declares that action.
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
        // With no channel URL, the button falls back to a fixed name; in both branches, the same
        // text is set again 500 ms later on the current thread's looper.
        if (!url.isEmpty()) {
            matchButton.setText(url);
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
                // The channel URL is read again on each click, so a value changed after initView
                // is the one used.
                if (!SharePojieUtils.getInstance().getChannelUrl().isEmpty()) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        String url = SharePojieUtils.getInstance().getChannelUrl();
                        // One host, matched ignoring case, gets "/sensors" appended before the
                        // scheme check.
                        if (url.equalsIgnoreCase("www.pgyer.com")) {
                            url = url + "/sensors";
                        }
                        if (!url.regionMatches(true, 0, "https://", 0, 8)
                                && !url.regionMatches(true, 0, "http://", 0, 7)) {
                            url = "https://" + url;
                        }
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        // Any exception, such as no app being able to handle the view intent, is
                        // caught, and the tap then does nothing.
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

        // banner is null until ButterKnife has bound the views in initView2.
        if (banner != null) {
            SharePreBannerUtils.getShareInt(context, SharePreBannerUtils.Key.bannerIndex);
        }
    }

    @OnClick({R.id.show_image1, R.id.show_image2, R.id.show_image3, R.id.show_image4, R.id.show_image5, R.id.show_image6, R.id.show_image7, R.id.show_image8,
            R.id.show_image9, R.id.show_image10})
    public void onViewClicked(View view) {
        // Each of the ten bound ids selects one open method; the order of the cases has no effect.
        switch (view.getId()) {
            case R.id.show_image1:
                openThemeSetting();
                break;
            case R.id.show_image10:
                openHelpBook();
                break;
            case R.id.show_image2:
                openAboutUs();
                break;
            case R.id.show_image3:
                openPermissionList();
                break;
            case R.id.show_image4:
                openEffectActivity();
                break;
            case R.id.show_image5:
                openUpdateNotice();
                break;
            case R.id.show_image6:
                openOfficeNotice();
                break;
            case R.id.show_image7:
                openFeedBack();
                break;
            case R.id.show_image8:
                openShareSkill();
                break;
            case R.id.show_image9:
                openAppStore();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initArguments() {

    }

    @Override
    public void initData() {

    }

    /**
     * The explicit-class openers start through the fragment's startActivity, using context only to
     * build the component.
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
