/*
 * Converts a non-negative whole number typed in binary, octal, decimal or hexadecimal into one of
 * those four bases. A click on the convert button hides the soft keyboard. convert then checks the
 * text with isInputValid against the base chosen in the first spinner. It parses the text with
 * Integer and writes the result in the base chosen in the second spinner. Parse failures, such as
 * values beyond the int range, surface as exceptions that onClick turns into a toast.
 */
package com.caldatra.sensor.activity.develop;

import com.caldatra.sensor.R;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.base.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;

public class RadixChangeActivity extends BaseActivity implements View.OnClickListener {
    public Button convertButton;
    public TextInputEditText inputEditText;
    public TextView resultTextView;
    public Spinner inputBaseSpinner;
    public Spinner outputBaseSpinner;
    /**
     * Fetched at the end of onCreate and used only by setKeyboardVisible.
     */
    public InputMethodManager inputMethodManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_radix_change);
        this.setupStatusBar();
        this.convertButton = (Button)this.findViewById(R.id.radix_convert);
        this.inputEditText = (TextInputEditText)this.findViewById(R.id.radix_input);
        this.resultTextView = (TextView)this.findViewById(R.id.radix_result);
        this.inputBaseSpinner = (Spinner)this.findViewById(R.id.radix_from);
        this.outputBaseSpinner = (Spinner)this.findViewById(R.id.radix_to);
        this.setupTitle();
        this.setupBackButton();
        this.setupFavoriteButton();
        this.convertButton.setOnClickListener(this);
        // "input_method" is the input method service name, so the cast to InputMethodManager
        // holds.
        this.inputMethodManager = (InputMethodManager)this.getSystemService("input_method");
    }

    // Spinner positions: 0 binary, 1 octal, 2 decimal, 3 hexadecimal
    public final void convert() {
        // Invalid text shows a short toast saying the input is not valid and leaves the previous
        // result on screen.
        if (!this.isInputValid()) {
            ToastUitls.showShortToast(this, "输入不合法");
        } else {
            String input = this.inputEditText.getText().toString().trim();
            // When both spinners pick the same base, the trimmed input is echoed unchanged, so
            // leading zeros survive there. Every other pair parses the text first and drops them.
            switch(this.inputBaseSpinner.getSelectedItemPosition()) {
                case 0:
                    switch(this.outputBaseSpinner.getSelectedItemPosition()) {
                        case 0:
                            this.resultTextView.setText(input);
                            break;
                        case 1:
                            // Example: binary "1010" parses to 10 and prints as octal "12". A
                            // binary string with more than 31 significant bits exceeds int, and
                            // parseInt throws.
                            this.resultTextView.setText(Integer.toOctalString(Integer.parseInt(input, 2)));
                            break;
                        case 2:
                            this.resultTextView.setText(Integer.valueOf(input, 2).toString());
                            break;
                        case 3:
                            this.resultTextView.setText(Integer.toHexString(Integer.parseInt(input, 2)));
                            break;
                        default:
                            break;
                    }
                    break;
                case 1:
                    switch(this.outputBaseSpinner.getSelectedItemPosition()) {
                        case 0:
                            this.resultTextView.setText(Integer.toBinaryString(Integer.valueOf(input, 8)));
                            return;
                        case 1:
                            this.resultTextView.setText(input);
                            return;
                        case 2:
                            this.resultTextView.setText(Integer.valueOf(input, 8).toString());
                            return;
                        case 3:
                            this.resultTextView.setText(Integer.toHexString(Integer.valueOf(input, 8)));
                            return;
                        default:
                            break;
                    }
                    break;
                case 2:
                    switch(this.outputBaseSpinner.getSelectedItemPosition()) {
                        case 0:
                            this.resultTextView.setText(Integer.toBinaryString(Integer.parseInt(input)));
                            return;
                        case 1:
                            this.resultTextView.setText(Integer.toOctalString(Integer.parseInt(input)));
                            return;
                        case 2:
                            this.resultTextView.setText(input);
                            return;
                        case 3:
                            // toHexString output is lowercase, e.g. decimal "255" gives "ff".
                            this.resultTextView.setText(Integer.toHexString(Integer.parseInt(input)));
                            return;
                        default:
                            break;
                    }
                    break;
                case 3:
                    switch(this.outputBaseSpinner.getSelectedItemPosition()) {
                        case 0:
                            // Upper- and lowercase hex digits both parse, e.g. "FF" gives binary
                            // "11111111".
                            this.resultTextView.setText(Integer.toBinaryString(Integer.valueOf(input, 16)));
                            return;
                        case 1:
                            this.resultTextView.setText(Integer.toOctalString(Integer.valueOf(input, 16)));
                            return;
                        case 2:
                            this.resultTextView.setText(Integer.valueOf(input, 16).toString());
                            return;
                        case 3:
                            this.resultTextView.setText(input);
                            return;
                        default:
                            break;
                    }
            }
        }

    }

    @SuppressLint({"NewApi"})
    public void setKeyboardVisible(boolean visible, EditText editText) {
        if (visible) {
            this.inputMethodManager.showSoftInput(editText, 0);
        } else {
            this.inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }

    }

    /**
     * Checks every character of the trimmed input against the digit set of the first spinner's
     * base, and rejects empty text. A spinner position outside 0 to 3 skips all checks, so the
     * text counts as valid. Signs and inner spaces are rejected for all four bases, so convert
     * only sees non-negative digit strings.
     */
    public final boolean isInputValid() {
        String input = this.inputEditText.getText().toString().trim();
        if (input.length() == 0) {
            return false;
        } else {
            char[] chars;
            int length = (chars = input.toCharArray()).length;

            for(int i = 0; i < length; ++i) {
                char c = chars[i];
                // The spinner is read again for each character. The accepted ranges are '0'-'1',
                // '0'-'7' and '0'-'9', and for hex '0'-'9' or 'a'-'f'.
                switch(this.inputBaseSpinner.getSelectedItemPosition()) {
                    case 0:
                        if (c != '0' && c != '1') {
                            return false;
                        }
                        break;
                    case 1:
                        if (48 > c || c > 55) {
                            return false;
                        }
                        break;
                    case 2:
                        if (48 > c || c > 57) {
                            return false;
                        }
                        break;
                    case 3:
                        if (c <= 'F' && c >= 'A') {
                            // Adding 32 maps 'A'-'F' onto 'a'-'f', so one range check covers both
                            // cases. The change is local to this check, and the parsed text keeps
                            // its case.
                            c = (char)(c + 32);
                        }

                        if (48 > c || c > 57) {
                            if (97 > c || c > 102) {
                                return false;
                            }
                        }
                }
            }

            return true;
        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.radix_convert:
                // The keyboard is hidden whether or not the conversion succeeds.
                this.setKeyboardVisible(false, this.inputEditText);

                try {
                    this.convert();
                } catch (Exception e) {
                    // Catches the NumberFormatException from an out-of-range value and shows a
                    // toast saying the data cannot be parsed.
                    ToastUitls.showShortToast(this, "数据异常，无法解析");
                }
            default:
        }
    }
}
