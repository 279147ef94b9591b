/*
 * Multi-line text box for notes of at most 30 characters that rejects any insert matching an emoji
 * pattern. Its text size is taken from DisplayConfig when it is built, and each time it becomes
 * visible its text is cleared and a hint is shown. Focus changes go to a FocusChangeListener. An
 * input connection wrapper reports each finishComposingText call from the input method to an
 * OnFinishComposingListener, so callers learn when composed input, such as Chinese from an IME, is
 * committed.
 */
package com.caldatra.sensor.widget;

import focus.FocusChangeListener;

import display.DisplayConfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.Toast;

import com.caldatra.sensor.R;

import java.util.regex.Pattern;

@SuppressLint("AppCompatCustomView")
public class EditNoteText extends EditText {

    public static final String TAG = EditNoteText.class.getSimpleName();
    public FocusChangeListener focusChangeListener;

    public Context context;
    public OnFinishComposingListener composingListener;

    /**
     * Start position kept for callers; nothing in this class reads it.
     */
    public float startX;
    public float startY;
    /**
     * Within this class only setColor writes this field, and it applies the same value as the text
     * color.
     */
    public int color = Color.BLACK;

    public EditNoteText(Context context) {
        super(context);
        // initView runs after super(), by which point the field initializers for textWatcher and
        // emojiFilter have run, so both are non-null when registered.
        this.initView();
    }

    public EditNoteText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView();

    }

    public EditNoteText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }


    public void initView() {
        // The size is baseSize times the scale that DrawViewer.onDraw last wrote, truncated to int
        // and taken as scaled pixels; 14 × 1.5 gives 21. It is read only here, so later zoom
        // changes do not resize this box.
        this.setTextSize((int) (DisplayConfig.baseSize * DisplayConfig.scale));//设置编辑框内字体大小
        this.addTextChangedListener(textWatcher);
        // Filters run in array order, so the emoji check sees each insert before the 30-character
        // cap trims it.
        this.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(30)});//表情过滤器
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setBackgroundResource(R.drawable.mark_text_bg);
        this.setSingleLine(false);
        this.setCursorVisible(true);
        this.setTextColor(getResources().getColor(R.color.red));
        requestFocus();
        this.setIncludeFontPadding(false);
    }

    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence arg0, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable arg0) {
        }
    };

    //表情过滤器
    public InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile(
                "(?:[\uD83C\uDF00-\uD83D\uDDFF]|[\uD83E\uDD00-\uD83E\uDDFF]|" +
                        "[\uD83D\uDE00-\uD83D\uDE4F]|[\uD83D\uDE80-\uD83D\uDEFF]|" +
                        "[\u2600-\u26FF]\uFE0F?|[\u2700-\u27BF]\uFE0F?|\u24C2\uFE0F?|" +
                        "[\uD83C\uDDE6-\uD83C\uDDFF]{1,2}|" +
                        "[\uD83C\uDD70\uD83C\uDD71\uD83C\uDD7E\uD83C\uDD7F\uD83C\uDD8E\uD83C\uDD91-\uD83C\uDD9A]\uFE0F?|" +
                        "[#*0-9]\uFE0F?\u20E3|[\u2194-\u2199\u21A9-\u21AA]\uFE0F?|[\u2B05-\u2B07\u2B1B\u2B1C\u2B50\u2B55]\uFE0F?|" +
                        "[\u2934\u2935]\uFE0F?|[\u3030\u303D]\uFE0F?|[\u3297\u3299]\uFE0F?|" +
                        "[\uD83C\uDE01\uD83C\uDE02\uD83C\uDE1A\uD83C\uDE2F\uD83C\uDE32-\uD83C\uDE3A\uD83C\uDE50\uD83C\uDE51]\uFE0F?|" +
                        "[\u203C\u2049]\uFE0F?|[\u25AA\u25AB\u25B6\u25C0\u25FB-\u25FE]\uFE0F?|" +
                        "[\u00A9\u00AE]\uFE0F?|[\u2122\u2139]\uFE0F?|\uD83C\uDC04\uFE0F?|\uD83C\uDCCF\uFE0F?|" +
                        "[\u231A\u231B\u2328\u23CF\u23E9-\u23F3\u23F8-\u23FA]\uFE0F?)",
                Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The pattern is searched across the whole source, not just start to end. Any match
            // rejects the entire insert by returning an empty string, so pasted text containing
            // one emoji is dropped completely, while returning null keeps the input unchanged.
            if (emoji.matcher(source).find()) {
                Toast.makeText(getContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                return "";
            }
            return null;
        }
    };

    public FocusChangeListener getmOnFocusChangeListener() {
        return focusChangeListener;
    }

    public void setmOnFocusChangeListener(FocusChangeListener mOnFocusChangeListener) {
        this.focusChangeListener = mOnFocusChangeListener;
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // super runs first, so the view's own focus handling is finished before the listener is
        // told.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (null != focusChangeListener) {
            focusChangeListener.onFocusChange(focused);
        }

    }

    /**
     * 文本框开始位置
     */
    public float getStartX() {
        return startX;
    }

    public void setStartX(float startX) {
        this.startX = startX;
    }

    public float getStartY() {
        return startY;
    }

    public void setStartY(float startY) {
        this.startY = startY;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // changedView may be this view or an ancestor; either way, becoming visible resets the
        // text to empty and shows the hint, so each showing starts a new note.
        if (visibility == View.VISIBLE) {
            this.setText("");
            setHint("请输入文字");
        }
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        setTextColor(color);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Every connection handed to the input method is wrapped, with mutable false, so that
        // composing commits can be observed.
        return new ComposingInputConnection(super.onCreateInputConnection(outAttrs), false);
    }

    /**
     * 中文输入监听，输入完成/手动提交
     */
    public void setOnFinishComposingListener(OnFinishComposingListener composingListener) {
        this.composingListener = composingListener;
    }

    public interface OnFinishComposingListener {
        void onFinishComposing();
    }

    /**
     * An inner, not static, class, so it reads the outer view's composingListener at call time; a
     * listener set after the connection was created is still used.
     */
    public class ComposingInputConnection extends InputConnectionWrapper {

        public ComposingInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean finishComposingText() {
            // The superclass call runs first, so the composed text is committed before the
            // listener fires; its result is returned as is, and the listener fires whether or not
            // the call succeeded.
            boolean b = super.finishComposingText();
            if (composingListener != null) {
                composingListener.onFinishComposing();
            }
            return b;
        }
    }

}
