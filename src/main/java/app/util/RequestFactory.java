/*
 * Assembles AnalyticsEvent payloads for the SDK. createBaseParams fills the fields every event
 * shares from the page collector, device info, SDK config and the FPS counter. The create/build
 * methods add an ID, an event type and timing data on top. Response and crash events are also
 * serialized to JSON and passed to the registered PageListener; timed events are only returned.
 * buildCheckUrl separately forms the update-check request URL.
 */
package app.util;

import android.text.TextUtils;

import app.config.Config;
import app.core.DeviceUtils;
import app.core.PgyerSdk;
import app.core.SdkConfig;

import app.listener.PageListener;

import app.model.AnalyticsEvent;
import app.model.EventData;
import app.model.TimingData;

import app.monitor.PageInfoCollector;

public class RequestFactory {
    public static Object userData;

    /**
     * Strips everything from the first @, e.g. "MainActivity@1a2b" becomes "MainActivity"; null,
     * empty or @-free names are returned unchanged.
     */
    public static String switchParams(String pageName) {
        String newPageName = pageName;
        if (!TextUtils.isEmpty(pageName) && pageName.contains("@")) {
            newPageName = pageName.substring(0, pageName.indexOf("@"));
        }
        return newPageName;
    }

    public static AnalyticsEvent createBaseParams() {

        AnalyticsEvent params = new AnalyticsEvent();
        params.setEventData(new EventData());
        params.setScreenInfo(PageInfoCollector.getInstance().getScreenInfo());
        params.setPageData(PageInfoCollector.getInstance().getPageData());
        params.setReferrer(PageInfoCollector.getInstance().getReferrer());
        params.getAppInfo().setDeviceModel(DeviceUtils.getDeviceModel(PgyerSdk.appContext));
        params.getAppInfo().setOsVersion(DeviceUtils.getOsVersion(PgyerSdk.appContext));
        params.getAppInfo().setSdkVersion(DeviceUtils.getSdkVersion());
        params.getAppInfo().setNetworkType(DeviceUtils.getNetworkType(PgyerSdk.appContext));
        // Last and current page are set only when non-empty, each in a raw form and an @-stripped
        // form.
        String lst = PageInfoCollector.getInstance().getLastPage();
        if (!TextUtils.isEmpty(lst)) {
            params.setLastPage(lst);
            params.setLastPageName(switchParams(lst));
        }
        if (!TextUtils.isEmpty(PageInfoCollector.getInstance().getPageName())) {
            String current = PageInfoCollector.getInstance().getPageName();
            params.setPageName(current);
            params.setPageNameWithoutSuffix(switchParams(current));
        }
        params.setToken(SdkConfig.frontJsToken);
        params.setReferrer(PageInfoCollector.getInstance().getReferrer());
        params.setDeviceId(SdkConfig.deviceId);
        params.setClientId(SdkConfig.clientId);
        params.setBaseUrl(PgyerSdk.getBaseUrl());
        // Reads the latest value of the shared FpsCounter, which is -1 until 30 frames have been
        // recorded.
        params.getPerformanceInfo().setFps(FpsCounter.getFps());
        if (getUserData() != null) {
            PgyerLog.debug("userData---->>>>", "" + getUserData());
            params.setUserData(getUserData());
        }
        return params;
    }

    public static Object getUserData() {
        return userData;
    }

    public static AnalyticsEvent createResponseParams(int type, EventData data) {
        String id = PgyerUtils.generateRandomId();
        AnalyticsEvent analyticsEvent = createBaseParams();
        analyticsEvent.setId(id);
        analyticsEvent.setEventType(type);
        // For status 1281 the event's fps is replaced by the one carried in the timing data; for
        // any other status the timing data takes the event's timestamp. A null data or timing data
        // throws NullPointerException.
        if (data.getStatus() != 1281) {
            data.getTimingData().setTimestamp(analyticsEvent.getPerformanceInfo().getTimestamp());
        } else {
            analyticsEvent.getPerformanceInfo().setFps(data.getTimingData().getFps());
        }
        analyticsEvent.setEventData(data);
        // The listener is read once into a local so the null check and the call see the same
        // reference.
        PageListener listener = PgyerSdk.sdkCallback;
        if (listener != null) {
            listener.onEvent(JsonUtils.toJson(analyticsEvent));
        }
        return analyticsEvent;
    }

