/*
 * Hook for showing a rationale, plus a cancel callback that does nothing unless overridden.
 */
package permission;

public interface RationaleListener {

    void onRationale();

    default void onCancel() {
    }
}
