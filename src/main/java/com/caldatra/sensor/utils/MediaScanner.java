package com.caldatra.sensor.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Asks the media scanner to index one file, so that galleries list it.
 */
public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    public final MediaScannerConnection connection;
    public String path;
    public String mimeType;

    public MediaScanner(Context context) {
        connection = new MediaScannerConnection(context.getApplicationContext(), this);
    }

    /** Connects and scans path once connected; the connection closes when the scan is done. */
    public void scanFile(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        connection.scanFile(path, mimeType);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        connection.disconnect();
    }
}
