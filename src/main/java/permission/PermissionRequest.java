/*
 * Plain mutable holder for one permission request, filled and read through public fields with no
 * checks. The three lists start empty and are final, so callers add to them rather than replace
 * them. The request code, grant record and name stay null until a caller sets them.
 */
package permission;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class PermissionRequest {
    @NonNull
    public final List<PermissionEntry> entries = new ArrayList<PermissionEntry>();

    @NonNull
    public final List<PermissionStatus> statuses = new ArrayList<PermissionStatus>();

    /**
     * 提示信息
     */
    @NonNull
    public final List<PermissionMessage> messages = new ArrayList<PermissionMessage>();

    @Nullable
    public RequestCode viewProvider;

    public static final class PermissionEntry {

        public String name;

        public int protection;
        public int flags;

        public boolean isOptional() {
            // Tests one bit of flags and ignores every other bit, e.g. flags 0x10001 gives true
            // and 0x0FFFF gives false.
            return (flags & 0x10000) != 0;
        }
    }

    public static final class PermissionGrant {

        public String name;

        public boolean granted;
    }

    public static final class PermissionStatus {

        public String name;

        public boolean granted;
    }

    public static final class RequestCode {

        public int code;
    }

    public static final class PermissionMessage {
        public String body;
        public String title;
    }

    public PermissionGrant grantInfo;
    public String name;
}
