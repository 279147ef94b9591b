/*
 * IntentService whose onCreate builds an AppApi client from the RetrofitManager singleton for
 * later use. A null restart intent is answered with START_STICKY without reaching the superclass,
 * onBind returns null so the service can only be started, and onHandleIntent does nothing.
 */
package com.caldatra.sensor.base.okhttp;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import cn.belrovio.api.AppApi;

import app.api.RetrofitManager;

public class DataService extends IntentService {
    public static final String TAG = DataService.class.getSimpleName();
    public RetrofitManager serviceFactory;
    public AppApi appApi;
    public Context context;

    public DataService() {
        super("");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        serviceFactory = RetrofitManager.InstanceProvider.getInstance();
        appApi = serviceFactory.createService(AppApi.class);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent reaches here when the system restarts the service; returning early keeps
        // it off the IntentService queue.
        if (intent == null) {
            return START_STICKY;
        } else {
            return super.onStartCommand(intent, flags, startId);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
    }

}
