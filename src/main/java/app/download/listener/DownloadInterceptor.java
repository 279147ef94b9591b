/*
 * Declares checks on a task's info for interception or immediate start, plus an interception hook.
 */
package app.download.listener;

public interface DownloadInterceptor {
  boolean shouldIntercept(DownloadTasks.TaskInfo taskInfo);
  boolean shouldStartNow(DownloadTasks.TaskInfo taskInfo);
  void onIntercepted(DownloadTasks.TaskInfo taskInfo);
}
