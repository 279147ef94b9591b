/*
 * Base activity that supplies shared screen behaviour. On create it registers itself with
 * SensorApp and compares the app's signing-certificate digest with a value from VerifyUtil; on a
 * mismatch it ends the app's processes. setContentView binds ButterKnife views, and onDestroy
 * unbinds them, hides the loading dialog and unregisters the activity. Toolbar helpers wire a back
 * arrow and a favourite heart, whose state reads and writes the current sensor in the
 * ShareMyToolUtils list. Permission results for request code 0 either call the onPermissionGranted
 * hook or show a dialog that leads to the app settings.
 */
package com.caldatra.sensor.base;

import appexit.AppExitHelper;

import release.ResourceReleaser;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.belrovio.model.SensorEntity;
import cn.belrovio.utils.ToastUitls;
import cn.belrovio.widget.LoadingDialog;
import cn.belrovio.widget.color.ColorImageView;
import cn.belrovio.widget.utils.LogUtils;
import cn.belrovio.widget.view.BaseView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.utils.SensorUtils;
import com.caldatra.sensor.utils.ShareMyToolUtils;
import com.caldatra.verify.VerifyUtil;
import com.blankj.utilcode.util.ThreadUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

public class BaseNoSensorActivity extends AppCompatActivity implements BaseView {

    /**
     * Set to this in onCreate and cleared once a back press finishes it. toast and verifySignature
     * read it, so it is null for them after that back press.
     */
    public Activity currentActivity;
    /**
     * Assigned only in setContentView(int), and onDestroy calls unbind on it, so subclasses must
     * set their layout through that overload.
     */
    public Unbinder unbinder;

    /**
     * Created lazily by showLoadingDialog and kept for reuse; it is null until the first call.
     */
    public LoadingDialog loadingDialog;
    public static final String TAG = BaseNoSensorActivity.class.getSimpleName();

    /**
     * Mirrors the heart icon. setupFavoriteButton sets it from the stored list and toggleFavorite
     * flips it.
     */
    public boolean isFavorite = false;

    public VerifyUtil verifyUtil = new VerifyUtil();

    @Override
    public void showLoadingDialog(Context context) {
        // The dialog is built once, with the first context given; later calls reuse it whatever
        // context they pass.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
        loadingDialog.showLoading();
    }

    @Override
    public void dismissDialog() {
        dismissLoading();
    }

    @Override
    public void toast() {
        ToastUitls.showNetError(currentActivity);
    }

    /**
     * 设置后退按钮
     */
    public void setupBackButton() {
        // 显示后退箭头
        findViewById(R.id.toolback).setVisibility(View.VISIBLE);
        findViewById(R.id.toolback).setOnClickListener(v -> onBackPressed());
    }

    /**
     * 设置收藏按钮
     */
    public void setupFavoriteButton() {
        // Stored membership is read first so that the icon starts out showing whether the current
        // sensor is already saved.
        isFavorite = isSensorInMyTools();
        // 显示收藏按钮
        ColorImageView colorImageView = findViewById(R.id.btn_favtools);
        colorImageView.resume(true);
        colorImageView.setVisibility(View.VISIBLE);
        // The drawable name doubles as state, because toggleFavorite reads it back to choose
        // between add and remove.
        if (isFavorite) {
            colorImageView.setColorDrawable("favorite");
        } else {
            colorImageView.setColorDrawable("favorite_border");
        }
        colorImageView.setOnClickListener(v -> toggleFavorite(colorImageView, v));
    }

    /**
     * Returns true when any stored tool matches the current sensor by name or by activity,
     * compared ignoring case; an empty list gives false. Example: a stored name "Compass" matches
     * a current name "compass".
     */
    public boolean isSensorInMyTools() {
        List<SensorEntity> sensorEntities = ShareMyToolUtils.getInstance().getMyTools();
        SensorEntity sensorEntity = SensorUtils.getInstance().getSensorEntity();
        SensorEntity setEntityRemove = null;
        for (int i = 0; i < sensorEntities.size(); i++) {
            if (sensorEntity.getName().equalsIgnoreCase(sensorEntities.get(i).getName()) || sensorEntity.getActivity().equalsIgnoreCase(sensorEntities.get(i).getActivity())) {
                setEntityRemove = sensorEntity;
            }
        }
        return setEntityRemove != null;
    }

    private void toggleFavorite(ColorImageView colorImageView, View v) {
        // The choice comes from the icon's current drawable name, not from isFavorite, so the two
        // must stay in step.
        if (colorImageView.getColorDrawable().equals("favorite")) {
            //已经加过爱心
            colorImageView.setColorDrawable("favorite_border");
            isFavorite = false;
            removeFromMyTools();
        }
        else {
            //没加过爱心
            isFavorite = true;
            colorImageView.setColorDrawable("favorite");
            addToMyTools();
        }
    }

    /**
     * Loads the stored list, appends the current sensor entity and writes the whole list back;
     * toggleFavorite calls it only when the heart is empty.
     */
    public void addToMyTools() {
        List<SensorEntity> sensorEntities = ShareMyToolUtils.getInstance().getMyTools();
        SensorEntity entity = SensorUtils.getInstance().getSensorEntity();
        sensorEntities.add(entity);
        ShareMyToolUtils.getInstance().setMyTools(sensorEntities);
    }

