/*
 * Shows a full-screen, transparent-backed update prompt with optional release notes and install
 * and cancel buttons. content and isCancel are read only in onCreate, so they must be set before
 * the dialog is first shown. The submit button passes version to
 * OnUpdateVersionListener.getUpdateVersion. updateRadio then relabels the button and rebinds its
 * handler from the download percentage. Cancel only dismisses, and is hidden when isCancel is
 * true.
 */
package cn.belrovio.widget.dialogue;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.belrovio.R;
import cn.belrovio.widget.utils.LogUtils;

public class UpdateDialogue extends Dialog {
    private String content;
    private String version;
    private boolean isCancel;
    private OnUpdateVersionListener onUpdateVersionListener;
    private Context mContext;
    private TextView submitTv, cancelTv;
    private static final String TAG = UpdateDialogue.class.getSimpleName();

    public UpdateDialogue(Context context) {
        super(context);
    }

    /**
     * This constructor and the next one apply R.style.ScheduleExitDialog whatever themeResId is
     * passed; the flag variant below applies the given theme.
     */
    public UpdateDialogue(Context context, int themeResId) {
        super(context, R.style.ScheduleExitDialog);
        mContext = context;
    }

    public UpdateDialogue(Context context, Boolean isCancel, int themeResId) {
        super(context, R.style.ScheduleExitDialog);
        mContext = context;
    }

    public UpdateDialogue(Context context, int themeResId, int flag) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public OnUpdateVersionListener getOnUpdateVersionListener() {
        return onUpdateVersionListener;
    }

    public void setOnUpdateVersionListener(OnUpdateVersionListener onUpdateVersionListener) {
        this.onUpdateVersionListener = onUpdateVersionListener;
    }

    /**
     * 根据下载进度更新按钮
     */
    public void updateRadio(final int i) {
        // Must run on the UI thread after onCreate, because it uses submitTv. Zero or 100 shows
        // the install label with a handler that calls the listener. Any other value below 100
        // removes the handler and shows progress; for example, 42 gives "下载中 42%" with the button
        // not clickable. Values above 100 change nothing.
        LogUtils.d(TAG, "UpdateAppActivity radio = radio =" + i);
        if (i == 0) {
            submitTv.setText("立即安装");
            submitTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onUpdateVersionListener != null) {
                        onUpdateVersionListener.getUpdateVersion(version);
                    }
                }
            });
        } else if (i < 100) {
            // Negative values also land in this branch and are shown as a percentage.
            submitTv.setOnClickListener(null);
            submitTv.setText("下载中 " + i + "%");

        } else if (i == 100) {
            submitTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onUpdateVersionListener != null) {
                        onUpdateVersionListener.getUpdateVersion(version);
                    }
                }
            });
            submitTv.setText("立即安装");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogue_update);
        // The back key cannot close the dialog, so only the cancel button (when shown) dismisses
        // it from inside the dialog.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Fills the whole window; with the transparent background, the layout decides what is
        // visible.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        submitTv = (TextView) findViewById(R.id.submit);
        cancelTv = (TextView) findViewById(R.id.cancel);

        // A null or empty content hides both the "升级提示:" label and the notes line.
        if (content != null && content.length() > 0) {
            ((TextView) findViewById(R.id.content_tv1)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.content_tv2)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.content_tv1)).setText("升级提示:");
            ((TextView) findViewById(R.id.content_tv2)).setText(content);
        } else {
            ((TextView) findViewById(R.id.content_tv1)).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.content_tv2)).setVisibility(View.GONE);
        }

        // isCancel true hides the cancel button, which leaves no in-dialog way to close it.
        if (isCancel) {
            cancelTv.setVisibility(View.GONE);
        } else {
            cancelTv.setVisibility(View.VISIBLE);
        }
        // The first tap clears the button's own handler before calling the listener, so further
        // taps do nothing until updateRadio installs a new handler.
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) findViewById(R.id.submit)).setOnClickListener(null);
                if (onUpdateVersionListener != null) {
                    onUpdateVersionListener.getUpdateVersion(version);
                }
            }
        });
        // Cancel only dismisses and never calls the update listener.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateDialogue.this.dismiss();
            }
        });
    }

}
