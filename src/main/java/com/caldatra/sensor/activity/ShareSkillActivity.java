/*
 * Shows a text notice loaded from a raw resource. onCreate sets the layout, back button and title,
 * then compares the app channel with SharePojieUtils.specialChannel, ignoring case. That
 * comparison picks the special or the default notice file, and its decoded text goes into
 * textView.
 */
package com.caldatra.sensor.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import cn.belrovio.utils.SharePojieUtils;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

import java.io.InputStream;

public class ShareSkillActivity extends BaseActivity {

  public String encoding = "utf-8";  // 字符编码
  public static final String TAG = OfficeNoticeActivity.class.getSimpleName();



  @BindView(R.id.text_view)
  public TextView textView;

  // 读取Raw里的文件
  public String readDefaultNotice() {
    // Stays empty if opening or reading throws. Otherwise the buffer is sized by available(),
    // filled by one read and decoded with encoding.
    String result = "";
    try {
      InputStream is = this.getResources().openRawResource(R.raw.share_skill_default);
      int size = is.available();
      byte[] buffer = new byte[size];
      is.read(buffer);
      result = new String(buffer, encoding);
      is.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * Same steps as readDefaultNotice, but reading the special notice file.
   */
  public String readSpecialNotice() {
    String result = "";
    try {
      InputStream is = this.getResources().openRawResource(R.raw.share_skill_special);
      int size = is.available();
      byte[] buffer = new byte[size];
      is.read(buffer);
      result = new String(buffer, encoding);
      is.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notice_text);
    setupBackButton();
    setupTitle();


    if (SharePojieUtils.getInstance().getChannel().equalsIgnoreCase(SharePojieUtils.specialChannel)){

      textView.setText(readSpecialNotice());
    }else {
      textView.setText(readDefaultNotice());
    }




  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {//设置返回键
    // Only the first key-down of a back press (repeat count 0) calls onBackPressed and consumes
    // the event; repeats from a held key go to the default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      onBackPressed();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

}
