package picture.edit;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/** Told, on the main thread, how far a FileDownloader download has come, or that it failed. */
public interface DownloadListener {
    /** percent: 0 to 100 (100: the file is complete). */
    void onDownloadProgress(Call call, Response response, long bytesRead, long contentLength, long percent);

    void onFailure(Call call, IOException ioError);
}
