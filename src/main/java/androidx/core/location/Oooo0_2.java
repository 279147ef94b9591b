/*
 * Three static methods take a location listener and a provider name, and all of their bodies are
 * empty.
 */
package androidx.core.location;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Oooo0_2 {
   public static void OooO00o(LocationListenerCompat listener, @NonNull String provider) {
   }

   public static void OooO0O0(LocationListenerCompat listener, @NonNull String provider) {
   }

   /**
    * The status and the extras Bundle, which may be null, are ignored as well.
    */
   public static void OooO0OO(LocationListenerCompat listener, @NonNull String provider, int status, @Nullable Bundle extras) {
   }
}
