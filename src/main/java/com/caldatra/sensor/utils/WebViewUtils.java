/*
 * Launches CommonWebViewActivity through an explicit Intent that carries the page URL and title
 * under the public extra-key constants.
 */
package com.caldatra.sensor.utils;

import android.content.Context;
import android.content.Intent;

import com.caldatra.sensor.activity.CommonWebViewActivity;

public class WebViewUtils {


    final public static String EXTRA_TITLE="web_view_extra_title";
    final public static String EXTRA_DIRECTION="web_view_extra_direction";
    final public static String EXTRA_URL="web_view_extra_url";

    public static void changeToWeb(Context context,String url,String title){
        Intent intent=new Intent();
        intent.setClass(context,CommonWebViewActivity.class);
        intent.putExtra(EXTRA_TITLE,title);
        intent.putExtra(EXTRA_URL,url);
        // Expects an Activity context, since no FLAG_ACTIVITY_NEW_TASK is added to the Intent.
        context.startActivity(intent);
    }

}
