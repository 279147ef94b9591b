/*
 * Shows the about screen with its title, a back button and the installed version name read from
 * the package manager.
 */
package com.caldatra.sensor.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseNoSensorActivity;

/**
 * 关于我们: the app's name, its version and what it offers.
 */
public class AboutUsActivity extends BaseNoSensorActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_layout);
        ((TextView) findViewById(R.id.title)).setText("关于我们");
        setupBackButton();
        String version = "";
        // If the lookup fails or versionName is null, the label shows only the prefix with no
        // number.
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.about_version)).setText("版本 " + (version == null ? "" : version));
    }
}
