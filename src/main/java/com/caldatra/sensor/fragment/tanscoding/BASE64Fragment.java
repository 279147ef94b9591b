/*
 * Base64 encoder and decoder screen. onCreateView inflates the layout and caches its widgets,
 * onActivityCreated attaches the click listener, and onClick converts the input in the direction
 * picked by the radio button. A successful result is shown in the scrollable output view and
 * copied to the clipboard, while a failure shows a toast and copies nothing.
 */
package com.caldatra.sensor.fragment.tanscoding;

import com.caldatra.sensor.R;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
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

import java.nio.charset.StandardCharsets;

public class BASE64Fragment extends Fragment implements View.OnClickListener {


    public Context mContext;
    public RadioButton mEncodeOption;
    public EditText mInputEditText;
    public Button mConvertText;
    public TextView mOutputTv;
    public TextView mClearText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.transcoding_base64, container, false);
        mEncodeOption = (RadioButton) linearLayout.findViewById(R.id.base64_encode);
        mInputEditText = (EditText) linearLayout.findViewById(R.id.base64_input);
        mConvertText = (Button) linearLayout.findViewById(R.id.base64_convert);
        mOutputTv = (TextView) linearLayout.findViewById(R.id.base64_output);
        mClearText = (TextView) linearLayout.findViewById(R.id.base64_clear);
        // The fields set here are read in onActivityCreated and onClick, so both rely on
        // onCreateView having run first.
        mContext = getContext();
        return linearLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mInputEditText.requestFocus();
        mConvertText.setOnClickListener(this);
        mClearText.setOnClickListener(this);
        // Lets the output view scroll when a long result is taller than the view.
        mOutputTv.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base64_convert:
                // Empty input stops here with a prompt, so nothing is converted, shown or copied.
                if (TextUtils.isEmpty(mInputEditText.getText())) {
                    ToastUitls.showShortToast(mContext, "请先输入文本");
                    return;
                }
                String textStr = mInputEditText.getText().toString();
                byte[] bs;
                try {
                if (mEncodeOption.isChecked()) {
                    // URL_SAFE uses '-' and '_' in place of '+' and '/', and without NO_WRAP the
                    // output ends in a newline. For example "hi" is bytes 0x68 0x69, which split
                    // into the 6-bit groups 26, 6 and 36 plus padding, giving "aGk=".
                    bs = Base64.encode(textStr.getBytes(), Base64.URL_SAFE);
                } else {
                    // Invalid Base64 throws IllegalArgumentException, which is caught below.
                    // Decoded bytes are read as UTF-8, so invalid sequences turn into replacement
                    // characters rather than failing.
                    bs = Base64.decode(textStr, Base64.URL_SAFE);
                }

                    String result = new String(bs, StandardCharsets.UTF_8);
                    mOutputTv.setText(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUitls.showShortToast(mContext, "转换失败");
                    // Returning here skips the clipboard copy and leaves the previous output text
                    // in place.
                    return;
                }
                ClipboardUtil.copyToClipboard(mContext, mOutputTv.getText().toString());
                ToastUitls.showShortToast(mContext, "结果已经复制到剪贴板");
                break;

            case R.id.base64_clear:
                mInputEditText.setText("");
                break;

        }
    }


}
