package draw;

import android.graphics.Path;
import android.graphics.RectF;

import cn.photolib.gusture.entity.NoteText;

import display.DisplayConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The marks drawn on the image (in image coordinates) and the text notes, kept per mark (the mark
 * is the key) or under FREE_NOTES.
 */
public class HighLightManager {
    public static final Object FREE_NOTES = "free";

    public static final List<Mark> marks = new ArrayList<>();
    public static final Map<Object, List<NoteText>> noteMap = new HashMap<>();
    public static Object currentKey = FREE_NOTES;

    /** One mark: its shape type, colour and the two ends of the drag (or the free path). */
    public static class Mark {
        public int type;
        public int color;
        public float x1, y1, x2, y2;
        public Path path;

        public RectF bounds() {
            RectF r = new RectF(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2));
            if (path != null) {
                path.computeBounds(r, true);
            }
            return r;
        }
    }

    /** Index of the mark whose bounds (grown by slop) hold the point, the last drawn first; -1 if none. */
    public static int indexOf(float x, float y, float slop) {
        for (int i = marks.size() - 1; i >= 0; i--) {
            RectF r = marks.get(i).bounds();
            r.inset(-slop, -slop);
            if (r.contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    public static boolean containsPoint(float x, float y) {
        return indexOf(x, y, 0) >= 0;
    }

    public static void clearHighLight() {
        DisplayConfig.highLightEnabled = false;
    }

    public static void resetSelection() {
        DisplayConfig.highLightSelected = false;
        DisplayConfig.highLightColor = -1;
    }

    /** Deletes the mark at index and the notes that belong to it. */
    public static void removeNote(int index) {
        if (index >= 0 && index < marks.size()) {
            noteMap.remove(marks.remove(index));
        }
        clearHighLight();
        resetSelection();
    }

    public static void clearAll() {
        marks.clear();
        noteMap.clear();
        currentKey = FREE_NOTES;
        clearHighLight();
        resetSelection();
    }

    public static void clear() {
        clearAll();
    }

    public static void reset() {
        clearAll();
    }
}
