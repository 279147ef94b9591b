/*
 * Tracks activity lifecycles for analytics through a single instance created by init, which
 * registers a lifecycle callback object on the application; those callbacks drive everything else.
 * Creation records the first launched activity, notifies the listener and may hook the launch
 * window for timing. Each start increments a visible-activity count, saves a page-start event and
 * opens a page record, and each stop decrements the count, saves a page-duration event and closes
 * the record. When the count falls to zero a background event is sent, and the next start sends a
 * foreground event carrying the time spent away.
 */
package app.monitor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.pgyer.pgyersdk.pgyerenum.Features;

import java.util.HashMap;
import java.util.Map;

import app.core.DeviceUtils;
import app.core.PgyerSdk;
import app.core.SdkConfig;

import app.model.PageRecord;
import app.model.AnalyticsEvent;
import app.model.TimingData;
import app.model.EventData;

import app.event.EventStore;
import app.event.EventSender;

import app.listener.PageListener;

import app.util.ForceUpdateUtils;
import app.util.JsonUtils;
import app.util.PgyerLog;
import app.util.RequestFactory;

public class ActivityManager {
    public static String TAG = "PGY_PgyerActivityManager";
    /**
     * Keyed by activity.toString(). An entry exists only from a start until the matching stop.
     */
    public Map<String, PageRecord> activityRecords = new HashMap<>();
    /**
     * Set once by init and never cleared; it holds activity references, hence the lint
     * suppression.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile ActivityManager instance;
    // 监听回调
    public static Listener listener;

    /**
     * 当前Activity
     */
    public Activity currentActivity;
    /**
     * Kept so the same object stays registered on the application; nothing here unregisters it.
     */
    public LifecycleCallbacks lifecycleCallbacks;

    /**
     * 是否开启追踪
     */
    public boolean tracking = false;
    /**
     * 已启动的Activity数量
     */
    public int activityCount = 0;
    /**
     * 应用是否在前台
     */
    public boolean appInForeground = true;
    /**
     * App切到后台的时间戳
     */
    public long lastStopTime;

    /**
     * 是否已记录启动Activity
     */
    public boolean launchReported = false;

