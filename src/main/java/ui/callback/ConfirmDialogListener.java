/*
 * Callback pair for the two outcomes of a confirm-or-cancel choice.
 */
package ui.callback;

public interface ConfirmDialogListener {
    void confirm();

    void cancel();
}
