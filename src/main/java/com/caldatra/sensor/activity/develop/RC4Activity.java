/*
 * Encrypts or decrypts text with RC4 using a key the user types, and shows the result in a card
 * that can be copied. onCreate binds the views through ButterKnife, clears each field's error as
 * soon as its text changes, and wires button1 to decrypt, button2 to encrypt and the copy card to
 * copyResult. Both actions check that text and key are present, then call the nested RC4Util
 * helpers with GBK as the text encoding, and ciphertext travels as a lowercase hex string. RC4Util
 * builds a 256-byte state from the key and XORs a keystream with the input, so one routine serves
 * both directions.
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
import butterknife.ButterKnife;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.UnsupportedEncodingException;

import snackbar.SnackbarBuilder;

public class RC4Activity extends BaseActivity {

    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;

    @BindView(R.id.textInputEditText1)
    public TextInputEditText textInputEditText1;

    @BindView(R.id.button1)
    public MaterialButton button1;

    @BindView(R.id.button2)
    public MaterialButton button2;

    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;

    @BindView(R.id.textInputLayout1)
    public TextInputLayout textInputLayout1;

    @BindView(R.id.card)
    public MaterialCardView card;

    @BindView(R.id.textView)
    public AutoCompleteTextView textView;

    @BindView(R.id.copy)
    public MaterialCardView copy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re);
        // ButterKnife.bind must follow setContentView, because it looks the views up in the
        // inflated layout and fills the @BindView fields used below.
        ButterKnife.bind(this);
        setupStatusBar();
        setupBackButton();
        setupTitle();
        setupFavoriteButton();
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clearing the error in beforeTextChanged removes it on the first keystroke of a
                // correction.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        textInputEditText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textInputLayout1.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // button1 decrypts and button2 encrypts, and both read the same two fields, so the text
        // field holds plaintext or hex ciphertext depending on which button is pressed.
        button1.setOnClickListener(this::decrypt);
        button2.setOnClickListener(this::encrypt);
        copy.setOnClickListener(this::copyResult);
    }

    private void decrypt(View v) {
        // Text is checked before key, so only one error is shown at a time, on the first empty
        // field.
        if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
            textInputLayout.setError("请输入文本内容");
            textInputLayout.setErrorEnabled(true);
        } else if (TextUtils.isEmpty(textInputEditText1.getText().toString())) {
            textInputLayout1.setError("请输入密钥");
            textInputLayout1.setErrorEnabled(true);
        } else {
            // The result card is shown before the attempt. If decoding throws, the card is hidden
            // again and the text field shows an error.
            card.setVisibility(View.VISIBLE);
            try {
                // Input containing a non-hex character makes the hex parse throw, which lands in
                // the catch below and marks the ciphertext as malformed.
                String result = RC4Util.decryptHex(textInputEditText.getText().toString(), textInputEditText1.getText().toString(), "GBK");
                textView.setText(result);
            } catch (Exception e) {
                card.setVisibility(View.GONE);
                textInputLayout.setError("密文格式不正确");
                textInputLayout.setErrorEnabled(true);
            }
        }
    }

    private void encrypt(View v) {
        if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
            textInputLayout.setError("请输入文本内容");
            textInputLayout.setErrorEnabled(true);
        } else if (TextUtils.isEmpty(textInputEditText1.getText().toString())) {
            textInputLayout1.setError("请输入密钥");
            textInputLayout1.setErrorEnabled(true);
        } else {
            card.setVisibility(View.VISIBLE);
            // Any exception here is swallowed, leaving the card visible with whatever the result
            // view held before.
            try {
                String result = RC4Util.encryptToHex(textInputEditText.getText().toString(), textInputEditText1.getText().toString(), "GBK");
                textView.setText(result);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Copies whatever the result view holds and then shows a green confirmation snackbar; the
     * clipboard service comes from the clicked view's context.
     */
    private void copyResult(View v) {
        ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("clipboard", textView.getText().toString());
        clipboard.setPrimaryClip(clipData);
        SnackbarBuilder.create((Activity) v.getContext())
                .setTitle("复制成功")
                .setText("已成功将内容复制到剪切板")
                .setBackgroundColor(getResources().getColor(R.color.green_600))
                .show();
    }

    public static class RC4Util {

        /**
         * byte字节转为16进制字符串
         */
        public static String bytesToHex(byte[] bytes) {
            // Each byte is widened to 0..255 and padded to two digits, so the output is always
            // twice the input length; for example, bytes -1 and 10 give "ff0a".
            StringBuffer md5str = new StringBuffer();
            // 把数组每一字节换成16进制连成字符串
            int digital;
            for (int i = 0; i < bytes.length; i++) {
                digital = bytes[i];
                if (digital < 0) {
                    digital += 256;
                }
                if (digital < 16) {
                    md5str.append("0");
                }
                md5str.append(Integer.toHexString(digital));
            }
            return md5str.toString();
        }

        /**
         * 16进制字符串转为byte字节
         */
        public static byte[] hexToBytes(String hex) {
            int len = hex.length();
            byte[] arr;
            // An odd-length string gets a leading zero, so "abc" is read as "0abc" and yields the
            // bytes 0x0a and 0xbc; Integer.parseInt throws on any non-hex pair.
            if (len % 2 == 1) {
                ++len;
                arr = new byte[len / 2];
                hex = "0" + hex;
            } else {
                arr = new byte[len / 2];
            }

            int index = 0;

            for (int i = 0; i < len; i += 2) {
                arr[index] = (byte) Integer.parseInt(hex.substring(i, i + 2), 16);
                ++index;
            }

            return arr;
        }

        /**
         * 初始化密钥盒
         */
        public static byte[] initState(String strSeed) {
            // Key scheduling starts the state as the identity permutation 0..255, then swaps each
            // slot with one chosen by a running sum of key bytes and state values modulo 256,
            // cycling through the key. The key bytes come from the platform default charset, not
            // from the encoding used for the text.
            byte[] state = new byte[256];
            // 种子
            byte[] seed = strSeed.getBytes();
            // 密钥索引
            int keyIndex = 0;
            // 种子索引
            int seedIndex = 0;
            // 用于交换状态的临时变量
            int tempSwap = 0;

            // 递增填充盒子
            for (int counter = 0; counter < state.length; counter++) {
                state[counter] = (byte) counter;
            }

            // 种子为空时返回null
            if (seed.length == 0) {
                return null;
            }

            for (int counter = 0; counter < state.length; counter++) {
                // 将种子索引位的索引转为密钥索引
                keyIndex += seed[seedIndex] & 0xFF;
                // Masking each byte with 0xFF treats it as unsigned, and the final mask keeps
                // keyIndex in 0..255, a valid state index.
                keyIndex += state[counter] & 0xFF;
                keyIndex &= 0xFF;

                // 交换state[counter]和state[keyIndex]的内容
                tempSwap = state[counter];
                state[counter] = state[keyIndex];
                state[keyIndex] = (byte) tempSwap;

                // 将种子索引位++
                seedIndex++;
                // 当种子索引位与密钥数组长度相同时，种子索引位重置为0
                seedIndex %= seed.length;
            }
            return state;
        }

        /**
         * A fresh state is built on every call, so each message starts the keystream from the
         * beginning; that is why encrypting and then decrypting with the same key restores the
         * input.
         */
        public static byte[] rc4Crypt(byte[] input, String strSeed) {
            // 创建密钥盒
            byte[] state = initState(strSeed);

            byte[] output = new byte[input.length];
            // 密钥索引i
            int keyIndexI = 0;
            // 密钥索引j
            int keyIndexJ = 0;
            // 交换用的临时变量、异或索引y
            int tempKeyIndex = 0, keyIndexY = 0, tempSwap = 0;

            for (int counter = 0; counter < output.length; counter++) {
                // 密钥索引++ ，即i
                keyIndexI++;
                keyIndexI &= 0xFF;

                // 取出state[keyIndexI]的值
                tempKeyIndex = state[keyIndexI];

                // 根据当前密钥索引i，求得密钥索引j
                keyIndexJ += tempKeyIndex;
                // tempKeyIndex holds the signed byte, but masking after the addition still reduces
                // keyIndexJ modulo 256 into 0..255.
                keyIndexJ &= 0xFF;

                // 从state中取第j位的值，赋给state的第i位
                state[keyIndexI] = state[keyIndexJ];

                // 将原来state第i位的值赋给第j位
                state[keyIndexJ] = (byte) tempKeyIndex;

                // state第i位与第j位的值之和作为索引y
                keyIndexY = ((state[keyIndexI] & 0xFF) + (tempKeyIndex & 0xFF)) & 0xFF;

                // -----------------------------------------

                // 取input数组的第counter个字节
                tempSwap = input[counter];
                // 与密钥盒state的第y位做异或得到结果字节
                tempSwap ^= state[keyIndexY];
                // XOR with the keystream byte is its own inverse, so the same call both encrypts
                // and decrypts.
                output[counter] = (byte) tempSwap;
            }
            return output;
        }

        /**
         * 将RC4加密得到的16进制字符串解码为明文
         *
         * @throws UnsupportedEncodingException
         */
        public static String decryptHex(String str, String seed, String encoding) throws UnsupportedEncodingException {
            // Null text or key yields null rather than an exception; otherwise the hex is turned
            // into bytes, run through RC4 and decoded with the given charset name.
            if (str == null || seed == null) {
                return null;
            }
            return new String(rc4Crypt(hexToBytes(str), seed), encoding);
        }

        /**
         * 将文本进行RC4加密得到byte密文
         *
         * @throws UnsupportedEncodingException
         */
        public static byte[] encryptToBytes(String text, String seed, String encoding) throws UnsupportedEncodingException {
            if (text == null || seed == null) {
                return null;
            }
            // A null or empty encoding falls back to the platform default charset, and an unknown
            // name throws UnsupportedEncodingException.
            if (null != encoding && !encoding.isEmpty()) {
                return rc4Crypt(text.getBytes(encoding), seed);
            } else {
                return rc4Crypt(text.getBytes(), seed);
            }
        }

        /**
         * 将文本进行RC4加密，并将密文byte字节转为16进制编码字符串作为结果返回
         *
         * @throws UnsupportedEncodingException
         */
        public static String encryptToHex(String text, String seed, String encoding) throws UnsupportedEncodingException {
            if (text == null || seed == null) {
                return null;
            }
            // Composes encryptToBytes and bytesToHex, so the result is the hex form that
            // decryptHex expects back.
            return bytesToHex(encryptToBytes(text, seed, encoding));
        }

    }
}
