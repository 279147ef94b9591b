package drawing;

/**
 * The shape the annotation screen draws next (photoStatus), chosen in its draw-type dialog, and
 * whether a selected mark is being edited (isEnabled).
 */
public class EditMode {
    public static final int DRAW_FREE = 0;
    public static final int DRAW_LINE = 1;
    public static final int DRAW_LINE_POINT = 2;
    public static final int DRAW_DIAGONAL = 3;
    public static final int DRAW_DIAGONAL_2 = 4;
    public static final int DRAW_POINT = 5;

    public static int photoStatus = DRAW_FREE;
    public static boolean isEnabled = false;
}
