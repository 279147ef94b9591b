package cn.belrovio.utils.crop;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import cn.belrovio.utils.ToastUitls;

/** Picking a picture from the gallery; the result comes back to onActivityResult with REQUEST_PICK. */
public class Crop {
    public static final int REQUEST_PICK = 9162;

    public static void pickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        try {
            activity.startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            ToastUitls.showShortToast(activity, "没有可以选择图片的应用");
        }
    }
}
