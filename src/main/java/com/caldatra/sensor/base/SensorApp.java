package com.caldatra.sensor.base;

import android.app.Activity;
import android.content.Context;

import cn.belrovio.base.LeanCloudApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps itself for static access and the list of live screens, which BaseNoSensorActivity
 * adds to on create and removes from on destroy.
 */
public class SensorApp extends LeanCloudApp {
    private static SensorApp sensorApp;
    private final List<Activity> activities = new ArrayList<>();

    public static SensorApp getInstance() {
        return sensorApp;
    }

    public static Context getContext() {
        return sensorApp.getApplicationContext();
    }

    @Override
    public void onCreate() {
        sensorApp = this;
        super.onCreate();
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
