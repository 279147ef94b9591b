/*
 * Colours a text view's text from the stored icon colour tag. At inflation with attributes, init
 * reads the tag and hands it to refresh. refresh maps the six named ColorChangeUtils tags to
 * matching svg_ colours and any other tag to svg_light_blue. resume() reads the tag again through
 * the LeanCloudApp instance and reapplies it after the setting changes.
 */
package cn.belrovio.widget.color;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.belrovio.R;
import cn.belrovio.base.LeanCloudApp;
import cn.belrovio.utils.ColorChangeUtils;
import cn.belrovio.utils.sp.ShareThemeUtils;
import cn.belrovio.widget.utils.LogUtils;

public class ColorTextView extends AppCompatTextView {
    private Context mContext;

    public ColorTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * No init call, so mContext stays null here.
     */
    public ColorTextView(@NonNull Context context) {
        super(context);
    }

    public ColorTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ColorTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        mContext = context;

        // In a layout editor preview the stored colour is not read and the XML text colour stays.
        if (isInEditMode()) {
            return;
        }

        if (attrs != null) {
            String  color= ShareThemeUtils.getIconColor(context);
            LogUtils.d("ColorTextView","color "+color);
            refresh(color);
        }
    }

    /**
     * Colours are resolved through mContext, which only init sets. A view built with the
     * one-argument constructor has a null mContext, so refresh needs a prior init.
     */
    public void refresh(String color2) {
        if (color2.equals(ColorChangeUtils.Blue)) {
            setTextColor(mContext.getResources().getColor(R.color.svg_blue));
        } else if (color2.equals(ColorChangeUtils.Orange)) {
            setTextColor(mContext.getResources().getColor(R.color.svg_orange));
        }else if (color2.equals(ColorChangeUtils.White)) {
            setTextColor(mContext.getResources().getColor(R.color.svg_white));
        }else if (color2.equals(ColorChangeUtils.Gold)) {
            setTextColor(mContext.getResources().getColor(R.color.svg_gold));
        }
        else if (color2.equals(ColorChangeUtils.Red)) {
            setTextColor(mContext.getResources().getColor(R.color.svg_red));
        }
        else if (color2.equals(ColorChangeUtils.Green)) {
            setTextColor(mContext.getResources().getColor(R.color.svg_green));
        }else {
            setTextColor(mContext.getResources().getColor(R.color.svg_light_blue));
        }
    }

    public void resume(){
        String  color= ShareThemeUtils.getIconColor(LeanCloudApp.getInstance());
        refresh(color);
    }
}
