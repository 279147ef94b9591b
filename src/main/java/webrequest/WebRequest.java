/*
 * Runs one HTTP GET per send() call. Headers collected by addHeader (a repeated name replaces the
 * earlier value, and insertion order is kept) are set on an HttpURLConnection to the address
 * ServerSetting.url gives for url, and the whole body is read as UTF-8 text. The request runs on a
 * new thread; the body, or the thrown exception, is posted back to the main looper, where the
 * callback gets one of them as non-null and the other as null.
 */
package webrequest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import com.caldatra.sensor.utils.ServerSetting;

import webcallback.ResponseCallback;

/**
 * GET of one address with the headers given, on a worker thread; the body (UTF-8 text) or the
 * error is handed to the callback on the main thread.
 */
public class WebRequest {
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private ResponseCallback callback;

    protected WebRequest(Context context, String url) {
        this.url = url;
    }

    public static WebRequest create(Context context, String url) {
        return new WebRequest(context, url);
    }

    public WebRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public WebRequest setCallback(ResponseCallback callback) {
        this.callback = callback;
        return this;
    }

    public void send() {
        // The Handler is bound to the main looper, not to the calling thread's, so send() may be
        // called from any thread.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String body = null;
            Exception error = null;
            try {
                body = get();
            } catch (Exception e) {
                error = e;
            }
            // Copied into effectively final locals so the posted lambda can capture them.
            String response = body;
            Exception failure = error;
            main.post(() -> {
                // With no callback set, the result is dropped without any notice.
                if (callback != null) {
                    callback.onResponse(response, failure);
                }
            });
        }).start();
    }

    private String get() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(ServerSetting.url(url)).openConnection();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        // getInputStream throws IOException for HTTP error statuses (400 and above), and send()
        // reports that as the error.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The bytes are collected first and decoded once, so a multi-byte UTF-8 character
            // split across two reads stays whole.
            return out.toString("UTF-8");
        } finally {
            // Runs even when reading fails, so the connection is always closed.
            connection.disconnect();
        }
    }
}
