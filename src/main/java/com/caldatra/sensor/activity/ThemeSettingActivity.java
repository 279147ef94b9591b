/*
 * Lets the user pick an icon color and a background theme and saves both through ShareThemeUtils.
 * onCreate sets the layout and attaches onViewClicked to twelve swatch views. It then reads the
 * stored color and background and reapplies them. Seven swatches pass a color name to
 * applyIconColor and five pass a background type from 0 to 4 to applyTheme; each method saves the
 * choice and updates the views at once.
 */
package com.caldatra.sensor.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belrovio.utils.sp.ShareThemeUtils;
import cn.belrovio.widget.color.ColorImageView;
import cn.belrovio.widget.color.ColorLinearLayoutCompat;
import cn.belrovio.widget.color.ColorTextView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

public class ThemeSettingActivity extends BaseActivity {
  public String TAG = ThemeSettingActivity.class.getSimpleName();
  public Context context;
  @BindView(R.id.root_view)
  public ColorLinearLayoutCompat rootView;
  @BindView(R.id.play_iv)
  public ColorImageView playIv;
  @BindView(R.id.back_btn)
  public ColorImageView backBtn;
  @BindView(R.id.title_tv)
  public ColorTextView titleTv;



  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_theme_setting);
    // context must be set here, before the ShareThemeUtils reads and applyIconColor below use it.
    context = this;
    findViewById(R.id.iv_blue).setOnClickListener(this::onViewClicked);
    findViewById(R.id.iv_gold).setOnClickListener(this::onViewClicked);
    findViewById(R.id.iv_red).setOnClickListener(this::onViewClicked);
    findViewById(R.id.iv_white).setOnClickListener(this::onViewClicked);
    findViewById(R.id.iv_green).setOnClickListener(this::onViewClicked);
    findViewById(R.id.iv_light_blue).setOnClickListener(this::onViewClicked);
    findViewById(R.id.iv_orange).setOnClickListener(this::onViewClicked);
    findViewById(R.id.iv_none).setOnClickListener(this::onViewClicked);
    findViewById(R.id.iv_blue1).setOnClickListener(this::onViewClicked);
    findViewById(R.id.iv_green1).setOnClickListener(this::onViewClicked);
    findViewById(R.id.iv_pink).setOnClickListener(this::onViewClicked);
    findViewById(R.id.iv_yellow).setOnClickListener(this::onViewClicked);
    setupTitle();



    // Reapplying the stored values also writes them back unchanged, since both apply methods save
    // whatever they are given.
    String iconColor = ShareThemeUtils.getIconColor(context);
    applyIconColor(iconColor);
    applyTheme(ShareThemeUtils.getBackground(context));
    setupBackButton();
    titleTv.setVisibility(View.VISIBLE);
    titleTv.setText(getTitle());
  }

  /**
   * The annotation lists no ids, so clicks arrive here only through the listeners set in onCreate.
   */
  @OnClick({})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_blue:
        applyIconColor("blue");
        break;
      case R.id.iv_gold:
        applyIconColor("gold");
        break;
      case R.id.iv_red:
        applyIconColor("red");
        break;
      case R.id.iv_white:
        applyIconColor("white");
        break;
      case R.id.iv_green:
        applyIconColor("green");
        break;
      case R.id.iv_light_blue:
        applyIconColor("light_blue");
        break;
      case R.id.iv_orange:
        applyIconColor("orange");
        break;
      case R.id.iv_none:
        applyTheme(0);
        break;
      case R.id.iv_blue1:
        applyTheme(1);
        break;
      case R.id.iv_green1:
        applyTheme(2);
        break;
      case R.id.iv_pink:
        applyTheme(3);
        break;
      case R.id.iv_yellow:
        applyTheme(4);
        break;
    }
  }

  /**
   * Saves the color name before calling resume() on the play icon, back button and title, the
   * colored views bound in this activity.
   */
  public final void applyIconColor(String colorValue) {



    ShareThemeUtils.setIconColor(context,colorValue);


    playIv.resume();
    backBtn.resume();
    titleTv.resume();
  }

  /**
   * Types 1 to 4 choose their own drawable, and anything else, including 0, falls back to the
   * default. The number is saved as given, so applyTheme(7) shows the default background yet
   * stores 7.
   */
  public final void applyTheme(int type){
    if (type == 1) {
      rootView.setBackgroundResource(R.drawable.bg_theme_blue);
    } else if (type == 2) {
      rootView.setBackgroundResource(R.drawable.bg_theme_green);
    } else if(type == 3){
      rootView.setBackgroundResource(R.drawable.bg_theme_pink);
    } else if(type == 4){
      rootView.setBackgroundResource(R.drawable.bg_theme_yellow);
    } else {
      rootView.setBackgroundResource(R.drawable.bg_theme_default);
    }

    ShareThemeUtils.setBackground(this,type);

  }



}
