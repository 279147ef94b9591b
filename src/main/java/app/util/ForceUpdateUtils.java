/*
 * Shows a non-cancelable update dialog on a given activity; its one button opens the stored
 * download URL through an ACTION_VIEW intent. Each shown dialog is remembered so it can later be
 * dismissed per activity. Callers set the title, message and download URL on the shared instance
 * before calling showUpdateDialog. dismissDialog must receive the same activity, because both
 * methods key the dialog map by activity.toString().
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import app.dialog.DialogBuilder;

public class ForceUpdateUtils {

    /**
     * Open dialogs keyed by activity.toString(); showing twice on one activity overwrites the
     * earlier entry without dismissing it.
     */
    public Map<String, Dialog> dialogs;
    public String downloadUrl;
    public String title;
    public String message;
    public Activity activity;


    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile ForceUpdateUtils instance;

    public ForceUpdateUtils() {
        dialogs = new HashMap<String, Dialog>();
    }

    public static ForceUpdateUtils getInstance() {
        if (instance == null) {
            synchronized (ForceUpdateUtils.class) {
                if (instance == null) {
                    instance = new ForceUpdateUtils();
                }
            }
        }
        return instance;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }



    public void showUpdateDialog(Activity activity) {
        // The click handler reads the activity through getActivity(), so it uses whichever
        // activity was passed most recently, not necessarily the one this dialog was shown on.
        this.activity = activity;
        DialogBuilder builder = new DialogBuilder(getActivity()).
                setOutsideCancelable(false).
                setCancelable(false);
        builder.setMessage(getMessage());
        DialogBuilder.setTitle(getTitle());
        builder.setPositiveButton("立即更新",
                new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialog, int which) {
                        try {
                            // Reflection looks up mShowing only on the dialog class's direct
                            // superclass; if it is not declared there, the exception is logged and
                            // the browser is still launched.
                            Field field = dialog.getClass()
                                    .getSuperclass().getDeclaredField(
                                            "mShowing" );
                            field.setAccessible( true );
                            // 将mShowing变量设为false，表示对话框已关闭
                            field.set(dialog, false);

                        } catch (Exception e) {
                            e.printStackTrace();
                            PgyerLog.verbose("PGY_ForceupdateUtils", "Exception e=" + e.getMessage());
                        }
                        Intent intent = new Intent();//跳转到外部浏览器
                        intent.setAction("android.intent.action.VIEW");
                        Uri uri = Uri.parse(getDownloadUrl());
                        intent.setData(uri);
                        getActivity().startActivity(intent);
                    }
                }
        );

        Dialog dialog = builder.create();
        dialog.show();
        dialogs.put(activity.toString(), dialog);
    }

    public void dismissDialog(Activity activity) {
        if (dialogs.get(activity.toString()) != null) {
            dialogs.get(activity.toString()).dismiss();
            dialogs.remove(activity.toString());
            Log.e("Delog------->>>>>>", "dismiss");
        }
    }

}
