/*
 * Sets a shapeable image view's stroke colour from the stored icon colour tag. init reads the tag
 * from ShareThemeUtils, compares it against six named ColorChangeUtils tags, and sets the matching
 * svg_ colour as the stroke. resume() repeats that lookup so the stroke can follow a changed
 * setting. Unlike the other themed views here, init runs whether or not XML attributes were given,
 * but only from the two- and three-argument constructors.
 */
package cn.belrovio.widget.color;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import cn.belrovio.R;
import cn.belrovio.utils.ColorChangeUtils;
import cn.belrovio.utils.sp.ShareThemeUtils;

import com.google.android.material.imageview.ShapeableImageView;

public class ColorShapeableImageView extends ShapeableImageView {
    private Context mContext;

    /**
     * mContext is set but init is not called, so the stroke keeps its default until resume() runs.
     */
    public ColorShapeableImageView(Context context) {
        super(context);
        mContext = context;
    }

    public ColorShapeableImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ColorShapeableImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Builds a two-entry ColorStateList: the pressed state first, then an empty state set that
     * matches every other state. Order matters because the first matching entry wins; with the
     * empty set first, the pressed colour would never apply.
     */
    private ColorStateList createColorStateList(int pressed, int normal) {
        int[][] states = new int[2][];
        int[] colors = new int[2];
        states[0] = new int[]{android.R.attr.state_pressed};
        colors[0] = pressed;
        states[1] = new int[]{};
        colors[1] = normal;
        return new ColorStateList(states, colors);
    }

    private void init() {
        if (isInEditMode()) {
            return;
        }
        // equals is called on the returned tag, so a null tag would throw a NullPointerException.
        // Any tag other than the six named ones falls back to svg_light_blue.
        String   color2 = ShareThemeUtils.getIconColor(mContext);
        if (color2.equals(ColorChangeUtils.Blue)) {
            // Pressed and normal get the same colour in every branch, so pressing never changes
            // the stroke.
            setStrokeColor(createColorStateList(getResources().getColor(R.color.svg_blue), getResources().getColor(R.color.svg_blue)));
        } else if (color2.equals(ColorChangeUtils.Orange)) {
            setStrokeColor(createColorStateList(getResources().getColor(R.color.svg_orange), getResources().getColor(R.color.svg_orange)));
        }else if (color2.equals(ColorChangeUtils.White)) {
            setStrokeColor(createColorStateList(getResources().getColor(R.color.svg_white), getResources().getColor(R.color.svg_white)));
        }else if (color2.equals(ColorChangeUtils.Gold)) {
            setStrokeColor(createColorStateList(getResources().getColor(R.color.svg_gold), getResources().getColor(R.color.svg_gold)));
        }
        else if (color2.equals(ColorChangeUtils.Red)) {
            setStrokeColor(createColorStateList(getResources().getColor(R.color.svg_red), getResources().getColor(R.color.svg_red)));
        }
        else if (color2.equals(ColorChangeUtils.Green)) {
            setStrokeColor(createColorStateList(getResources().getColor(R.color.svg_green), getResources().getColor(R.color.svg_green)));
        }else {
            setStrokeColor(createColorStateList(getResources().getColor(R.color.svg_light_blue), getResources().getColor(R.color.svg_light_blue)));
        }
    }

    public void resume(){
        init();
    }
}
