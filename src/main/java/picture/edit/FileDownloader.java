/*
 * Streams an HTTP response body into a file using OkHttp's async call. Progress and failure are
 * posted to a main-thread Handler because OkHttp's callbacks run on its own threads. A non-success
 * status or an I/O error deletes the file and reports onFailure. Success reports 100 exactly once,
 * at the end.
 */
package picture.edit;

import android.os.Handler;
import android.os.Looper;

import com.caldatra.sensor.utils.ServerSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL into a file with OkHttp (the app's client, which follows ServerSetting), telling the listener
 * the progress after each piece and the failure, on the main thread.
 */
public class FileDownloader {
    private final Handler main = new Handler(Looper.getMainLooper());

    public void download(String url, File file, DownloadListener listener) {
        ServerSetting.client().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The file is opened before the status check, so a failing response still creates
                // it; the catch below deletes it.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // -1 when the server sends no length, so every percent inside the loop is then
                    // 0.
                    long length = response.body().contentLength();
                    long read = 0;
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        read += n;
                        long done = read;
                        // For example, 4096 of 16384 bytes gives 25. 100 is held back for the
                        // report after the loop.
                        long percent = length > 0 ? done * 100 / length : 0;
                        if (percent < 100) {
                            main.post(() -> listener.onDownloadProgress(call, response, done, length, percent));
                        }
                    }
                    long done = read;
                    main.post(() -> listener.onDownloadProgress(call, response, done, length, 100));
                } catch (IOException e) {
                    file.delete();
                    main.post(() -> listener.onFailure(call, e));
                }
            }
        });
    }
}
