/*
 * Moves a screen made of a content area and a bottom area out of the keyboard's way.
 * initKeyBoardUtils stores both layouts and the bottom height in static fields, and the shared
 * static listener reads them whenever KeyBoardHelper reports the keyboard opening or closing.
 * initKeyBoardUtils must run before any callback, and a later call replaces the layouts for every
 * user of the listener.
 */
package cn.belrovio.widget.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.belrovio.widget.KeyBoardHelper;

public class KeyBoardUtils {

    private static LinearLayout layoutBottom ,layoutContent;
    private static int bottomHeight ;

    public KeyBoardUtils(){

    }

    public static void initKeyBoardUtils (LinearLayout layoutContent,LinearLayout layoutBottom, int bottomHeight){
        KeyBoardUtils.layoutBottom = layoutBottom ;
        KeyBoardUtils.layoutContent = layoutContent ;
        KeyBoardUtils.bottomHeight = bottomHeight ;

    }

    public static KeyBoardHelper.OnKeyBoardStatusChangeListener onKeyBoardStatusChangeListener = new KeyBoardHelper.OnKeyBoardStatusChangeListener() {

        @Override
        public void OnKeyBoardClose(int oldKeyBoardHeight) {
            if(layoutBottom.getVisibility() != View.VISIBLE) {
                layoutBottom.setVisibility(View.VISIBLE);
            }
            // The margin is reset only when it is non-zero, so a close with nothing to undo causes
            // no new layout pass.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
            if(params.topMargin!=0){
                params.topMargin = 0;
                layoutContent.setLayoutParams(params);
            }

        }

        @Override
        public void OnKeyBoardPop(int keyBoardHeight) {
            // A keyboard shorter than the bottom area only hides that area. Otherwise the content
            // is pulled up by the difference: a bottom of 200 and a keyboard of 800 give topMargin
            // -600, and equal heights give 0.
            if(bottomHeight > keyBoardHeight){
                layoutBottom.setVisibility(View.GONE);
            } else {
                int offset = bottomHeight - keyBoardHeight;
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                params.topMargin = offset;
                layoutContent.setLayoutParams(params);
            }

        }
    };
}
