/*
 * SHA-1 hashing screen that uses the MD5 screen's layout and view ids. onCreateView inflates the
 * layout and caches its widgets, and onActivityCreated attaches the click listener. onClick hashes
 * the entered text, shows the lowercase hex digest and copies it to the clipboard. sha1 computes
 * the digest and toHex renders it through the HEX_CHARS lookup table.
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

public class SHA1Fragment extends Fragment implements View.OnClickListener {
    public Context mContext;
    public EditText mInputEditText;
    public RadioButton mOption;
    public Button mConvertText;
    public TextView mOutputTv;
    public TextView mClearText;

    /**
     * Lookup table indexed by a 4-bit value from 0 to 15, giving the lowercase hex digit for that
     * value.
     */
    public final char[] HEX_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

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
                String md5Str = sha1(textStr);
                mOutputTv.setText(md5Str);
                ClipboardUtil.copyToClipboard(mContext, mOutputTv.getText().toString());
                ToastUitls.showShortToast(mContext, "结果已经复制到剪贴板");
                break;

            case R.id.md5_clear:
                mInputEditText.setText("");
                break;

        }
    }

    /**
     * Convert demoString to sha1; returns null for null input.
     */
    public String sha1(String demoString) {
        if (demoString == null) {
            return null;
        }

        try {
            MessageDigest m = MessageDigest.getInstance("SHA1");
            // getBytes uses the platform default charset. Any exception, including a missing
            // algorithm, is rethrown unchecked, and onClick does not catch it.
            m.update(demoString.getBytes());
            return toHex(m.digest());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 将数组转换为16进制表示
     *
     * @param data 数组
     * @return 返回字符串(16进制表示)
     */
    public final String toHex(byte[] data) {
        final int len = data.length;
        // Two characters per byte, so SHA-1's 20 bytes give 40 characters.
        StringBuilder sb = new StringBuilder(len * 2);
        for (int i = 0; i < len; i++) {
            // The shift sign-extends negative bytes, so & 0x0F keeps only the high nibble. For
            // byte 0xAB (-85), >> 4 gives -6 and -6 & 0x0F gives 10, which is 'a'; the low nibble
            // 0x0B gives 'b', so the byte renders as "ab".
            sb.append(HEX_CHARS[(data[i] >> 4) & 0x0F]);
            sb.append(HEX_CHARS[data[i] & 0x0F]);
        }
        return sb.toString();
    }
}
