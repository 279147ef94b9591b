/*
 * Animated page. initView2 binds four stacked images and a text switcher, starts an endless
 * rotation on each image, and fills the switcher with shuffled text from ZhouYiUtils. The four
 * animators are kept in fields so that onDestroy can cancel any that are still running. The layout
 * comes from getLayoutId.
 */
package com.caldatra.sensor.fragment.third;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.widget.TextSwitcherView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.LazyLoadFragment;
import com.caldatra.sensor.utils.ZhouYiUtils;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TenFragment extends LazyLoadFragment {


    public String tag = TenFragment.class.getSimpleName();
    @BindView(R.id.big_bg)
    public ImageView bigBg;
    @BindView(R.id.middle_bg)
    public ImageView middleBg;
    @BindView(R.id.small_bg)
    public ImageView smallBg;
    @BindView(R.id.textSwitcher)
    public TextSwitcher textSwitcher;
    @BindView(R.id.center_bg)
    public ShapeableImageView centerBg;
    public View rootView;
    public Context context;

    /**
     * Each animator is created in initView2 and stays null until then, which is why onDestroy
     * checks for null.
     */
    public ObjectAnimator bigBgAnimator;
    public ObjectAnimator middleBgAnimator;
    public ObjectAnimator smallBgAnimator;
    public ObjectAnimator centerBgAnimator;

    public List<String> textList = new ArrayList<>();
    public ZhouYiUtils zhouYiHelper = new ZhouYiUtils();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ten;
    }

    @Override
    public void initView2(View rootView, Bundle savedInstanceState) {
        this.rootView = rootView;
        ButterKnife.bind(this, rootView);
        context = getActivity();
        // Big and small turn toward -360 (counter-clockwise) while middle and center turn toward
        // 360, so the directions alternate in that order. Each full turn takes 5000 ms.
        bigBgAnimator = ObjectAnimator.ofFloat(bigBg, "rotation", 0f, -360f);
        bigBgAnimator.setDuration(5000);
        // Animation.INFINITE is -1, the same value ValueAnimator uses for endless repeats. The
        // linear interpolator keeps the speed constant, and because 0 and 360 degrees are the same
        // angle, each restart shows no jump or slowdown.
        bigBgAnimator.setRepeatCount(Animation.INFINITE);
        bigBgAnimator.setInterpolator(new LinearInterpolator());
        bigBgAnimator.start();

        middleBgAnimator = ObjectAnimator.ofFloat(middleBg, "rotation", 0f, 360f);
        middleBgAnimator.setDuration(5000);
        middleBgAnimator.setRepeatCount(Animation.INFINITE);
        middleBgAnimator.setInterpolator(new LinearInterpolator());
        middleBgAnimator.start();

        smallBgAnimator = ObjectAnimator.ofFloat(smallBg, "rotation", 0f, -360f);
        smallBgAnimator.setDuration(5000);
        smallBgAnimator.setRepeatCount(Animation.INFINITE);
        smallBgAnimator.setInterpolator(new LinearInterpolator());
        smallBgAnimator.start();

        centerBgAnimator = ObjectAnimator.ofFloat(centerBg, "rotation", 0f, 360f);
        centerBgAnimator.setDuration(5000);
        centerBgAnimator.setRepeatCount(Animation.INFINITE);
        centerBgAnimator.setInterpolator(new LinearInterpolator());
        centerBgAnimator.start();

        setupTextSwitcher();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initArguments() {

    }

    public final void setupTextSwitcher() {
        // Shuffles the returned list in place, so the text order differs each time this setup
        // runs.
        textList = zhouYiHelper.getTestList();
        Collections.shuffle(textList);
        // 提供文字容器
        textSwitcher.setFactory(this::createTextView);
        TextSwitcherView tutor = new TextSwitcherView(textSwitcher, textList);
        tutor.create();

    }

    /**
     * Builds the switcher's child views as centered 30 sp text in the theme color. setFactory
     * calls this once for each of the switcher's two children, so both children look the same.
     */
    private View createTextView() {
        TextView textView = new TextView(context);
        textView.setTextSize(30);
        textView.setTextColor(getResources().getColor(R.color.theme_color));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }


    @Override
    public void onDestroy() {
        // 清理动画
        if (bigBgAnimator != null) {
            // Infinite animators run until they are cancelled, so each running one is stopped
            // before the fragment goes away. The null checks cover a fragment destroyed before
            // initView2 created the animators.
            if (bigBgAnimator.isRunning()) {
                bigBgAnimator.cancel();
            }
        }
        if (middleBgAnimator != null) {
            if (middleBgAnimator.isRunning()) {
                middleBgAnimator.cancel();
            }
        }
        if (smallBgAnimator != null) {
            if (smallBgAnimator.isRunning()) {
                smallBgAnimator.cancel();
            }
        }
        if (centerBgAnimator != null) {
            if (centerBgAnimator.isRunning()) {
                centerBgAnimator.cancel();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
