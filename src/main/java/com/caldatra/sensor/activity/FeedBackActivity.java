/*
 * Shows a block of text read from a raw resource chosen by the app channel. onCreate compares the
 * channel from SharePojieUtils with SharePojieUtils.specialChannel, ignoring case. A match loads
 * user_default and anything else loads user. Both readers decode with the encoding field and
 * return an empty string when reading fails.
 */
package com.caldatra.sensor.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import cn.belrovio.utils.SharePojieUtils;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

import java.io.InputStream;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.tv)
    public TextView textView;

    /**
     * Charset name that both readers use to turn resource bytes into text.
     */
    public String encoding = "utf-8";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setupBackButton();
        setupTitle();

        if (SharePojieUtils.getInstance().getChannel().equalsIgnoreCase(SharePojieUtils.specialChannel)) {
            textView.setText(readSpecialChannelText());
        } else {
            textView.setText(readDefaultText());
        }
    }


    /**
     * Only the first back press (repeat count 0) is consumed and sent to onBackPressed; repeats
     * from a held key and all other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public String readSpecialChannelText() {
        String bodyText = "";
        try {
            InputStream in = getResources().openRawResource(R.raw.user_default);
            // The buffer is sized from available() and filled by a single read call before
            // decoding.
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            bodyText = new String(buffer, encoding);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bodyText;
    }

    /**
     * Same steps as readSpecialChannelText, but reading R.raw.user.
     */
    public String readDefaultText() {
        String bodyText = "";
        try {
            InputStream in = getResources().openRawResource(R.raw.user);
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);

            bodyText = new String(buffer, encoding);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bodyText;
    }

}