    public static AnalyticsEvent createTimedParams(long time) {
        String id = PgyerUtils.generateRandomId();
        AnalyticsEvent analyticsEvent = createBaseParams();
        analyticsEvent.setEventType(1024);
        // Event type and event code are both set to 1024, and the measured duration goes into
        // fresh timing data.
        analyticsEvent.getEventData().setEventCode(1024);
        TimingData timingData = new TimingData();
        timingData.setDuration(time);
        timingData.setTimestamp(analyticsEvent.getPerformanceInfo().getTimestamp());
        analyticsEvent.getEventData().setTimingData(timingData);
        analyticsEvent.setId(id);
        return analyticsEvent;
    }

    public static String buildCheckUrl() {
        // Side effect: every call sets Config.enabled to false before building the URL.
        Config.enabled = false;
        StringBuilder paramsString = new StringBuilder();
        paramsString.append("?");
        // Query values are appended as they are, without URL encoding.
        paramsString.append("_api_key").append("=").append(SdkConfig.apiKey).append("&").append("token=").append(SdkConfig.frontJsToken);
        paramsString.append("&buildVersion=").append(DeviceUtils.getBuildVersion());
        if (!TextUtils.isEmpty(SdkConfig.channel)) {
            new StringBuilder().append("current channel key is ").append(SdkConfig.channel);
            paramsString.append("&channelKey=").append(SdkConfig.channel);
        }

        return "https://www.pgyer.com/apiv2/app/check" + paramsString.toString();
    }

    public static AnalyticsEvent buildCrashParams(Throwable throwable) {
        String id = PgyerUtils.generateRandomId();
        AnalyticsEvent analyticsEvent = createBaseParams();
        analyticsEvent.setId(id);
        analyticsEvent.setEventType(256);
        analyticsEvent.getEventData().setEventCode(256);
        TimingData timingData = new TimingData();
        String message = "";
        // The message is the localized message if non-empty. Otherwise it is the first line of the
        // printed stack trace, or up to 999 characters when that trace has no line break.
        if (!TextUtils.isEmpty(throwable.getLocalizedMessage())) {
            message = throwable.getLocalizedMessage();
        } else if (PgyerUtils.getInstance().getStackTraceString(throwable) != null) {
            message = PgyerUtils.getInstance().getStackTraceString(throwable).toString();
            if (message.contains("\n")) {
                message = message.substring(0, message.indexOf("\n"));
            } else {
                message = message.substring(0, message.length() > 999 ? 999 : message.length());
            }
        } else {
            return null;
        }
        timingData.setMessage(message);
        if (throwable.getStackTrace().length > 0) {
            int num = 0;
            // Picks the first frame whose class name contains the app package name; if none does,
            // num stays 0 and the top frame is used. E.g. frames java.lang.Integer then
            // com.app.Main with package com.app give index 1.
            for (int i = 0; i < throwable.getStackTrace().length; i++) {
                if (throwable.getStackTrace()[i].getClassName().contains(analyticsEvent.getAppInfo().getPackageName())) {
                    num = i;
                    break;
                }
            }
            timingData.setClassName(throwable.getStackTrace()[num].getClassName());
            timingData.setLineNumber(throwable.getStackTrace()[num].getLineNumber());
        }
        // The full printed trace is stored alongside the single message line.
        timingData.setStackTrace(PgyerUtils.getInstance().getStackTraceString(throwable).toString());
        timingData.setTimestamp(analyticsEvent.getPerformanceInfo().getTimestamp());
        analyticsEvent.getEventData().setTimingData(timingData);
        PageListener listener = PgyerSdk.sdkCallback;
        if (listener != null) {
            listener.onEvent(JsonUtils.toJson(analyticsEvent));
        }
        return analyticsEvent;
    }
}
