/*
 * Converts between plain text and Morse code using the character table
 * ContrastList.MORSE_CODE_MAP_LIST. encode and decode are static string functions. The two buttons
 * pass them the field's text and show the result in textView inside card, which stays hidden until
 * the first result. The copy card puts whatever textView holds on the clipboard.
 */
package com.caldatra.sensor.activity.develop;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.BindView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.ContrastList;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

import snackbar.SnackbarBuilder;

/**
 * 摩斯电码：text to Morse and back through the ContrastList table, in the card style of the other
 * encoders. Codes are separated by one space, words by " / ".
 */
public class MorseCodeActivity2 extends BaseActivity {
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;
    @BindView(R.id.textView)
    public AutoCompleteTextView textView;
    @BindView(R.id.card)
    public MaterialCardView card;
    @BindView(R.id.copy)
    public MaterialCardView copy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morse_code2);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs on every edit, so an error shown for empty input disappears as soon as
                // typing starts.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // button1 decodes and button2 encodes, as in the Base64 screen.
        button1.setOnClickListener(this::decodeInput);
        button2.setOnClickListener(this::encodeInput);
        copy.setOnClickListener(this::copyResult);
    }

    //编码：未收录的字符被跳过
    public static String encode(String text) {
        Map<Character, String> map = ContrastList.MORSE_CODE_MAP_LIST;
        StringBuilder result = new StringBuilder();
        // Input is upper-cased before lookup, so the table is read with capital keys. Splitting on
        // runs of whitespace makes any amount of spacing count as one word break. Empty input
        // yields one empty word and so returns an empty string.
        for (String word : text.trim().toUpperCase().split("\\s+")) {
            StringBuilder codes = new StringBuilder();
            for (char c : word.toCharArray()) {
                // Characters the table lacks are dropped without a marker. Example: "ab cd", with
                // all four letters in the table, becomes A's code, a space and B's code, then " /
                // ", then C's and D's codes.
                if (map.containsKey(c)) {
                    if (codes.length() > 0) codes.append(' ');
                    codes.append(map.get(c));
                }
            }
            // A word made only of unknown characters leaves no empty slot or extra separator.
            if (codes.length() == 0) continue;
            if (result.length() > 0) result.append(" / ");
            result.append(codes);
        }
        return result.toString();
    }

    //解码：未收录的电码被跳过，结果为小写
    public static String decode(String morse) {
        Map<Character, String> map = ContrastList.MORSE_CODE_MAP_LIST;
        StringBuilder result = new StringBuilder();
        // The pattern accepts "/" with or without spaces around it, so " / " and a bare "/" both
        // separate words.
        for (String word : morse.trim().split("\\s*/\\s*")) {
            StringBuilder letters = new StringBuilder();
            for (String code : word.trim().split("\\s+")) {
                // The reverse lookup scans every table entry for each code and takes the first
                // match in the map's iteration order. A code that matches nothing is skipped.
                for (Map.Entry<Character, String> entry : map.entrySet()) {
                    if (entry.getValue().equals(code)) {
                        // Keys are read back lower-cased, so decoding never restores capitals.
                        letters.append(Character.toLowerCase(entry.getKey()));
                        break;
                    }
                }
            }
            if (letters.length() == 0) continue;
            if (result.length() > 0) result.append(' ');
            result.append(letters);
        }
        return result.toString();
    }

    private void encodeInput(View view) {
        // The check is on the untrimmed text, so input of only spaces passes and shows an empty
        // result in the card.
        if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
            textInputLayout.setError("请输入文本内容");
            textInputLayout.setErrorEnabled(true);
        } else {
            card.setVisibility(View.VISIBLE);
            textView.setText(encode(textInputEditText.getText().toString()));
        }
    }

    private void decodeInput(View view) {
        if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
            textInputLayout.setError("请输入摩斯电码");
            textInputLayout.setErrorEnabled(true);
        } else {
            card.setVisibility(View.VISIBLE);
            textView.setText(decode(textInputEditText.getText().toString()));
        }
    }

    //复制结果
    private void copyResult(View view) {
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // "clipboard" is only the clip's label; the pasted content is the result text.
        clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", textView.getText().toString()));
        SnackbarBuilder.create((Activity) view.getContext())
                .setTitle("复制成功")
                .setText("已成功将内容复制到剪切板")
                .setBackgroundColor(getResources().getColor(R.color.green_600))
                .show();
    }
}
