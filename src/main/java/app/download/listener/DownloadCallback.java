/*
 * Declares per-state download callbacks, each receiving a MessageSnapshot of the download, plus
 * queries for interrupted, attached and running status and a clear() hook.
 */
package app.download.listener;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadCallback {
  void onPending(MessageSnapshot snapshot);
  void onProgress(MessageSnapshot snapshot);
  void onConnected(MessageSnapshot snapshot);
  void onBlockComplete(MessageSnapshot snapshot);
  void onRetry(MessageSnapshot snapshot);
  void onWarn(MessageSnapshot snapshot);
  void onError(MessageSnapshot snapshot);
  void onCompleted(MessageSnapshot snapshot);
  boolean isInterrupted();
  void onPaused(MessageSnapshot snapshot);
  boolean isAttached();
  boolean isRunning();
  void clear();
}
