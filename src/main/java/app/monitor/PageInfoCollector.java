/*
 * Holds per-process page and device state behind a lazily created singleton. The activity
 * lifecycle callbacks read and write the page fields to link each started page to the one before
 * it and to keep the first referrer. collectDeviceInfo fills the screen and device records from
 * the SDK application context, and getters expose those shared objects.
 */
package app.monitor;

import app.core.DeviceUtils;
import app.core.PgyerSdk;

import app.model.PageData;
import app.model.ScreenInfo;

import app.util.AppInfo;

public class PageInfoCollector {

    // 单例实例
    public static volatile PageInfoCollector instance;
    // 界面信息
    public ScreenInfo screenInfo = new ScreenInfo();

    // 上一个页面名称
    public String pageName;
    // 最近显示的页面名称
    public String lastPage;
    // 设备及应用信息
    public PageData pageData = new PageData();
    /**
     * Written only by activity creation while it is empty, so it keeps the first non-empty value.
     */
    public String referrer;

    /**
     * 获取 PageInfoCollector 的单例实例
     *
     * @return PageInfoCollector 的实例
     */
    public static PageInfoCollector getInstance() {
        // Double-checked creation on the volatile field; it needs no init call and builds itself
        // on first use.
        if (instance == null) {
            synchronized (PageInfoCollector.class) {
                if (instance == null) {
                    instance = new PageInfoCollector();
                }
            }
        }
        return instance;
    }

    public String getPageName() {
        return pageName;
    }

    /**
     * 获取设备及应用信息
     *
     * @return PageData 设备及应用数据
     */
    public PageData getPageData() {
        return pageData;
    }

    public void setLastPage(String lastPage) {
        this.lastPage = lastPage;
    }

    public ScreenInfo getScreenInfo() {
        return screenInfo;
    }

    /**
     * Needs the SDK application context set beforehand, since every context lookup passes it. It
     * resets pageName to empty, so page linking restarts after each call.
     */
    public void collectDeviceInfo() {
        // 页面名称
        pageName = "";

        // Display metrics are fetched once for each value, and all three come from the same
        // application context.
        screenInfo.setHeight(DeviceUtils.getDisplayMetrics(PgyerSdk.appContext).heightPixels);
        screenInfo.setWidth(DeviceUtils.getDisplayMetrics(PgyerSdk.appContext).widthPixels);
        screenInfo.setDensity(DeviceUtils.getDisplayMetrics(PgyerSdk.appContext).density);

        pageData.setDeviceId(DeviceUtils.getDeviceId(PgyerSdk.appContext));
        pageData.setDeviceModel(DeviceUtils.getDeviceModel());
        // The device name is filled with the model string; no separate name lookup is made.
        pageData.setDeviceName(DeviceUtils.getDeviceModel());
        pageData.setManufacturer(DeviceUtils.getManufacturer());
        pageData.setOsVersion(DeviceUtils.getOsVersion());
        pageData.setNetworkType(DeviceUtils.getNetworkType(PgyerSdk.appContext));
        pageData.setLanguage(DeviceUtils.getLanguage());
        pageData.setAppName(DeviceUtils.getAppName(PgyerSdk.appContext));
        pageData.setPackageName(AppInfo.getPackageName(PgyerSdk.appContext));
        pageData.setTimeZone(DeviceUtils.getTimeZone(PgyerSdk.appContext));
        pageData.setCountry(DeviceUtils.getCountry(PgyerSdk.appContext));
        // The platform is a fixed label, not a lookup.
        pageData.setPlatform("Android");

    }

    /**
     * Called on activity start with the previously shown page.
     */
    public void setPageName(String name) {
        pageName = name;
    }

    public String getLastPage() {
        return lastPage;
    }
    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public String getReferrer() {
        return referrer;
    }
}
