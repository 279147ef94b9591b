/*
 * Keeps a FrameLayout's background in step with a stored theme index. The index comes from
 * ShareThemeUtils.getBackground and is turned into one of five drawables by doRefreshColor. That
 * happens during inflation and again on every resume() call. resume() reads the index through the
 * LeanCloudApp instance.
 */
package cn.belrovio.widget.color;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.belrovio.R;
import cn.belrovio.base.LeanCloudApp;
import cn.belrovio.utils.sp.ShareThemeUtils;

public class ColorFrameLayout extends FrameLayout {
    private Context mContext;

    /**
     * This constructor does not call init, leaving mContext null and the background untouched
     * until resume() is called.
     */
    public ColorFrameLayout(@NonNull Context context) {
        super(context);
    }

    public ColorFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ColorFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * All four arguments reach FrameLayout before the themed background is applied.
     */
    public ColorFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }
    // Applies the background drawable for the given theme background index.
    @SuppressLint("UseCompatLoadingForDrawables")
    public void doRefreshColor(int grouporder){
        // The else branch covers every index outside 1 to 4, so an unexpected value like 0 still
        // yields brown_background.
        if(grouporder==1){
            setBackgroundResource(R.drawable.gery_background);
        }  else if(grouporder==2){
            setBackgroundResource(R.drawable.graphite_background);
        }  else if(grouporder==3){
            setBackgroundResource(R.drawable.gery1_background);
        }else if(grouporder==4){
            setBackgroundResource(R.drawable.gery2_background);
        }  else {
            setBackgroundResource(R.drawable.brown_background);
        }
    }

    public void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        mContext = context;

        if (isInEditMode()) {
            return;
        }

        // Without attributes there is nothing to trigger the initial lookup, so the background is
        // left as constructed.
        if (attrs != null) {
            int  bg=ShareThemeUtils.getBackground(context);
            doRefreshColor(bg);
        }
    }

    public void resume(){
        int  bg=ShareThemeUtils.getBackground(LeanCloudApp.getInstance());
        doRefreshColor(bg);
    }
}
