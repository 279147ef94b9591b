// Stand-in for the QuadFlask colorpicker library (com.github.QuadFlask:colorpicker): its ColorPickerDialogBuilder
// under the shortened member names that LedScreenActivity and PictureTextActivity call; each forwards to
// com.flask.colorpicker.builder.ColorPickerDialogBuilder (same order as the unshortened calls in QRCodeActivityWithLogo).
package o000OOo;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

public class OooOOO0_2 {

    private final ColorPickerDialogBuilder builder;

    private OooOOO0_2(Context context) {
        builder = ColorPickerDialogBuilder.with(context);
    }

    /** with */
    public static OooOOO0_2 OooOOo0(Context context) {
        return new OooOOO0_2(context);
    }

    /** setTitle */
    public OooOOO0_2 OooOOO0(String title) {
        builder.setTitle(title);
        return this;
    }

    /** initialColor */
    public OooOOO0_2 OooO0oO(int color) {
        builder.initialColor(color);
        return this;
    }

    /** wheelType */
    public OooOOO0_2 OooOOOo(ColorPickerView.WHEEL_TYPE type) {
        builder.wheelType(type);
        return this;
    }

    /** density */
    public OooOOO0_2 OooO0OO(int density) {
        builder.density(density);
        return this;
    }

    /** setOnColorSelectedListener */
    public OooOOO0_2 OooOO0O(OnColorSelectedListener listener) {
        builder.setOnColorSelectedListener(listener);
        return this;
    }

    /** setPositiveButton */
    public OooOOO0_2 OooOO0o(CharSequence text, ColorPickerClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** setNegativeButton */
    public OooOOO0_2 OooOO0(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** showColorEdit */
    public OooOOO0_2 OooOOOO(boolean show) {
        builder.showColorEdit(show);
        return this;
    }

    /** showAlphaSlider */
    public OooOOO0_2 OooOOO(boolean show) {
        builder.showAlphaSlider(show);
        return this;
    }

    /** setColorEditTextColor */
    public OooOOO0_2 OooO(int color) {
        builder.setColorEditTextColor(color);
        return this;
    }

    /** build */
    public AlertDialog OooO0O0() {
        return builder.build();
    }
}
