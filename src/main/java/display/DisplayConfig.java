package display;

import draw.HighLightManager;

/** Shared settings of the annotation viewer: drawing mode, text size, zoom and the selected mark. */
public class DisplayConfig {
    public static final int defaultMode = 0;
    public static final int textMode = 1;
    public static int drawMode = defaultMode;

    /** Note text size in sp before zoom. */
    public static float baseSize = 16f;
    public static float scale = 1f;

    /** A mark is selected (set by a tap on it, cleared by a tap beside all marks). */
    public static boolean highLightSelected = false;
    public static boolean highLightEnabled = false;
    /** Index of the selected mark, as the viewer's setHighLight passes it. */
    public static int highLightColor = -1;

    /** Begins a text note: it belongs to the selected mark, or stands alone when none is selected. */
    public static void startTextNote() {
        if (highLightSelected && highLightColor >= 0 && highLightColor < HighLightManager.marks.size()) {
            HighLightManager.currentKey = HighLightManager.marks.get(highLightColor);
        } else {
            HighLightManager.currentKey = HighLightManager.FREE_NOTES;
        }
    }
}
