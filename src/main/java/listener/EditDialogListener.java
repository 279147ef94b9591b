package listener;

/** Asks the host to show its edit dialog. */
public interface EditDialogListener {
    void showOnEditDialog();
}
