// Stand-in for LitePal's LitePalApplication (org.litepal, not served by Maven Central): the Application base
// class that keeps the application context for static access. Nothing in the app uses LitePal's database.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }
}
