/*
 * Keeps the viewer's rotation, zoom, page index, base width, flip flags and mirror mode in mutable
 * static fields, so every user of the class shares one state for the whole process.
 */
package state;

/** Shared view state of the drawing/rotating viewer: rotation, zoom and mirror mode. */
public class DcmViewState {
    /**
     * Values stored in currentMode, which starts at ORIGINAL.
     */
    public static final int ORIGINAL = 0;
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;
    public static final int BOTH = 3;

    public static float rotation = 0f;
    public static int currentIndex = 0;
    public static int baseWidth = 0;
    public static final float defaultScale = 1f;
    /**
     * Zoom starts at defaultScale, 1, which means no scaling.
     */
    public static float scale = defaultScale;
    public static boolean horizontalFlip = false;
    public static boolean verticalFlip = false;
    public static boolean flipHorizontal = false;
    public static boolean flipVertical = false;
    public static int currentMode = ORIGINAL;
}
