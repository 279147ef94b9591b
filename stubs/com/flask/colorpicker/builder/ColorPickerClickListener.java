// Stand-in for the QuadFlask colorpicker library (com.github.QuadFlask:colorpicker), which does not resolve here.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * The dialog's positive button: the colour picked and the colours the picker holds (here only that one).
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
