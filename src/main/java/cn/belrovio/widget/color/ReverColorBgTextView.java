/*
 * Text view whose text color is derived from the stored background theme index. A grey or black
 * color resource is chosen for each index, resolved through ColorUtils.getHexColor, passed through
 * invertColor and then applied. On inflation, init reads the index from ShareThemeUtils through
 * the view's context. resume() rereads it through LeanCloudApp.getInstance() and does not touch
 * mContext.
 */
package cn.belrovio.widget.color;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.belrovio.R;
import cn.belrovio.base.LeanCloudApp;
import cn.belrovio.utils.ColorUtils;
import cn.belrovio.utils.sp.ShareThemeUtils;
import cn.belrovio.widget.utils.LogUtils;

public class ReverColorBgTextView extends AppCompatTextView {
    /**
     * Stored by init only; neither resume nor doRefreshColor reads it.
     */
    private Context mContext;

    // Sets the text color to the inverse of the grey shade matching the background theme
    public void doRefreshColor(int themeIndex){
        // Skips all resource lookups in the layout editor.
        if (isInEditMode()) return;
        ColorUtils colorUtils=ColorUtils.getInstance();
        int resTextColor;
        // Indexes 1 to 4 map to svg_gery_light1 to svg_gery_light4; 7 and 8 use svg_black; 5, 6
        // and every other value, including 0 and negatives, use svg_gery_light0. Example:
        // themeIndex 3 resolves svg_gery_light3, inverts it and sets that as the text color.
        if (themeIndex==1){
            resTextColor=colorUtils.getHexColor(R.color.svg_gery_light1);
            resTextColor=colorUtils.invertColor(resTextColor);
        }else if (themeIndex==2){
            resTextColor=colorUtils.getHexColor(R.color.svg_gery_light2);
            resTextColor=colorUtils.invertColor(resTextColor);
        }else if (themeIndex==3){
            resTextColor=colorUtils.getHexColor(R.color.svg_gery_light3);
            resTextColor=colorUtils.invertColor(resTextColor);
        }else  if (themeIndex==4){
            resTextColor=colorUtils.getHexColor(R.color.svg_gery_light4);
            resTextColor=colorUtils.invertColor(resTextColor);
        }else if (themeIndex==5){
            resTextColor=colorUtils.getHexColor(R.color.svg_gery_light0);
            resTextColor=colorUtils.invertColor(resTextColor);
        }else if (themeIndex==6){
            resTextColor=colorUtils.getHexColor(R.color.svg_gery_light0);
            resTextColor=colorUtils.invertColor(resTextColor);
        }else if (themeIndex==7){
            resTextColor=colorUtils.getHexColor(R.color.svg_black);
            resTextColor=colorUtils.invertColor(resTextColor);
        }else if (themeIndex==8){
            resTextColor=colorUtils.getHexColor(R.color.svg_black);
            resTextColor=colorUtils.invertColor(resTextColor);
        }else {
            resTextColor=colorUtils.getHexColor(R.color.svg_gery_light0);
            resTextColor=colorUtils.invertColor(resTextColor);
        }
        setTextColor(resTextColor);
    }

    public ReverColorBgTextView(@NonNull Context context) {
        super(context);
    }

    /**
     * defStyleRes is accepted but not passed to super.
     */
    public ReverColorBgTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        mContext=context;
        if (isInEditMode()) return;
        // Only views carrying attrs, as XML-inflated ones do, are colored here; others get their
        // color only when doRefreshColor or resume is called.
        if (attrs != null) {
            int theme = ShareThemeUtils.getBackground(mContext);
            doRefreshColor(theme);
            LogUtils.d("ColorTextView", "color " + theme );
        }
    }


    public void resume() {
        // Reads the theme index through the application instance rather than mContext, so it also
        // works on views built with the single-argument constructor.
        int theme = ShareThemeUtils.getBackground(LeanCloudApp.getInstance());
        doRefreshColor(theme);
    }

    public ReverColorBgTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public ReverColorBgTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }
}
