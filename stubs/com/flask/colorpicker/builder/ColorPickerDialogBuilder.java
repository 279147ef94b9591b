// Stand-in for the QuadFlask colorpicker library (com.github.QuadFlask:colorpicker), which does not resolve here.
package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Builds an AlertDialog holding a colour wheel, a lightness slider, an optional alpha slider and an
 * optional hex field (#AARRGGBB). The positive button hands the picked colour to its listener.
 */
public class ColorPickerDialogBuilder {

    private final AlertDialog.Builder builder;
    private final Context context;
    private final ColorPickerView pickerView;
    private boolean showAlpha = true;
    private boolean showEdit = false;
    private int editTextColor = Color.BLACK;
    private int initialColor = Color.WHITE;
    private OnColorSelectedListener selectedListener;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
        pickerView = new ColorPickerView(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        initialColor = color;
        return this;
    }

    /**
     * The wheel type is ignored in this stub, which draws one smooth wheel whatever is asked,
     * unlike the library, where it picks the flower or circle renderer.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        pickerView.setDensity(density);
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        selectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        builder.setPositiveButton(text, (DialogInterface dialog, int which) ->
                listener.onClick(dialog, pickerView.getSelectedColor(), new Integer[]{pickerView.getSelectedColor()}));
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public ColorPickerDialogBuilder showColorEdit(boolean show) {
        showEdit = show;
        return this;
    }

    public ColorPickerDialogBuilder showAlphaSlider(boolean show) {
        showAlpha = show;
        return this;
    }

    public ColorPickerDialogBuilder setColorEditTextColor(int color) {
        editTextColor = color;
        return this;
    }

    public AlertDialog build() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, 0);
        pickerView.setInitialColor(showAlpha ? initialColor : (initialColor | 0xFF000000));
        layout.addView(pickerView);

        final EditText edit = new EditText(context);
        final SeekBar lightness = new SeekBar(context);
        final SeekBar alpha = new SeekBar(context);
        lightness.setMax(100);
        lightness.setProgress(Math.round(pickerView.getLightness() * 100));
        layout.addView(lightness);
        alpha.setMax(255);
        alpha.setProgress(pickerView.getAlphaValue());
        if (showAlpha) layout.addView(alpha);
        edit.setTextColor(editTextColor);
        edit.setSingleLine(true);
        if (showEdit) layout.addView(edit);

        final boolean[] fromEdit = {false};
        final Runnable changed = () -> {
            int color = pickerView.getSelectedColor();
            if (!fromEdit[0]) edit.setText(String.format("#%08X", color));
            if (selectedListener != null) selectedListener.onColorSelected(color);
        };
        pickerView.setOnColorSelectedListener(color -> changed.run());
        SeekBar.OnSeekBarChangeListener sliders = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                if (seekBar == lightness) pickerView.setLightness(progress / 100f);
                else pickerView.setAlphaValue(progress);
                changed.run();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        lightness.setOnSeekBarChangeListener(sliders);
        alpha.setOnSeekBarChangeListener(sliders);
        edit.setText(String.format("#%08X", pickerView.getSelectedColor()));
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!edit.hasFocus()) return;
                try {
                    int color = Color.parseColor(s.toString().trim());
                    pickerView.setInitialColor(showAlpha ? color : (color | 0xFF000000));
                    lightness.setProgress(Math.round(pickerView.getLightness() * 100));
                    alpha.setProgress(pickerView.getAlphaValue());
                    fromEdit[0] = true;
                    changed.run();
                    fromEdit[0] = false;
                } catch (IllegalArgumentException e) {
                    // not a colour yet: keep the last one
                }
            }
        });
        builder.setView(layout);
        return builder.create();
    }
}
