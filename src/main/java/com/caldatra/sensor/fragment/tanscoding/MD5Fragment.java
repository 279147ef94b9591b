/*
 * MD5 hashing screen. onCreateView inflates the layout and caches its widgets, and
 * onActivityCreated attaches the click listener. onClick hashes the entered text with md5, shows
 * the lowercase hex digest, and then copies that digest to the clipboard.
 */
package com.caldatra.sensor.fragment.tanscoding;

import com.caldatra.sensor.R;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.utils.ClipboardUtil;

import java.security.MessageDigest;

public class MD5Fragment extends Fragment implements View.OnClickListener {

    public Context mContext;
    public EditText mInputEditText;
    public RadioButton mOption;
    public Button mConvertText;
    public TextView mOutputTv;
    public TextView mClearText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.transcoding_md5, container, false);
        mOption = (RadioButton) linearLayout.findViewById(R.id.md5_option);
        mInputEditText = (EditText) linearLayout.findViewById(R.id.md5_input);
        mConvertText = (Button) linearLayout.findViewById(R.id.md5_convert);
        mOutputTv = (TextView) linearLayout.findViewById(R.id.md5_output);
        mClearText = (TextView) linearLayout.findViewById(R.id.md5_clear);
        mContext = getContext();
        return linearLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mInputEditText.requestFocus();
        mConvertText.setOnClickListener(this);
        mClearText.setOnClickListener(this);
        mOutputTv.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.md5_convert:
                // Empty input only shows a prompt toast, so nothing is hashed or copied.
                if (TextUtils.isEmpty(mInputEditText.getText())) {
                    ToastUitls.showShortToast(mContext, "请先输入文本");
                    return;
                }
                String textStr = mInputEditText.getText().toString();
                String md5Str = md5(textStr);
                mOutputTv.setText(md5Str);
                ClipboardUtil.copyToClipboard(getContext(), mOutputTv.getText().toString());
                ToastUitls.showShortToast(mContext, "结果已经复制到剪贴板");
                break;

            case R.id.md5_clear:
                mInputEditText.setText("");
                break;

        }
    }

    /**
     * Hashes the bytes of string in the platform default charset, which is UTF-8 on Android, and
     * returns 32 lowercase hex characters. It returns null if no MD5 digest can be obtained; for
     * example, "abc" gives 900150983cd24fb0d6963f7d28e17f72.
     */
    public final String md5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
        } catch (Exception e) {
            return null;
        }
        // Two characters per byte, so MD5's 16 bytes become 32 characters.
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // b & 0xFF turns the signed byte into 0..255, so -1 becomes 255 ("ff"). Values below
            // 0x10 get a leading zero because toHexString(10) is only "a", which keeps every byte
            // at two characters ("0a").
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }
}
