/*
 * Immutable value holding a permission's name, whether it is granted and whether a rationale
 * should be shown; equals, hashCode and toString all use these same three fields.
 */
package app.permission;

public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        Permission permission = (Permission) object;
        if (this.granted != permission.granted) {
            return false;
        }
        if (this.shouldShowRationale != permission.shouldShowRationale) {
            return false;
        }
        // Assumes a non-null name, as hashCode does too.
        return this.name.equals(permission.name);
    }

    @Override
    public int hashCode() {
        // Uses multiplier 31 with booleans as 1 or 0; for example, granted with no rationale gives
        // name.hashCode() * 961 + 31.
        return (((this.name.hashCode() * 31) + (this.granted ? 1 : 0)) * 31) + (this.shouldShowRationale ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Permission{name='" + this.name + '\'' + ", granted=" + this.granted
                + ", shouldShowRequestPermissionRationale=" + this.shouldShowRationale + '}';
    }
}
