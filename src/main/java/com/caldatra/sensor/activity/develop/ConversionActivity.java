/*
 * Keeps four text fields showing one number in bases 2, 8, 10 and 16. Each field's watcher passes
 * its own index to convertFrom. convertFrom parses that field in the matching base and rewrites
 * the other three fields. The shared updating flag stops those rewrites from starting conversions
 * of their own. fields, layouts and RADIXES must stay index-aligned, because one index picks the
 * field, its error layout and its base.
 */
package com.caldatra.sensor.activity.develop;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import butterknife.BindView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * 进制转换：four linked fields, binary, octal, decimal and hexadecimal. Typing a non-negative
 * whole number in any of them fills the other three; a digit the base does not allow, or a number
 * beyond a long, marks that field with an error.
 */
public class ConversionActivity extends BaseActivity {
    @BindView(R.id.textInputLayout1)
    public TextInputLayout textInputLayout1;
    @BindView(R.id.textInputEditText1)
    public TextInputEditText textInputEditText1;
    @BindView(R.id.textInputLayout2)
    public TextInputLayout textInputLayout2;
    @BindView(R.id.textInputEditText2)
    public TextInputEditText textInputEditText2;
    @BindView(R.id.textInputLayout3)
    public TextInputLayout textInputLayout3;
    @BindView(R.id.textInputEditText3)
    public TextInputEditText textInputEditText3;
    @BindView(R.id.textInputLayout4)
    public TextInputLayout textInputLayout4;
    @BindView(R.id.textInputEditText4)
    public TextInputEditText textInputEditText4;

    public static final int[] RADIXES = {2, 8, 10, 16};
    public TextInputLayout[] layouts;
    public TextInputEditText[] fields;
    // Set while the other fields are being rewritten, so their watchers do not convert back.
    public boolean updating = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        layouts = new TextInputLayout[]{textInputLayout1, textInputLayout2, textInputLayout3, textInputLayout4};
        fields = new TextInputEditText[]{textInputEditText1, textInputEditText2, textInputEditText3, textInputEditText4};
        for (int i = 0; i < fields.length; i++) {
            // Captured so that each watcher keeps its own field index after the loop variable
            // moves on.
            final int index = i;
            fields[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Without this check, the setText calls in convertFrom would re-enter here and
                    // convert again from a field that was just rewritten.
                    if (!updating) {
                        convertFrom(index);
                    }
                }
            });
        }
    }

    public final void convertFrom(int index) {
        for (TextInputLayout layout : layouts) {
            layout.setErrorEnabled(false);
        }
        String text = fields[index].getText().toString().trim();
        String[] results = new String[fields.length];
        // Clearing one field clears the other three instead of showing an error.
        if (text.isEmpty()) {
            results = new String[]{"", "", "", ""};
        } else {
            long value;
            try {
                // parseLong accepts a leading minus sign, so "-5" parses. The -1 fallback and the
                // negative check below send bad digits, negative input and values beyond a long to
                // the same error branch. Example: "12" in the binary field throws, since 2 is not
                // a binary digit.
                value = Long.parseLong(text, RADIXES[index]);
            } catch (NumberFormatException e) {
                value = -1;
            }
            if (value < 0) {
                layouts[index].setError("输入不合法");
                layouts[index].setErrorEnabled(true);
                // Returns before the other fields are touched, so they keep the last valid
                // conversion.
                return;
            }
            for (int i = 0; i < fields.length; i++) {
                // Example: 255 typed in the decimal field gives 11111111, 377, 255 and FF.
                // toUpperCase makes the hex digits capital.
                results[i] = Long.toString(value, RADIXES[i]).toUpperCase();
            }
        }
        updating = true;
        for (int i = 0; i < fields.length; i++) {
            // The source field is not rewritten, so the user's own text stays as typed, such as a
            // lowercase ff.
            if (i != index) {
                fields[i].setText(results[i]);
            }
        }
        updating = false;
    }
}
