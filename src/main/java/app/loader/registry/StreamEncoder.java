/*
 * Copies an InputStream into a file through a 64 KiB byte buffer borrowed from an ArrayPool. It
 * returns true only when the copy loop finished and the output stream closed without an
 * IOException. Failures are logged when debug logging is enabled for the tag and reported as
 * false. The buffer goes back to the pool on every path.
 */
package app.loader.registry;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.image.core.loader.EncodeOptions;
import app.image.core.loader.Encoder;
import app.image.core.loader.engine.pool.ArrayPool;

public class StreamEncoder implements Encoder<InputStream> {
  private static final String TAG = "StreamEncoder";

  public final ArrayPool bytePool;

  public StreamEncoder(ArrayPool byteArrayPool) {
    bytePool = byteArrayPool;
  }

  @Override
  public boolean encode(@NonNull InputStream data, @NonNull File file, @NonNull EncodeOptions options) {
    // Borrowed buffer; the finally block always returns it to the pool.
    byte[] buffer = bytePool.get(65536, byte[].class);
    boolean success = false;
    OutputStream os = null;
    try {
      os = new FileOutputStream(file);
      int read;
      while ((read = data.read(buffer)) != -1) {
        os.write(buffer, 0, read);
      }
      // Closing inside the try makes a close failure count as a failed encode; the finally close
      // only matters on the error path, since closing twice does nothing.
      os.close();
      success = true;
    } catch (IOException e) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Failed to encode data onto the OutputStream", e);
      }
    } finally {
      if (os != null) {
        try {
          os.close();
        } catch (IOException e) {
          // Do nothing.
        }
      }
      bytePool.put(buffer);
    }
    return success;
  }
}