    /**
     * Registering in the constructor means callbacks arrive only for lifecycle transitions that
     * happen after init has run.
     */
    public ActivityManager(Application application) {
        // 注册生命周期回调
        lifecycleCallbacks = new LifecycleCallbacks();
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    // 初始化方法
    public static void init(Application application, Listener listener) {
        // Double-checked locking on the volatile field. Only the first init call stores its
        // listener and builds the instance; later calls and their listeners are ignored.
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    ActivityManager.listener = listener;
                    instance = new ActivityManager(application);
                }
            }
        }
    }

    public static ActivityManager getInstance() {
        // Fails with an Error instead of returning null when init has not run yet.
        if (instance == null) {
            throw new Error("PGYER Analytic SDK init PgyerActivityManager is error.");
        }
        return instance;
    }

    /**
     * 设置开启追踪状态
     *
     * @param tracking 是否开启追踪
     */
    public void setTracking(boolean tracking) {
        // Tracking gates only the update dialog, which is shown on create and dismissed on
        // destroy.
        this.tracking = tracking;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public boolean isTracking() {
        return tracking;
    }

    // 生命周期回调实现
    public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            PgyerLog.verbose("activityState-->>", "onActivityCreated:" + activity.toString());
            PgyerLog.verbose(TAG, "当前activity=" + activity.getLocalClassName());
            // Set on create as well as on resume, so the listener call below receives the newly
            // created activity.
            currentActivity = activity;

            // Only the first activity created after init passes this check. Its class name is
            // written to SdkRegister.message, and the launch checks on create and destroy compare
            // class names with SdkRegister.getMessage().
            if (!launchReported) {
                launchReported = true;
                SdkRegister.message = activity.getComponentName().getClassName();
            }

            if (isTracking()) {
                ForceUpdateUtils.getInstance().showUpdateDialog(activity);
            }

            // 当activity变化时回调
            listener.onActivityChanged(getCurrentActivity());

            // The referrer is filled only while it is empty, so the first non-empty referrer found
            // stays. An empty result leaves it open for the next create.
            if (TextUtils.isEmpty(PageInfoCollector.getInstance().getReferrer())) {
                PageInfoCollector.getInstance().setReferrer(DeviceUtils.getActivityReferrer(activity));
            }

            // 识别启动页面
            String launchComponentName = activity.getComponentName().getClassName();
            // Any created activity of the matching class passes, not just the first instance, so a
            // recreated launch activity is hooked again when the feature is on.
            if (launchComponentName.equals(SdkRegister.getMessage())) {
                PgyerLog.info("launchComponentName->>", launchComponentName);

                // 开启APP启动时间监测
                if (SdkConfig.isFeatureEnabled(Features.APP_LAUNCH_TIME)) {
                    // Replaces the window callback so that later focus changes on this window
                    // record a timestamp.
                    WindowHook.hookWindow(activity);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            PgyerLog.verbose("activityState-->>", "onActivityStarted:" + activity.toString());
            String activityName = activity.toString();

            // 记录上一个显示的页面
            if (!TextUtils.isEmpty(PageInfoCollector.getInstance().getLastPage())) {
                // Before lastPage is overwritten, the previous page moves into pageName, so
                // pageName trails by one start. Example: A starts, giving lastPage A; then B
                // starts, giving pageName A and lastPage B, and B's record includes A.
                PageInfoCollector.getInstance().setPageName(PageInfoCollector.getInstance().getLastPage());
            }
            PageInfoCollector.getInstance().setLastPage(activityName);

            // 将activity+1
            activityCount++;

            // 处理APP前后台切换
            if (!appInForeground) {
                // appInForeground starts true, so this branch runs only after a stop brought the
                // count to zero. The page record below is stored on this start too.
                appInForeground = true;
                // 切换到前台事件
                EventData eventData = new EventData();
                eventData.setEventType(1025);
                TimingData timingData = new TimingData();
                // The foreground event's timing value is the time since the stop that emptied the
                // app. For example, a stop at 10000 ms and a restart at 13500 ms gives 3500.
                timingData.setValue((float) (System.currentTimeMillis() - lastStopTime));
                eventData.setTimingData(timingData);
                AnalyticsEvent event = RequestFactory.createResponseParams(1024, eventData);
                PgyerLog.verbose(TAG, "生成一条APP切到前台展示数据：" + JsonUtils.toJson(event));

                // Foreground and background events go straight to the sender, while page events
                // are saved to the store.
                EventSender.getInstance().send(event);
            }

            // 开始页面展示
            AnalyticsEvent event = RequestFactory.createTimedParams(0L);
            PgyerLog.verbose(TAG, "生成一条Activity显示开始数据：" + JsonUtils.toJson(event));

            PageListener pageListener = PgyerSdk.pageListener;
            // The optional page listener receives the same JSON that is logged.
            if (pageListener != null) {
                pageListener.onPageData(JsonUtils.toJson(event));
            }

            // 保存事件
            EventStore.save(event);

            // 如果上一个页面名称不为空，则一并记录
            if (!TextUtils.isEmpty(PageInfoCollector.getInstance().getPageName())) {
                // Opens the record with the current time and the start event's timestamp, plus the
                // previous page when one is known. A second start under the same key overwrites
                // the open record.
                activityRecords.put(activityName, new PageRecord(activityName, PageInfoCollector.getInstance().getPageName(), System.currentTimeMillis(), event.getTimestamp()));
            } else {
                activityRecords.put(activityName, new PageRecord(activityName, System.currentTimeMillis(), event.getTimestamp()));
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            PgyerLog.verbose("activityState-->>", "onActivityResumed:" + activity.toString());
            // Keeps currentActivity on the resumed activity, for example the lower activity after
            // the top one finishes.
            currentActivity = activity;

        }

        @Override
        public void onActivityPaused(Activity activity) {
            PgyerLog.verbose("activityState-->>", "onActivityPaused:" + activity.toString());
            PgyerLog.verbose(TAG, " current activity paused=" + activity.getLocalClassName());
        }

        @Override
        public void onActivityStopped(Activity activity) {
            String activityName = activity.toString();

            PgyerLog.verbose("activityState-->>", "onActivityStopped:" + activityName);
            PgyerLog.verbose(TAG, " current activity stop=" + activity.getLocalClassName());
            // 将activity-1，跟踪onActivityStopped
            activityCount--;

            // 如果当前是最后一个activity，则APP切换到后台
            if (activityCount == 0) {
                // 更新状态
                appInForeground = false;
                // Saved so the next start can compute how long the app stayed in the background.
                lastStopTime = System.currentTimeMillis();

                // 切换到后台事件
                EventData eventData = new EventData();
                // The background event carries an empty timing object; only the foreground event
                // has a duration value.
                eventData.setEventType(1026);
                eventData.setTimingData(new TimingData());
                AnalyticsEvent event = RequestFactory.createResponseParams(1024, eventData);
                PgyerLog.verbose(TAG, "生成一条APP切到后台隐藏数据" + JsonUtils.toJson(event));

                // Sent before the page-duration event below, so the background event comes ahead
                // of the last page's closing event.
                EventSender.getInstance().send(event);
            }

            // 本次页面结束，生成展示时间数据并移除记录
            if (activityRecords.get(activityName) != null) {
                // Only activities whose start was recorded produce a duration event. A stop
                // without an open record still updates the count above.
                PageRecord record = activityRecords.get(activityName);

                // Display time is wall-clock time since the record's start time. For example, a
                // start at 5000 ms and a stop at 12000 ms gives 7000.
                long showTime = System.currentTimeMillis() - record.getStartTime();
                AnalyticsEvent event = RequestFactory.createTimedParams(showTime);
                String referrer = record.getReferrer();
                if (!TextUtils.isEmpty(referrer)) {
                    event.setReferrer(referrer);
                    // Both the raw referrer and its form trimmed by trimAtSuffix are set on the
                    // event.
                    event.setTrimmedReferrer(RequestFactory.trimAtSuffix(referrer));
                }

                // Stays null when the record has no page name, so both the page name and its
                // trimmed form end up null.
                String pageName = null;
                if (!TextUtils.isEmpty(record.getPageName())) {
                    pageName = record.getPageName();
                    event.setPageName(pageName);
                    pageName = RequestFactory.trimAtSuffix(pageName);
                } else {
                    event.setPageName(null);
                }

                event.setTrimmedPageName(pageName);
                // The duration field is set to the start event's timestamp that was stored in the
                // record.
                event.setDuration(record.getTimestamp());

                PgyerLog.verbose(TAG, "生成一条Activity页面展示时间数据：" + JsonUtils.toJson(event));

                PageListener pageListener = PgyerSdk.pageListener;
                if (pageListener != null) {
                    pageListener.onPageData(JsonUtils.toJson(event));
                }

                EventStore.save(event);

                // Removing the entry keeps the map limited to activities that are currently
                // started.
                activityRecords.remove(activityName);
            }

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            PgyerLog.verbose("activityState-->>", "onActivitySaveInstanceState:" + activity.toString());

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            PgyerLog.verbose("activityState-->>", "onActivityDestroyed:" + activity.getComponentName().getClassName());
            PgyerLog.verbose(TAG, " current activity destroyed=" + activity.getLocalClassName());

            PgyerLog.verbose("currentActivity-->>", "onActivityDestroyed:" + getCurrentActivity().toString());
            String launchComponentName = activity.getComponentName().getClassName();

            // Destroying any activity of the launch class clears the hook's static references; the
            // callback installed on the window is not touched here.
            if (launchComponentName.equals(SdkRegister.getMessage())) {
                WindowHook.reset();
            }

            if (isTracking()) {
                // Dismissal is attempted whenever tracking is on, whether or not a dialog was
                // shown for this activity.
                ForceUpdateUtils.getInstance().dismissDialog(activity);
            }
        }
    }

    // 监听回调接口
    public interface Listener {
        /**
         * Called from every create with the newly created activity.
         */
        void onActivityChanged(Activity currentActivity);
    }
}
