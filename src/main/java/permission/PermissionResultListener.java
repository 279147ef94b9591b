/*
 * Receives a permission outcome: implementers must handle denial, while the grant callback does
 * nothing unless overridden.
 */
package permission;

import androidx.annotation.NonNull;

import java.util.List;

public interface PermissionResultListener {
    default void onGranted(@NonNull List<String> permissions, boolean all) {
    }

    void onDenied(@NonNull List<String> permissions, boolean never);
}
