/*
 * Shows a modal message with a confirm button and an optional cancel button. The constructor
 * stores the texts, onCreate applies them once the dialog is shown, and either button tells the
 * listener, if one is set, and then dismisses. Back and outside touches cannot cancel it, so a
 * button is the only way out.
 */
package cn.belrovio.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.belrovio.R;
import cn.belrovio.widget.listener.OnCommonDialogListener;

public class AppShowDialog extends Dialog {
	private Context context;
	private TextView cancelBtn,sureBtn;
    private TextView dialogContent ;
	private String cacnelStr,sureStr,contentStr ;
	private OnCommonDialogListener commonDialogListener ;

	public AppShowDialog (Context context) {
		super(context);
		this.context = context ;
	}

	public OnCommonDialogListener getCommonDialogListener() {
		return commonDialogListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_show_dialog_layout);
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		this.getWindow().setLayout(-1, -1);
		 dialogContent = (TextView) findViewById(R.id.dialog_content);
		 sureBtn = findViewById(R.id.submit);
		 cancelBtn = findViewById(R.id.cancel);
		// Only null falls back to the fixed label; an empty sureStr gives a blank button.
		if (sureStr == null) {
			sureBtn.setText("确定");
		}else{
			sureBtn.setText(sureStr);
		}

		// Null or empty cancel text hides both the cancel button and its divider, leaving a single
		// button.
		if (cacnelStr == null || cacnelStr.isEmpty()) {
			cancelBtn.setVisibility(View.GONE);
			findViewById(R.id.divide_line).setVisibility(View.GONE);
		}else{
			cancelBtn.setVisibility(View.VISIBLE);
			cancelBtn.setText(cacnelStr);
		}
		dialogContent.setText(contentStr);

		 cancelBtn.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View view) {
				 // The listener is read at click time, so setCommonDialogListener may be called
				 // after show().
				 if (commonDialogListener != null) {
					 commonDialogListener.selectCancel() ;
				 }
				 dismiss();
			 }
		 });
		 sureBtn.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View view) {
				 if (commonDialogListener != null) {
				 	commonDialogListener.selectSure() ;
				 }
				 dismiss();
			 }
		 });
		// Empty content closes the dialog at once. The one-argument constructor leaves contentStr
		// null, so such a dialog dismisses itself right after showing.
		if(dialogContent.length() == 0){
			dismiss();
		}
	}


	 public void setCommonDialogListener(OnCommonDialogListener commonDialogListener) {
		 this.commonDialogListener = commonDialogListener;
	 }

	public AppShowDialog(Context context, String content, String sureStr, String cacnelStr) {
		super(context, R.style.ScheduleExitDialog);
		this.context = context;
		this.contentStr = content;
		this.sureStr = sureStr;
		this.cacnelStr = cacnelStr;
	}
}
