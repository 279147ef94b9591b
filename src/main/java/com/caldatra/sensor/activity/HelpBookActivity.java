/*
 * Shows a read-only help text: onCreate sets the layout, back button and title, then picks one of
 * two raw text resources by comparing the channel from SharePojieUtils with its specialChannel,
 * and puts the decoded text in textView. Both loaders read the whole resource into memory with
 * charset and return an empty string when reading fails, so the screen then shows blank text.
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

public class HelpBookActivity extends BaseActivity {
    public static final String officeNoticeTag = OfficeNoticeActivity.class.getSimpleName();

    @BindView(R.id.textView)
    public TextView textView;

    public String charset = "utf-8";

    /**
     * Sizes the buffer from available(), reads it in one call and decodes it with charset; any
     * exception is printed and leaves res as the empty string.
     */
    public String loadDefaultHelpText() {
        String res = "";
        try {
            InputStream in = getResources().openRawResource(R.raw.assets_defalt_help_book);
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            res = new String(buffer, charset);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public String loadSpecialHelpText() {
        String res = "";
        try {
            InputStream in = getResources().openRawResource(R.raw.assets_special_help_book);
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            res = new String(buffer, charset);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_book);
        setupBackButton();
        setupTitle();
        // equalsIgnoreCase makes the match case-insensitive, and a null channel would throw here
        // before any text is set.
        if (SharePojieUtils.getInstance().getChannel().equalsIgnoreCase(SharePojieUtils.specialChannel)) {
            textView.setText(loadSpecialHelpText());
        } else {
            textView.setText(loadDefaultHelpText());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first key-down of a press is consumed and sent to onBackPressed; auto-repeat
        // events from a held key (repeat count above 0) and all other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
