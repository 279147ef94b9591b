package cn.belrovio.widget.dialogue;

/** The user chose to update to this version. */
public interface OnUpdateVersionListener {
    void getUpdateVersion(String version);
}
