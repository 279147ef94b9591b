/*
 * Shows the update notice: onCreate sets the layout, back button and title, then fills textView
 * with the text of a raw resource decoded with encoding. The back key is handled on its first
 * press only.
 */
package com.caldatra.sensor.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

import java.io.InputStream;

public class UpdateNoticeActivity extends BaseActivity {

  public String encoding = "utf-8";  // 字符编码

  @BindView(R.id.text_view)
  public TextView textView;

  // 读取Raw里的文件
  public String readNoticeText() {
    // Stays empty if opening or reading the resource throws. Otherwise the buffer is sized by
    // available() and filled with one read.
    String result = "";
    try {
      InputStream is = this.getResources().openRawResource(R.raw.update_notice);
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

    textView.setText(readNoticeText());


  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {//设置返回键
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      onBackPressed();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

}
