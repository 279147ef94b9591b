// Stand-in for an obfuscated class of com.blankj:utilcodex (a debug logger).
package com.blankj.utilcode.util;

import android.util.Log;

public final class OooOo_2 {
    private OooOo_2() {
    }

    public static void OooO(String tag, String msg) {
        Log.d(tag, msg);
    }
}
