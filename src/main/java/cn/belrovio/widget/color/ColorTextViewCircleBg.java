/*
 * Text view that swaps between corners_add_all_20 background drawables according to the icon color
 * stored by ShareThemeUtils, with the same structure as ColorTextViewBg but a different drawable
 * set. The attribute-set constructors call init, which stores the context and applies the themed
 * background without touching the text color. resume(Boolean) records whether the view is selected
 * and paints it, and resume() repaints from that recorded flag. Selected views get the themed
 * drawable with white text, or black text on the White theme; unselected ones get
 * corners_translate_bg with R.color.white text.
 */
package cn.belrovio.widget.color;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.belrovio.R;
import cn.belrovio.utils.ColorChangeUtils;
import cn.belrovio.utils.sp.ShareThemeUtils;
import cn.belrovio.widget.utils.LogUtils;

public class ColorTextViewCircleBg extends AppCompatTextView {

    /**
     * Assigned only by init; both resume methods use it to reach resources and the stored icon
     * color.
     */
    public Context mContext;
    /**
     * Defaults to false, so calling resume() before any resume(Boolean) paints the unselected
     * look.
     */
    private Boolean isSelect=false;


    /**
     * Skips init, leaving mContext unassigned.
     */
    public ColorTextViewCircleBg(@NonNull Context context) {
        super(context);
    }

    public void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        mContext=context;
        // Returns early in the layout editor, after mContext is stored.
        if (isInEditMode()) return;
        // Unlike the resume methods, this path sets only the background, so the text keeps the
        // color from XML or style, even on the White theme.
        if (attrs != null) {
            String bg = ShareThemeUtils.getIconColor(mContext);
            // The first matching ColorChangeUtils name wins; in every method of this class an
            // unmatched value falls back to light blue.
            if (bg.equals(ColorChangeUtils.Blue)){
                setBackgroundResource(R.drawable.corners_add_all_20_bg_blue);
            }else if (bg.equals(ColorChangeUtils.Orange)){
                setBackgroundResource(R.drawable.corners_add_all_20_bg_orange);
            }else if (bg.equals(ColorChangeUtils.White)){
                setBackgroundResource(R.drawable.corners_add_all_20_bg_white);
            }else if (bg.equals(ColorChangeUtils.Gold)){
                setBackgroundResource(R.drawable.corners_add_all_20_bg_gold);
            }else if (bg.equals(ColorChangeUtils.Red)){
                setBackgroundResource(R.drawable.corners_add_all_20_bg_red);
            }else if (bg.equals(ColorChangeUtils.Green)){
                setBackgroundResource(R.drawable.corners_add_all_20_bg_green);
            }else {
                setBackgroundResource(R.drawable.corners_add_all_20_bg_light_blue);
            }
            LogUtils.d("ColorTextViewBackground", "color " + bg );
        }
    }

    /**
     * Records the flag first so resume() can replay it; the Boolean is unboxed by the if, so null
     * is not accepted.
     */
    public void resume(Boolean isSelect) {
        this.isSelect=isSelect;
        if (isSelect){
            String bg = ShareThemeUtils.getIconColor(mContext);
            // White is the default text color; only the White branch replaces it with black.
            setTextColor(mContext.getResources().getColor(R.color.svg_white));
            if (bg.equals(ColorChangeUtils.Blue)){
                setBackgroundResource(R.drawable.corners_add_all_20_bg_blue);
            }else if (bg.equals(ColorChangeUtils.Orange)){
                setBackgroundResource(R.drawable.corners_add_all_20_bg_orange);
            }else if (bg.equals(ColorChangeUtils.White)){
                setBackgroundResource(R.drawable.corners_add_all_20_bg_white);
                setTextColor(mContext.getResources().getColor(R.color.svg_black));
            }else if (bg.equals(ColorChangeUtils.Gold)){
                setBackgroundResource(R.drawable.corners_add_all_20_bg_gold);
            }else if (bg.equals(ColorChangeUtils.Red)){
                setBackgroundResource(R.drawable.corners_add_all_20_bg_red);
            }else if (bg.equals(ColorChangeUtils.Green)){
                setBackgroundResource(R.drawable.corners_add_all_20_bg_green);
            }else {
                setBackgroundResource(R.drawable.corners_add_all_20_bg_light_blue);
            }
        }else {
            setBackgroundResource(R.drawable.corners_translate_bg);
            // Uses R.color.white here, while the selected branches use R.color.svg_white.
            setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    public ColorTextViewCircleBg(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // init runs after super so the base text view is ready before its background is replaced.
        init(context,attrs);
    }

    public ColorTextViewCircleBg(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * Repaints from the saved isSelect without altering it. Example: isSelect true with a stored
     * color equal to ColorChangeUtils.Red gives corners_add_all_20_bg_red with svg_white text.
     */
    public void resume() {
        if (isSelect){
            String bg = ShareThemeUtils.getIconColor(mContext);
            setTextColor(mContext.getResources().getColor(R.color.svg_white));
            if (bg.equals(ColorChangeUtils.Blue)){
                setBackgroundResource(R.drawable.corners_add_all_20_bg_blue);
            }else if (bg.equals(ColorChangeUtils.Orange)){
                setBackgroundResource(R.drawable.corners_add_all_20_bg_orange);
            }else if (bg.equals(ColorChangeUtils.White)){
                setBackgroundResource(R.drawable.corners_add_all_20_bg_white);
                setTextColor(mContext.getResources().getColor(R.color.svg_black));
            }else if (bg.equals(ColorChangeUtils.Gold)){
                setBackgroundResource(R.drawable.corners_add_all_20_bg_gold);
            }else if (bg.equals(ColorChangeUtils.Red)){
                setBackgroundResource(R.drawable.corners_add_all_20_bg_red);
            }else if (bg.equals(ColorChangeUtils.Green)){
                setBackgroundResource(R.drawable.corners_add_all_20_bg_green);
            }else {
                setBackgroundResource(R.drawable.corners_add_all_20_bg_light_blue);
            }
        }else {
            setBackgroundResource(R.drawable.corners_translate_bg);
            setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
