package com.caldatra.calendar;

import java.util.HashMap;

/**
 * Told when a day of the shown month is tapped; the map holds "sYear", "sMonth" (1-12) and "sDay".
 */
public interface CalendarViewMonthOnSingleClicked {

    void callback(HashMap<String, String> showDate);
}
