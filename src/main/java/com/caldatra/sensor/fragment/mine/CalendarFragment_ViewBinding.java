/*
 * Finds ten required views in the given root view and assigns them to the CalendarFragment fields
 * marked with @BindView. unbind sets each of those fields back to null. The binding keeps its
 * fragment only until the first unbind, and a second unbind throws.
 */
package com.caldatra.sensor.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldatra.sensor.R;

public class CalendarFragment_ViewBinding implements Unbinder {
    public CalendarFragment target;

    @UiThread
    public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted field name goes into that error, so a layout missing any of these views
        // fails at binding time.
        target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'calendarLayout'", LinearLayout.class);
        target.solarYearmonthTv = Utils.findRequiredViewAsType(source, R.id.solar_yearmonth_tv, "field 'solarYearmonthTv'", TextView.class);
        target.solarWeekTv = Utils.findRequiredViewAsType(source, R.id.solar_week_tv, "field 'solarWeekTv'", TextView.class);
        target.solarWeekofdayTv = Utils.findRequiredViewAsType(source, R.id.solar_weekofday_tv, "field 'solarWeekofdayTv'", TextView.class);
        target.solarDayTv = Utils.findRequiredViewAsType(source, R.id.solar_day_tv, "field 'solarDayTv'", TextView.class);
        target.lunarDayTv = Utils.findRequiredViewAsType(source, R.id.lunar_day_tv, "field 'lunarDayTv'", TextView.class);
        target.lunarYearmonthTv = Utils.findRequiredViewAsType(source, R.id.lunar_yearmonth_tv, "field 'lunarYearmonthTv'", TextView.class);
        target.wuxingTv = Utils.findRequiredViewAsType(source, R.id.wuxintv, "field 'wuxingTv'", TextView.class);
        target.todayBtn = Utils.findRequiredViewAsType(source, R.id.today_btn, "field 'todayBtn'", ImageView.class);
        target.detailBtn = Utils.findRequiredViewAsType(source, R.id.detail_btn, "field 'detailBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fragment is read into a local variable because the field is nulled before the view
        // fields are cleared.
        CalendarFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.calendarLayout = null;
        target.solarYearmonthTv = null;
        target.solarWeekTv = null;
        // After this, updateCalendarInfo sees a null solarWeekofdayTv and returns early instead of
        // writing to views that are gone.
        target.solarWeekofdayTv = null;
        target.solarDayTv = null;
        target.lunarDayTv = null;
        target.lunarYearmonthTv = null;
        target.wuxingTv = null;
        target.todayBtn = null;
        target.detailBtn = null;
    }
}
