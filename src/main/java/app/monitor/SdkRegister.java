/*
 * Wires SDK monitoring at startup: init resets the status message, collects device info, registers
 * an activity listener, starts page caton monitoring when that feature is on, starts an ANR
 * watchdog and finally flushes stored events. All state is static, so every init call acts on the
 * same shared fields. The watchdog listener turns a detected ANR into an AnalyticsEvent for
 * EventSender, while its delay policy uses timeout to postpone hangs shorter than that threshold.
 */
package app.monitor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.pgyer.pgyersdk.O8u3007oO8u300788;
import com.pgyer.pgyersdk.OOu30078.u3007Ooo;
import com.pgyer.pgyersdk.pgyerenum.Features;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import app.core.AnrWatchdog;
import app.core.PgyerSdk;
import app.core.SdkConfig;

import app.model.AnalyticsEvent;

import app.update.UpdateConfig;

import app.analytics.AnalyticsCore;

import app.caton.CatonMonitor;

import app.event.EventStore;
import app.event.EventSender;

import app.util.JsonUtils;
import app.util.PgyerLog;
import app.util.PgyerUtils;
import app.util.RequestFactory;

/**
 * 负责 SDK 级能力注册与监控启动。
 */
public class SdkRegister {
    /**
     * Threshold in milliseconds, read through getTimeout on every delay-policy call, so a change
     * applies to later checks; with 5000, a 1000 ms hang is postponed by 4000 ms.
     */
    public static int timeout = 5000;
    public static AnrWatchdog watchdog;

    public static int getTimeout() {
        return timeout;
    }

    public static void init() {
        message = "";
        u3007Ooo.OooO0Oo();
        PageInfoCollector.getInstance().collectDeviceInfo();
        try {
            // An Exception from registration is logged under PGY_SdkRegister with its message, and
            // init still goes on to start the analytics and the watchdog.
            setupActivityManager();
        } catch (Exception e) {
            Log.e("PGY_SdkRegister", String.valueOf(e.getMessage()));
        }
        
        setupSdkAnalytics();
        setupAnrWatchdog();
        EventStore.flush();
    }

    public static String message;

    public static void setupSdkAnalytics() {
        if (SdkConfig.isFeatureEnabled(Features.APP_PAGE_CATON)) {
            CatonMonitor.start();
        }
    }

    public static String getMessage() {
        return message;
    }

    public static void setupActivityManager() {
        Context appContext = PgyerSdk.appContext;
        // Registration needs an Application; any other context, including null, makes this throw
        // an Error.
        if (!(appContext instanceof Application)) {
            throw new Error("PGYER SDK init activity manager throw a Error");
        }
        ActivityManager.register((Application) appContext, new ActivityManager.Listener() {
            @Override
            public void onActivityChanged(Activity activity) {
                // Activities are tracked only while both the update switch and the CHECK_UPDATE
                // feature are on.
                if (UpdateConfig.enabled) {
                    if (SdkConfig.isFeatureEnabled(Features.CHECK_UPDATE)) {
                        AnalyticsCore.getInstance().trackActivity(activity);
                    }
                }
            }
        });
    }

    public static void setupAnrWatchdog() {
        watchdog = new AnrWatchdog(1000).setAnrListener(new AnrWatchdog.AnrListener() {
            @Override
            public void onAnrDetected(O8u3007oO8u300788 error) {
                PgyerLog.debug("ANR-Watchdog", "Detected Application Not Responding!");
                try {
                    // Writes the error into a throwaway buffer; an IOException such as
                    // NotSerializableException is rethrown as RuntimeException, so no event is
                    // built or sent.
                    new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(error);
                    PgyerLog.info("ANR-Watchdog", "Error was successfully serialized" + PgyerUtils.getInstance().getStackTraceString(error).toString());
                    AnalyticsEvent anrInfo = RequestFactory.buildCrashParams(error);
                    // If buildCrashParams yields null, nothing is sent.
                    if (anrInfo != null) {
                        PgyerLog.verbose("ANR-Watchdog", "生成一条ANR报错信息：" + JsonUtils.toJson(anrInfo));
                        EventSender.getInstance().send(anrInfo);
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }).setDelayPolicy(new AnrWatchdog.DelayPolicy() {
            @Override
            public long getNextTimeout(long delayMs) {
                // Example: a delay of 6000 with a timeout of 5000 gives -1000, which is returned
                // without a warning.
                long nextTimeout = getTimeout() - delayMs;
                if (nextTimeout > 0L) {
                    PgyerLog.warn("ANR-Watchdog", "Intercepted ANR that is too short (" + delayMs + " ms), postponing for " + nextTimeout + " ms.");
                }
                return nextTimeout;
            }
        });
        watchdog.start();
    }
}
