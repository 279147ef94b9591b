/*
 * Shows a named icon tinted by theme. The icon name comes from the colorDrawableValue XML
 * attribute or from setColorDrawable and is kept in iconTag. A lookup turns the name plus a colour
 * tag into a drawable resource id. colorTag holds the icon colour read at inflation. resume()
 * re-reads the stored colour. resume(Boolean) picks between that colour and Gery.
 */
package cn.belrovio.widget.color;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.belrovio.R;
import cn.belrovio.base.LeanCloudApp;
import cn.belrovio.utils.ColorChangeUtils;
import cn.belrovio.utils.ColorUtils;
import cn.belrovio.utils.sp.ShareThemeUtils;
import cn.belrovio.widget.utils.LogUtils;

import com.google.android.material.imageview.ShapeableImageView;

public class ColorImageView extends ShapeableImageView {
    private String colorTag;
    private String iconTag;

    public String getColorDrawable(){
        return iconTag;
    }


    public ColorImageView(@NonNull Context context) {
        super(context);
    }

    public ColorImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }



    public ColorImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(@NonNull Context mContext, @Nullable AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }
        if (attrs != null) {
            TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.RadiusImageView, 0, 0);
            String resName= ta.getString(R.styleable.RadiusImageView_colorDrawableValue);
            // Without colorDrawableValue the image set in XML stays, iconTag stays null, and the
            // TypedArray is still recycled before returning.
            if(resName==null){
                ta.recycle();
                return;
            }
            colorTag= ShareThemeUtils.getIconColor(mContext);
            Integer resId=ColorChangeUtils.getInstance().getColorIcon(resName,colorTag);
            LogUtils.d("ColorImageView","color 111");
            // A null id means no drawable matched this name and colour, so the current image is
            // kept.
            if(resId!=null){
                setImageResource(resId);
            }
            iconTag=resName;
            LogUtils.d("ColorImageView","color "+colorTag+" name"+resName);
            ta.recycle();
        }


    }

    public void resume(){
        String color= ShareThemeUtils.getIconColor(LeanCloudApp.getInstance());
        // Uses the icon name stored by init or setColorDrawable. If neither set it, iconTag is
        // null here.
        Integer resId=ColorChangeUtils.getInstance().getColorIcon(iconTag,color);
        if(resId!=null){
            setImageResource(resId);
        }
    }

    public void setColorDrawable(String name) {
        iconTag=name;
        Integer resId=ColorChangeUtils.getInstance().getColorIcon(iconTag,colorTag);
        if(resId!=null){
            setImageResource(resId);
        }
        // Because of this call, the image left showing is the one ColorUtils returns for the
        // stored icon colour, whenever that lookup yields an id.
        resume(true);
    }

    public void resume(Boolean isSelect) {
        // An unselected state uses the Gery tag. A selected state reads the stored icon colour
        // instead.
        String cc=ColorChangeUtils.Gery;
        if(isSelect){
            cc= ShareThemeUtils.getIconColor(LeanCloudApp.getInstance());
        }
        Integer resId=ColorUtils.getInstance().getColorIcon(iconTag,cc);
        if(resId!=null){
            setImageResource(resId);
        }
    }
}
