package cn.belrovio.utils.sp;

import android.content.Context;

/** The list animation the user picked (GridViewAnimation index); 0 when not set. */
public class SharePreAnimationUtils {
    public static int getAnim(Context context) {
        return context.getSharedPreferences("share_animation", Context.MODE_PRIVATE).getInt("anim", 0);
    }
}
