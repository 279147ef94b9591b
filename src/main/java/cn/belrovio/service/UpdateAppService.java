/*
 * Downloads an APK update in the background while showing its progress in a foreground
 * notification, then opens the system installer. onStartCommand reads the version and url extras,
 * builds the notification and its channel, creates an UpdateHandler on its own thread's looper and
 * starts downFile's worker thread. The worker streams the response into FileUtils.UPDATEPATH and
 * posts progress, install or error messages to that handler. The handler updates the notification,
 * launches the install intent and stops the service. Fields such as download_precent, tempFile,
 * builder and views are shared between the worker thread and the handler.
 */
package cn.belrovio.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.widget.RemoteViews;

import androidx.annotation.ColorInt;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.ColorUtils;

import cn.belrovio.R;
import cn.belrovio.base.LeanCloudApp;
import cn.belrovio.event.EventUtils;
import cn.belrovio.utils.CPResourceUtil;
import cn.belrovio.utils.crop.FileUtils;

import com.blankj.utilcode.util.AppUtils;
import com.caldatra.sensor.utils.FileUtil;
import com.caldatra.sensor.utils.ServerSetting;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateAppService extends IntentService {

    private static final String TAG = UpdateAppService.class.getSimpleName();
    /**
     * Static, so the url read in onStartCommand is shared across instances and is read later by
     * the download thread.
     */
    private static String url;
    private NotificationCompat.Builder builder;
    private Context mContext;
    /**
     * Set by the download thread to the target APK and handed to the handler through INSTALL_MSG.
     */
    private File tempFile = null;
    private boolean cancelUpdate = false;
    /**
     * Last percentage reported, written by the download thread and read by the handler; reset to 0
     * by INSTALL_MSG and BACK_ID.
     */
    private int download_precent = 0;

    /**
     * One id is used for every notify, cancel and startForeground call, so each update replaces
     * the same notification.
     */
    private int notificationId = 1234;
    private String version = "";

    private UpdateHandler myHandler;
    private String ticker;

    private NotificationManager notificationManager;
    private Notification notification;

    /**
     * On API 24 and higher the file is exposed through FileProvider under the authority package
     * name plus ".file-provider", which must match a provider declared in the manifest; older
     * releases get a plain file URI.
     */
    public static Uri getUriForFile(Context context, File file) {
        Uri fileUri = null;
        if (Build.VERSION.SDK_INT >= 24) {
            fileUri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".file-provider",
                    file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

    /**
     * Opens the package installer on the given APK with a new-task flag, since the caller is a
     * service context. On API 24 and higher it passes a content URI and grants URI permissions so
     * the installer can read the file; a failure to start the activity is printed and otherwise
     * ignored.
     */
    private void Instanll(File file, Context context) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri fileUri = null;
        if (Build.VERSION.SDK_INT >= 24) {//如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".file-provider", file);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            i.setDataAndType(fileUri, "application/vnd.android.package-archive");
        } else {
            i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        try {
            i.addCategory(Intent.CATEGORY_DEFAULT);
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the file to AppUtils.installApp only when it exists and is a regular file; any
     * exception is printed.
     */
    private void InstanllSimple(File file, Context context) {
        try {
            if (file.exists() && file.isFile())
                AppUtils.installApp(file);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the whole download on a new thread so the main looper stays free for UpdateHandler;
     * results come back only as handler messages.
     */
    private void downFile() {
        new Thread() {
            @Override
            public void run() {
                int readsize = 0;

                InputStream is = null;
                BufferedInputStream bis = null;
                FileOutputStream fos = null;
                BufferedOutputStream bos = null;
                HttpURLConnection urlConnection = null;
                try {
                    // The stored url is passed through ServerSetting.url before the connection is
                    // opened.
                    URL u = new URL(ServerSetting.url(url));
                    urlConnection = (HttpURLConnection) u.openConnection();
                    urlConnection.connect();
                    is = urlConnection.getInputStream();
                    // getContentLength returns -1 when the server sends no length, and the fileLen
                    // > 0 guard below then skips every progress update.
                    long fileLen = urlConnection.getContentLength();
                    if (is != null) {
                        File path = new File(FileUtils.UPDATEPATH + "/");
                        if (!path.exists() && !path.isDirectory())
                            path.mkdirs();

                        // The name is "sensor" plus the version extra; a missing extra gives
                        // "sensornull.apk" through string concatenation.
                        tempFile = new File(FileUtils.UPDATEPATH + "/" + "sensor" + version + ".apk");
                        // Rejects a version string that would move the file out of the update
                        // directory, for example one containing "../"; the IOException becomes
                        // ERROR_MSG.
                        if (!path.getCanonicalFile().equals(tempFile.getCanonicalFile().getParentFile())) {
                            throw new IOException("Invalid update file name");
                        }
                        // An existing file is deleted first; the FileOutputStream below creates
                        // the file again in either case.
                        if (tempFile.exists()) {
                            tempFile.delete();
                        } else {
                            tempFile.createNewFile();
                        }
                        bis = new BufferedInputStream(is);
                        fos = new FileOutputStream(tempFile);
                        bos = new BufferedOutputStream(fos);
                        long count = 0;
                        // Reads in 256 KiB chunks; the loop also ends early once cancelUpdate is
                        // true.
                        byte data[] = new byte[256 * 1024];
                        while ((readsize = bis.read(data)) != -1 && !cancelUpdate) {
                            bos.write(data, 0, readsize);
                            count += readsize;
                            //计算进度条位置
                            int progress = (int) (((double) count / fileLen) * 100);
                            //每次增长5%
                            if (fileLen > 0 && progress - download_precent >= 5) {
                                // Progress is reported only after it grows by at least 5 points.
                                // For example, with a length of 1,000,000 and 262,144 bytes read,
                                // the percentage truncates to 26; 26 minus 0 is at least 5, so 26
                                // is posted to the handler and passed to EventUtils.refresUpdate.
                                download_precent = progress;
                                Message msg = myHandler.obtainMessage(UPDATE_NOTIFY_MSG, download_precent);
                                myHandler.sendMessage(msg);
                                EventUtils.refresUpdate(download_precent);
                            }
                        }
                        // Flushed and closed here so the APK is complete on disk before
                        // INSTALL_MSG is posted.
                        bos.flush();
                        bos.close();
                        fos.flush();
                        fos.close();
                        is.close();
                        bis.close();
                        urlConnection.disconnect();
                    }

                    // When cancelled, the partial file is deleted and no install message is sent.
                    if (!cancelUpdate) {
                        Message msg = myHandler.obtainMessage(INSTALL_MSG, tempFile);
                        myHandler.sendMessage(msg);
                    } else {
                        tempFile.delete();
                    }

                } catch (IOException e) {
                    // Both failure paths post the same text, which the handler shows in the
                    // notification before stopping the service.
                    Message msg = myHandler.obtainMessage(ERROR_MSG, "下载更新文件失败");
                    myHandler.sendMessage(msg);
                } catch (Exception e) {
                    Message msg = myHandler.obtainMessage(ERROR_MSG, "下载更新文件失败");
                    myHandler.sendMessage(msg);
                } finally {
                    // Runs on every path, so the streams and the connection are released even when
                    // the read loop throws.
                    FileUtil.closeQuietly(bos);
                    FileUtil.closeQuietly(bis);
                    FileUtil.closeQuietly(fos);
                    FileUtil.closeQuietly(is);
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }

            }
        }.start();
    }

    /**
     * Message codes for UpdateHandler: INSTALL_MSG carries the APK File and ERROR_MSG carries a
     * text. UPDATE_NOTIFY_MSG carries a percent, though the handler reads download_precent
     * instead, and BACK_ID carries nothing.
     */
    private final static int INSTALL_MSG = 2;
    private final static int ERROR_MSG = 4;
    private final static int UPDATE_NOTIFY_MSG = 3;
    private final static int BACK_ID = 1;
    private RemoteViews views;

    private String CHANNEL_ONE_ID = "";
    private String CHANNEL_ONE_NAME = "UpdateAppService";
    private NotificationChannel notificationChannel = null;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;

        // The channel id depends on the package name, so it is built here; the framework calls
        // onCreate before onStartCommand.
        CHANNEL_ONE_ID = getPackageName() + ".UpdateAppService.channelId";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    /**
     * Replaces IntentService's onStartCommand without calling it, so the empty onHandleIntent
     * never runs and downFile does the work instead. START_NOT_STICKY means the service is not
     * restarted if its process is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(this, LeanCloudApp.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        views = new RemoteViews(getPackageName(), R.layout.custom_notification_layout);
        // The version and url extras are read without checks and are both used later by downFile.
        version = intent.getStringExtra("version");
        url = intent.getStringExtra("url");
        // Channels exist from API 26 on; the high-importance channel is created before any
        // notification that names it is posted.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(false);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setShowBadge(false);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Colours both text views of the custom layout with the colour that CPResourceUtil looks
        // up by name.
        int color = CPResourceUtil.getColorId(mContext, "system_primary_color");
          views.setTextColor(R.id.download_title, color);
          views.setTextColor(R.id.tvProcess, color);

        builder = new NotificationCompat.Builder(this);
        ticker = "";
        builder
                .setAutoCancel(false)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(ticker)
                .setContentIntent(contentIntent)
                .setContent(views)
                .setChannelId(CHANNEL_ONE_ID)
                .setOnlyAlertOnce(true)
                .setContentInfo("");
        // getNotification is the older name for build; FLAG_ONGOING_EVENT keeps the user from
        // dismissing the notification during the download.
        notification = builder.getNotification();
        notification.flags |= Notification.FLAG_ONGOING_EVENT;

        notificationManager.notify(notificationId, notification);
        // The same notification is posted and then used to put the service in the foreground, so
        // the system is less likely to stop it while the worker thread runs.
        startForeground(notificationId, notification);

        // Looper.myLooper is the main looper here because onStartCommand runs on the main thread,
        // so every handler case runs there.
        myHandler = new UpdateHandler(Looper.myLooper(), this);

        // Posts an initial 0% update before the download thread starts, so the progress bar
        // appears at once.
        Message msg = myHandler.obtainMessage(UPDATE_NOTIFY_MSG, 0);
        myHandler.sendMessage(msg);
        builder.setTicker(ticker);
        downFile();
        return START_NOT_STICKY;
    }

    // ------------handle section------------
    public class UpdateHandler extends Handler {
        private Context context;

        public UpdateHandler(Looper looper, Context context) {
            super(looper);
            this.context = context;
        }

        /**
         * Applies each message to the shared builder, views and notificationManager fields on the
         * looper passed in; codes it does not know are ignored.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                switch (msg.what) {
                    case INSTALL_MSG:
                        // Resets progress, removes the notification, opens the installer for the
                        // File in msg.obj and ends the service.
                        download_precent = 0;
                        notificationManager.cancel(notificationId);
                        UpdateAppService.this.Instanll((File) msg.obj, context);
                        stopSelf();
                        break;
                    case ERROR_MSG:
                        views.setTextViewText(R.id.tvProcess, (String) msg.obj);
                        // stopForeground(false) leaves the notification showing, so the error text
                        // from msg.obj stays visible after the service stops.
                        stopForeground(false);
                        notificationManager.notify(notificationId, builder.setContent(views).build());
                        stopSelf();
                        break;
                    case UPDATE_NOTIFY_MSG:
                        // Redraws the title, the percentage text and a 0 to 100 bar from
                        // download_precent. It then re-posts the notification and restates the
                        // foreground state under the same id.
                        views.setTextViewText(R.id.download_title, ticker);
                        views.setTextViewText(R.id.tvProcess, "已下载" + download_precent + "%");
                        views.setProgressBar(R.id.pbDownload, 100, download_precent, false);
                        builder.setContent(views);
                        notificationManager.notify(notificationId, builder.build());
                        startForeground(notificationId, notification);
                        break;
                    case BACK_ID:
                        download_precent = 0;
                        notificationManager.cancel(notificationId);
                        UpdateAppService.this.stopSelf();
                        break;
                }
            }
        }
    }

    /**
     * True when relative luminance is at least 0.5, so pure white (1.0) counts as light and pure
     * black (0.0) does not.
     */
    private boolean isLightColor(@ColorInt int color) {
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    /**
     * IntentService needs a worker name, and this no-argument form passes an empty one.
     */
    public UpdateAppService() {
        super("");
    }

    public UpdateAppService(String name) {
        super(name);
    }

    /**
     * The service is only started, never bound, so binding returns null.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onHandleIntent(Intent intent) {
    }
}
