package com.caldatra.sensor.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.Arrays;

import cn.belrovio.widget.edittext.InputFilterUtils;

/**
 * 自定义添加EditText 限制不能输入表情 插入表情
 */
@SuppressLint("AppCompatCustomView")
public class NoEmojiEditText extends EditText {

  public NoEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    applyEmojiFilter(context);
  }

  public NoEmojiEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyEmojiFilter(context);
  }

  public NoEmojiEditText(Context paramContext) {
    super(paramContext);
    applyEmojiFilter(paramContext);
  }

  public final void applyEmojiFilter(Context context) {
    // setFilters replaces any filters set earlier, so the existing ones (including one from
    // android:maxLength in XML) are carried over. All three constructors call this method.
    InputFilter[] existing = getFilters();
    InputFilter[] filters = Arrays.copyOf(existing, existing.length + 1);
    filters[existing.length] = InputFilterUtils.getInputFilter(context);
    setFilters(filters);
  }
}
