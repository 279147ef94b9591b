package cn.belrovio.utils;

/** Flags shared between screens. */
public class Constans {
    /** Set when the calendar must redraw on its next resume. */
    public static boolean needRefresh = false;
}