    public void removeFromMyTools() {
        List<SensorEntity> sensorEntities = ShareMyToolUtils.getInstance().getMyTools();
        SensorEntity sensorEntity = SensorUtils.getInstance().getSensorEntity();
        SensorEntity setEntityRemove = null;
        // Uses the same name-or-activity match as isSensorInMyTools. If several entries match,
        // only the last one found is removed, and the list is written back even when nothing
        // matched.
        for (int i = 0; i < sensorEntities.size(); i++) {
            if (sensorEntity.getName().equalsIgnoreCase(sensorEntities.get(i).getName()) || sensorEntity.getActivity().equalsIgnoreCase(sensorEntities.get(i).getActivity())) {
                setEntityRemove = sensorEntities.get(i);
            }
        }
        if (setEntityRemove != null) {
            sensorEntities.remove(setEntityRemove);
        }
        ShareMyToolUtils.getInstance().setMyTools(sensorEntities);
    }

    /**
     * Kills each process listed by getRunningAppProcesses other than its own, then its own, then
     * calls System.exit(0), so it does not return normally.
     */
    public void killAllProcesses() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(info.pid);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 防止重签名
     */
    public void verifySignature() {
        String verifyMd5Code = verifyUtil.getMd5FromC(currentActivity);
        // Compares the lowercase hex digest of the signing certificate with the VerifyUtil value,
        // ignoring case; any difference ends the app through killAllProcesses.
        if (!getSignatureMd5().equalsIgnoreCase(verifyMd5Code)) {
            killAllProcesses();
            LogUtils.d(TAG, "verifyMd5Code= " + getSignatureMd5());
        }
    }

    /**
     * Hex MD5 of the first signature in the package info; returns an empty string if the package
     * lookup fails.
     */
    public String getSignatureMd5() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return md5Hex(info.signatures[0].toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Also returns an empty string if MD5 is unavailable, because the buffer is still empty when
     * the exception is caught.
     */
    private String md5Hex(byte[] verifyBytes) {
        StringBuffer hexstr = new StringBuffer();
        String vStr = "";
        try {
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            algorithm.reset();
            algorithm.update(verifyBytes);
            byte[] digest = algorithm.digest();
            // Each byte is masked to 0-255 and written as two lowercase hex digits, with single
            // digits padded by a 0. For example, byte 0x0A gives "a", padded to "0a", and byte -1
            // gives 255, written "ff". A 16-byte digest yields 32 characters.
            for (int i = 0; i < digest.length; i++) {
                vStr = Integer.toHexString(digest[i] & 0xFF);
                if (vStr.length() == 1) {
                    hexstr.append("0").append(Integer.toHexString(digest[i] & 0xFF));
                } else {
                    hexstr.append(Integer.toHexString(digest[i] & 0xFF));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hexstr.toString();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Density is adapted only on the main thread, against a width of 375 through
        // AutoSizeCompat; calls from other threads get the resources without that conversion.
        if (ThreadUtils.isMainThread()) {
            AutoSizeCompat.autoConvertDensityBaseOnWidth(resources, 375);
        }
        return super.getResources();
    }

    @Override
    public void onBackPressed() {
        LogUtils.d(TAG, "BaseActivity onBackPressed");
        AppExitHelper.handleBackPressed();
        // super.onBackPressed is not called; the activity finishes through currentActivity, and
        // nulling that field makes later presses skip finish.
        if (currentActivity != null) {
            currentActivity.finish();
            currentActivity = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
        // currentActivity must be set before verifySignature runs, because it is passed to
        // VerifyUtil.
        SensorApp.getInstance().addActivity(currentActivity);
        verifySignature();
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        dismissLoading();
        ResourceReleaser.release();
        SensorApp.getInstance().removeActivity(this);
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is routed to onBackPressed and consumed; repeats from a
        // held key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled, so subclasses must request permissions with that code
        // for the dialog or the onPermissionGranted hook to apply.
        if (requestCode == 0) {
            if (!allGranted(grantResults)) {
                showPermissionDeniedDialog();
            } else {
                onPermissionGranted();
            }
        }
    }

    private void openAppDetailSettings() {
        //调用系统设置详情
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the settings screen at this app's own entry.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * An empty results array counts as all granted, since the loop finds no denial.
     */
    private boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.not_possession_permission);
        builder.setMessage(R.string.permission_is_show_settings);
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> finish());
        builder.setPositiveButton(R.string.settings, (dialog, which) -> openAppDetailSettings());
        // The dialog is not cancelable, so the user must choose: cancel finishes the activity, and
        // settings opens this app's detail screen.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Hook for subclasses that runs after every permission of request 0 is granted; it is empty
     * here.
     */
    public void onPermissionGranted() {
    }

    /**
     * 释放资源操作
     */
    private void releaseResources() {
    }

    /**
     * 关闭dialog
     */
    public void dismissLoading() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
