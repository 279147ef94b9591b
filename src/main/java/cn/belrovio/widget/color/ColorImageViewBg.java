/*
 * Draws a named icon in one of two colours depending on a selection flag: the stored theme icon
 * colour when selected, and the Gery tag otherwise. The name comes from the colorDrawableValue
 * attribute or setColorDrawable and is kept in iconTag. resume(Boolean) records the flag and
 * redraws. resume() redraws with the last recorded flag. Every lookup goes through
 * ColorChangeUtils.getColorIcon, and a null id leaves the image as it was.
 */
package cn.belrovio.widget.color;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.belrovio.R;
import cn.belrovio.utils.ColorChangeUtils;
import cn.belrovio.utils.sp.ShareThemeUtils;
import cn.belrovio.widget.utils.LogUtils;

import com.google.android.material.imageview.ShapeableImageView;

public class ColorImageViewBg extends ShapeableImageView {
    private String colorTag;
    private String iconTag;
    /**
     * Starts false, so calling resume() before any resume(Boolean) draws the Gery variant.
     */
    private Boolean isSelect=false;
    public Context mContext;
    public String getColorDrawable(){
        return iconTag;
    }


    public ColorImageViewBg(@NonNull Context context) {
        super(context);
    }

    public ColorImageViewBg(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }



    public ColorImageViewBg(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @SuppressLint("CustomViewStyleable")
    public void init(@NonNull Context mContext, @Nullable AttributeSet attrs) {
        // Stored before the edit-mode check because selected redraws read the icon colour through
        // this context. A view built with the one-argument constructor leaves it null.
        this.mContext=mContext;
        if (isInEditMode()) {
            return;
        }
        if (attrs != null) {
            TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.RadiusImageView, 0, 0);
            String resName= ta.getString(R.styleable.RadiusImageView_colorDrawableValue);
            // A missing attribute leaves iconTag null and the XML image in place, but the
            // TypedArray is recycled first.
            if(resName==null){
                ta.recycle();
                return;
            }
            colorTag= ShareThemeUtils.getIconColor(mContext);
            Integer resId=ColorChangeUtils.getInstance().getColorIcon(resName,colorTag);
            LogUtils.d("ColorImageView","color 111");
            if(resId!=null){
                setImageResource(resId);
            }
            iconTag=resName;
            LogUtils.d("ColorImageView","color "+colorTag+" name"+resName);
            ta.recycle();
        }


    }


    public void setColorDrawable(String name) {
        iconTag=name;
        // Uses colorTag from inflation or from the last selected redraw, not the current isSelect
        // value. An unselected view can therefore show a coloured icon until the next resume call.
        Integer resId=ColorChangeUtils.getInstance().getColorIcon(iconTag,colorTag);
        if(resId!=null){
            setImageResource(resId);
        }
    }

    public void resume(Boolean isSelect) {
        // Remembered so that a later resume() repeats the same choice, for example after the
        // stored colour changes.
        this.isSelect=isSelect;
         if(isSelect){
             // colorTag is refreshed here so later setColorDrawable calls use the current stored
             // colour.
             colorTag= ShareThemeUtils.getIconColor(mContext);
             Integer resId=ColorChangeUtils.getInstance().getColorIcon(iconTag,colorTag);
             if(resId!=null){
                 setImageResource(resId);
             }
        }else {
             Integer resId=ColorChangeUtils.getInstance().getColorIcon(iconTag,ColorChangeUtils.Gery);
             if(resId!=null){
                 setImageResource(resId);
             }
         }

    }

    public void resume() {

        if(isSelect){
            colorTag= ShareThemeUtils.getIconColor(mContext);
            Integer resId=ColorChangeUtils.getInstance().getColorIcon(iconTag,colorTag);
            if(resId!=null){
                setImageResource(resId);
            }
        }else {
            Integer resId=ColorChangeUtils.getInstance().getColorIcon(iconTag,ColorChangeUtils.Gery);
            if(resId!=null){
                setImageResource(resId);
            }
        }

    }
}
