/*
 * Callback contract for reporting messages, total failures, and failures of listed events.
 */
package app.hook;

import java.util.List;

import app.model.AnalyticsEvent;

public interface ReportCallback {
 
    void onMessage(String message);
 
    void onFailure(Exception e);
 
    void onPartialFailure(Exception e, List<AnalyticsEvent> failedEvents);

}
