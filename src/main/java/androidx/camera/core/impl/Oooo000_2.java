/*
 * Static helpers that take a CaptureProcessor and ignore it: one returns a finished future, the
 * other does nothing.
 */
package androidx.camera.core.impl;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class Oooo000_2 {
   @NonNull
   public static ListenableFuture OooO0O0(CaptureProcessor processor) {
      // The future is already complete with a null value, so listeners added to it run at once.
      return Futures.immediateFuture(null);
   }

   public static void OooO00o(CaptureProcessor processor) {
   }
}
