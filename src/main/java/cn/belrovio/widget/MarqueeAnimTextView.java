package cn.belrovio.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** One-line text that scrolls (marquee) when it is too long, without needing focus. */
public class MarqueeAnimTextView extends AppCompatTextView {
    public MarqueeAnimTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
