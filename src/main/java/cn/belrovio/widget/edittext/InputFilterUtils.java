package cn.belrovio.widget.edittext;

import android.content.Context;
import android.text.InputFilter;

/** Input filters for edit texts. */
public class InputFilterUtils {

    /** Drops emoji (and other characters outside the basic plane, and symbol-block emoji). */
    public static InputFilter getInputFilter(Context context) {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; ) {
                int cp = Character.codePointAt(source, i);
                int n = Character.charCount(cp);
                boolean emoji = n > 1 || (cp >= 0x2600 && cp <= 0x27BF) || cp == 0xFE0F || cp == 0x200D;
                if (emoji) {
                    changed = true;
                } else {
                    kept.append(source, i, i + n);
                }
                i += n;
            }
            return changed ? kept.toString() : null;
        };
    }
}
