/*
 * Asks whether to stop prompting for one update version; the title and body both include the
 * version passed to the constructor. Confirming stores that version through the
 * IgnoreUpdateAppUtils singleton, then dismisses. Cancelling only dismisses. The back key and
 * outside touches cannot close the dialog.
 */
package cn.belrovio.widget.dialogue;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.belrovio.R;
import cn.belrovio.utils.IgnoreUpdateAppUtils;

public class IgnoreUpdateDialogue extends Dialog {
    private Context mContext;
    private String version;
    private TextView titleTv, contentTv;

    /**
     * The version given here is shown in both text lines and is the value recorded on confirm.
     */
    public IgnoreUpdateDialogue(@NonNull Context context, String version) {
        super(context);
        mContext = context;
        this.version = version;
    }


    public IgnoreUpdateDialogue(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogue_ignore_update);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        titleTv = findViewById(R.id.titleTv);
        contentTv = findViewById(R.id.contentTv);
        titleTv.setText("忽略版本 v" + version + " 更新提示?");
        contentTv.setText("忽略后后不会再提示 v" + version + " 的更新?");
        initView();
        // The version is recorded before dismissing, so it is stored even though the dialog
        // closes.
        findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 设置忽略更新
                 */
                IgnoreUpdateAppUtils.getInstance().setVersion(version);
                IgnoreUpdateDialogue.this.dismiss();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IgnoreUpdateDialogue.this.dismiss();
            }
        });
    }

    /**
     * Runs after the texts are set and makes the two buttons the only way to close the dialog.
     */
    private void initView() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public interface OnBtnClickListener {
        void onClick(int type);
    }
}
