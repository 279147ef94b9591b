/*
 * Callback reporting an integer through separate changed and selected events.
 */
package ui.icon;

public interface IntCallback {
    void onChanged(int var);
    void onSelected(int var);
}
