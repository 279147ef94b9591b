/*
 * Shows a non-cancelable agreement dialog whose text turns two bracketed titles into colored,
 * underlined, clickable links. Each link starts an activity through the action
 * "AgreementActivity", with the tapped title in a "title" extra. The accept and decline buttons
 * report to an OnBtnClickListener with ARGEE_BTN_CLICK or NOT_ARGEE_BTN_CLICK and never dismiss
 * the dialog themselves. setOnBtnClickListener should be called before the dialog can be tapped.
 * applyRotation, DisplayNextView and SwapViews chain two animations on agreeTv to give a two-stage
 * 3D flip.
 */
package cn.belrovio.widget.dialogue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.belrovio.R;
import cn.belrovio.widget.Rotate3dAnimation;

public class ApreementDialogue extends Dialog {

    /**
     * Codes passed to OnBtnClickListener.onClick; the shown buttons send 3 (accept) and 4
     * (decline).
     */
    public static final int ARGEE_TEXT_CLICK = 1;
    public static final int SECRET_TEXT_CLICK = 2;
    public static final int ARGEE_BTN_CLICK = 3;
    public static final int NOT_ARGEE_BTN_CLICK = 4;

    private TextView agreeTv;
    private Context mContext;
    private OnBtnClickListener listener;
    /**
     * These four span bounds are static, so every instance shares them, and each initView call
     * recomputes them.
     */
    private static int START_AG;
    private static int END_AG;
    private static int START_SECRET;
    private static int END_SECRET;

    public ApreementDialogue(@NonNull Context context) {
        super(context);
        mContext = context;
    }


    public ApreementDialogue(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public ApreementDialogue(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogue_agreement);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView();
    }

    /**
     * Starts the first half of the flip on agreeTv around its current center, from start to end
     * degrees, over 500 ms with acceleration; fillAfter keeps the last angle until SwapViews
     * replaces the animation.
     */
    private void applyRotation(float start, float end) {
        // Find the center of the container
        final float centerX = agreeTv.getWidth() / 2.0f;
        final float centerY = agreeTv.getHeight() / 2.0f;

        // Create a new 3D rotation with the supplied parameter
        // The animation listener is used to trigger the next animation
        final Rotate3dAnimation rotation = new Rotate3dAnimation(start, end, centerX, centerY, 310.0f, true);
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new DisplayNextView());
        agreeTv.startAnimation(rotation);
    }

    /**
     * When the first rotation ends, it posts SwapViews rather than starting the next animation
     * inside the callback, so the second half begins on a later pass of the view's message queue.
     */
    public final class DisplayNextView implements Animation.AnimationListener {
        private DisplayNextView() {

        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            agreeTv.post(new SwapViews());
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    public final class SwapViews implements Runnable {
        private SwapViews() {

        }

        @Override
        public void run() {
            // The center is read again at run time, so a size change between the two halves is
            // picked up.
            final float centerX = agreeTv.getWidth() / 2.0f;
            final float centerY = agreeTv.getHeight() / 2.0f;
            Rotate3dAnimation rotation;

            agreeTv.requestFocus();

            // The second half turns from 90 back to 0 degrees with deceleration and mirrors the
            // accelerating first half, with 500 ms and fillAfter to match.
            rotation = new Rotate3dAnimation(90, 0, centerX, centerY, 310.0f, false);
            rotation.setDuration(500);
            rotation.setFillAfter(true);
            rotation.setInterpolator(new DecelerateInterpolator());

            agreeTv.startAnimation(rotation);
        }
    }

    /**
     * Finds each marker in the resource string and sets the span bounds. The end is start + 6,
     * which is the marker length including both brackets. For example, a marker at index 10 gives
     * color and click spans over 10 to 16, and an underline over 11 to 15 that leaves out the
     * brackets.
     */
    private void initView() {
        agreeTv = findViewById(R.id.userArgTv);
        String tips = mContext.getResources().getString(R.string.user_arg_content);
        START_AG = tips.indexOf("《用户协议》");
        END_AG = START_AG + 6;
        START_SECRET = tips.indexOf("《隐私协议》");
        END_SECRET = START_SECRET + 6;
        SpannableString spannableString = new SpannableString(tips);
        ForegroundColorSpan agreementColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.primary_bar_txt));
        ForegroundColorSpan secretColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.primary_bar_txt));
        UnderlineSpan agreementUnderlineSpan = new UnderlineSpan();
        UnderlineSpan secretUnderlineSpan = new UnderlineSpan();
        ClickableSpan clickAgreement = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.putExtra("title", "用户协议");
                intent.setAction("AgreementActivity");
                mContext.startActivity(intent);
            }

            // Turns off the paint's own underline, so only the UnderlineSpan on the inner range
            // underlines the title. Reapplies the link color and drops any shadow.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去掉下划线
                ds.setColor(mContext.getResources().getColor(R.color.primary_bar_txt));
                ds.clearShadowLayer();
            }
        };
        ClickableSpan clickSecret = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                intent.putExtra("title", "隐私协议");
                intent.setAction("AgreementActivity");
                mContext.startActivity(intent);
            }

            // Same drawing rule as the agreement link: link color, no paint underline, no shadow
            // layer.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(mContext.getResources().getColor(R.color.primary_bar_txt));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        // Taps go straight to listener, so it has to be set by then; closing the dialog is left to
        // the listener.
        findViewById(R.id.agreeBtn).setOnClickListener(v -> listener.onClick(ARGEE_BTN_CLICK));
        findViewById(R.id.notAgreeBtn).setOnClickListener(v -> listener.onClick(NOT_ARGEE_BTN_CLICK));
        // Color and click spans cover the whole bracketed title, while the underline (start + 1 to
        // end - 1) skips both bracket characters.
        spannableString.setSpan(agreementColorSpan, START_AG, END_AG, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(agreementUnderlineSpan, START_AG + 1, END_AG - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickAgreement, START_AG, END_AG, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(secretColorSpan, START_SECRET, END_SECRET, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(secretUnderlineSpan, START_SECRET + 1, END_SECRET - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickSecret, START_SECRET, END_SECRET, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        agreeTv.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a colored background from flashing over a link while it is
        // pressed.
        agreeTv.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
        agreeTv.setText(spannableString);
        // Neither an outside touch nor the back key closes the dialog, so a button choice is the
        // only way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    public interface OnBtnClickListener {
        void onClick(int type);
    }
}
