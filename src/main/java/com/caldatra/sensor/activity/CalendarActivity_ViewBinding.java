/*
 * Connects CalendarActivity's view fields to a layout: the constructor finds each view by id under
 * source and assigns it, and unbind clears the same fields again. findRequiredViewAsType fails
 * when an id is missing or the view has another class, so the layout must hold every listed id
 * with a matching type. unbind may run only once; after it, the activity's bound fields are null,
 * which refreshCalendarInfo detects through solarWeekofdayTv.
 */
package com.caldatra.sensor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.belrovio.widget.color.ColorImageView;

import com.caldatra.sensor.R;

public class CalendarActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are written here; set to null by unbind.
     */
    public CalendarActivity target;

    @UiThread
    public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
        this.target = target;

        // The string argument names the field in the error raised when the lookup fails.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
        target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'calendarLayout'", LinearLayout.class);
        target.solarYearmonthTv = Utils.findRequiredViewAsType(source, R.id.solar_yearmonth_tv, "field 'solarYearmonthTv'", TextView.class);
        target.solarWeekTv = Utils.findRequiredViewAsType(source, R.id.solar_week_tv, "field 'solarWeekTv'", TextView.class);
        target.solarWeekofdayTv = Utils.findRequiredViewAsType(source, R.id.solar_weekofday_tv, "field 'solarWeekofdayTv'", TextView.class);
        target.solarDayTv = Utils.findRequiredViewAsType(source, R.id.solar_day_tv, "field 'solarDayTv'", TextView.class);
        target.lunarDayTv = Utils.findRequiredViewAsType(source, R.id.lunar_day_tv, "field 'lunarDayTv'", TextView.class);
        target.lunarYearmonthTv = Utils.findRequiredViewAsType(source, R.id.lunar_yearmonth_tv, "field 'lunarYearmonthTv'", TextView.class);
        target.wuxingTv = Utils.findRequiredViewAsType(source, R.id.wuxing_tv, "field 'wuxingTv'", TextView.class);
        target.todayBtn = Utils.findRequiredViewAsType(source, R.id.today_btn, "field 'todayBtn'", ImageView.class);
        target.godBtn = Utils.findRequiredViewAsType(source, R.id.god_btn, "field 'godBtn'", ImageView.class);
        target.changeBtn = Utils.findRequiredViewAsType(source, R.id.change_btn, "field 'changeBtn'", ImageView.class);
        target.yiTv = Utils.findRequiredViewAsType(source, R.id.yi_tv, "field 'yiTv'", TextView.class);
        target.jiTv = Utils.findRequiredViewAsType(source, R.id.ji_tv, "field 'jiTv'", TextView.class);
        target.settingBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'settingBtn'", ColorImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CalendarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind throws instead of running again.
        this.target = null;

        target.rootView = null;
        target.calendarLayout = null;
        target.solarYearmonthTv = null;
        target.solarWeekTv = null;
        target.solarWeekofdayTv = null;
        target.solarDayTv = null;
        target.lunarDayTv = null;
        target.lunarYearmonthTv = null;
        target.wuxingTv = null;
        target.todayBtn = null;
        target.godBtn = null;
        target.changeBtn = null;
        target.yiTv = null;
        target.jiTv = null;
        target.settingBtn = null;
    }
}
