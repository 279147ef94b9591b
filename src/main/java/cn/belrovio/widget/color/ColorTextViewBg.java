/*
 * Text view whose background drawable and text color follow the icon color stored by
 * ShareThemeUtils, using the corners_add_all_5 drawables. The attribute-set constructors run init,
 * which stores the context and paints the themed background once. Callers then use resume(Boolean)
 * to record whether the view is selected and resume() to repaint from that recorded state, for
 * example after the stored icon color changes. Selected views get the themed drawable with white
 * text, or black text on the White theme. Unselected views get corners_translate_bg with white
 * text, and each paint reads the stored color again instead of caching it.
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

public class ColorTextViewBg extends AppCompatTextView {

    /**
     * Assigned only in init, which only the attribute-set constructors call; both resume methods
     * reach resources through it, so they depend on init having run.
     */
    public Context mContext;
    /**
     * Selection state last passed to resume(Boolean) and replayed by resume(); it starts false, so
     * a view never given a state repaints as unselected.
     */
    private Boolean isSelect = false;


    /**
     * Does not call init, so mContext stays unassigned and no theme is applied here.
     */
    public ColorTextViewBg(@NonNull Context context) {
        super(context);
    }

    /**
     * Public, and also called from the two attribute-set constructors; it reads none of the
     * attribute values and only checks attrs for null.
     */
    public void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        mContext = context;
        // In the layout editor it returns after storing the context, so no theme lookup runs.
        if (isInEditMode()) return;
        // Theming runs only when attrs is non-null, which is the case for views inflated from XML.
        if (attrs != null) {
            String bg = ShareThemeUtils.getIconColor(mContext);
            // White text is the default; only the White branch below overrides it with black so
            // the text stands out on a white background.
            setTextColor(mContext.getResources().getColor(R.color.svg_white));
            // Compared with equals against the ColorChangeUtils names in order; the first match
            // wins, and any unrecognised value falls to the final else.
            if (bg.equals(ColorChangeUtils.Blue)) {
                setBackgroundResource(R.drawable.corners_add_all_5_bg_blue);
            } else if (bg.equals(ColorChangeUtils.Orange)) {
                setBackgroundResource(R.drawable.corners_add_all_5_bg_orange);
            } else if (bg.equals(ColorChangeUtils.White)) {
                setBackgroundResource(R.drawable.corners_add_all_5_bg_white);
                setTextColor(mContext.getResources().getColor(R.color.svg_black));
            } else if (bg.equals(ColorChangeUtils.Gold)) {
                setBackgroundResource(R.drawable.corners_add_all_5_bg_gold);
            } else if (bg.equals(ColorChangeUtils.Red)) {
                setBackgroundResource(R.drawable.corners_add_all_5_bg_red);
            } else if (bg.equals(ColorChangeUtils.Green)) {
                setBackgroundResource(R.drawable.corners_add_all_5_bg_green);
            } else {
                // The fallback here and in resume() is light blue, whereas resume(Boolean) falls
                // back to black.
                setBackgroundResource(R.drawable.corners_add_all_5_bg_light_blue);
            }
            LogUtils.d("ColorTextViewBackground", "color " + bg + " name");
        }
    }

    /**
     * Stores the flag before painting so a later resume() repeats the same state; the if unboxes
     * isSelect, so it must not be null.
     */
    public void resume(Boolean isSelect) {
        this.isSelect = isSelect;
        if (isSelect) {
            String bg = ShareThemeUtils.getIconColor(mContext);
            setTextColor(mContext.getResources().getColor(R.color.svg_white));
            if (bg.equals(ColorChangeUtils.Blue)) {
                setBackgroundResource(R.drawable.corners_add_all_5_bg_blue);
            } else if (bg.equals(ColorChangeUtils.Orange)) {
                setBackgroundResource(R.drawable.corners_add_all_5_bg_orange);
            } else if (bg.equals(ColorChangeUtils.White)) {
                setBackgroundResource(R.drawable.corners_add_all_5_bg_white);
                setTextColor(mContext.getResources().getColor(R.color.svg_black));
            } else if (bg.equals(ColorChangeUtils.Gold)) {
                setBackgroundResource(R.drawable.corners_add_all_5_bg_gold);
            } else if (bg.equals(ColorChangeUtils.Red)) {
                setBackgroundResource(R.drawable.corners_add_all_5_bg_red);
            } else if (bg.equals(ColorChangeUtils.Green)) {
                setBackgroundResource(R.drawable.corners_add_all_5_bg_green);
            } else {
                setBackgroundResource(R.drawable.corners_add_all_5_bg_black);
            }
        } else {
            // The unselected look ignores the theme: the same drawable and white text whatever
            // color is stored.
            setBackgroundResource(R.drawable.corners_translate_bg);
            setTextColor(mContext.getResources().getColor(R.color.svg_white));
        }
    }

    public ColorTextViewBg(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Runs after super so the AppCompatTextView is set up before init replaces its background
        // and text color.
        init(context, attrs);
    }

    public ColorTextViewBg(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Repaints from the stored isSelect without changing it, using the same branches as init.
     * Example: isSelect true and a stored color equal to ColorChangeUtils.Gold gives
     * corners_add_all_5_bg_gold with svg_white text.
     */
    public void resume() {
        if (isSelect) {
            String bg = ShareThemeUtils.getIconColor(mContext);
            setTextColor(mContext.getResources().getColor(R.color.svg_white));
            if (bg.equals(ColorChangeUtils.Blue)) {
                setBackgroundResource(R.drawable.corners_add_all_5_bg_blue);
            } else if (bg.equals(ColorChangeUtils.Orange)) {
                setBackgroundResource(R.drawable.corners_add_all_5_bg_orange);
            } else if (bg.equals(ColorChangeUtils.White)) {
                setBackgroundResource(R.drawable.corners_add_all_5_bg_white);
                setTextColor(mContext.getResources().getColor(R.color.svg_black));
            } else if (bg.equals(ColorChangeUtils.Gold)) {
                setBackgroundResource(R.drawable.corners_add_all_5_bg_gold);
            } else if (bg.equals(ColorChangeUtils.Red)) {
                setBackgroundResource(R.drawable.corners_add_all_5_bg_red);
            } else if (bg.equals(ColorChangeUtils.Green)) {
                setBackgroundResource(R.drawable.corners_add_all_5_bg_green);
            } else {
                setBackgroundResource(R.drawable.corners_add_all_5_bg_light_blue);
            }
        } else {
            setBackgroundResource(R.drawable.corners_translate_bg);
            setTextColor(mContext.getResources().getColor(R.color.svg_white));
        }
    }
}
