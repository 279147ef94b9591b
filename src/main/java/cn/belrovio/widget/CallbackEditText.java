package cn.belrovio.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** EditText that reports its length and text after every change. */
public class CallbackEditText extends AppCompatEditText {
    private LengthCallBack lengthCallBack;

    public interface LengthCallBack {
        void onLength(int length, String content);
    }

    public CallbackEditText(Context context) {
        super(context);
        init();
    }

    public CallbackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (lengthCallBack != null) {
                    lengthCallBack.onLength(s.length(), s.toString());
                }
            }
        });
    }

    public void setLengthCallBack(LengthCallBack lengthCallBack) {
        this.lengthCallBack = lengthCallBack;
    }
}
