// Stand-in for the QuadFlask colorpicker library (com.github.QuadFlask:colorpicker), which does not resolve here.
package com.flask.colorpicker;

/**
 * Told the colour under the finger each time the picker's selection moves.
 */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
