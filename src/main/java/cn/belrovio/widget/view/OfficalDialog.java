/*
 * Shows a message dialog from offical_dialog_layout. Texts passed to the four-argument constructor
 * are applied in onCreate, each button reports to the optional listener before dismissing, and a
 * loss of window focus also dismisses it.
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

public class OfficalDialog extends Dialog {
	private Context context;
	private TextView cancelBtn,sureBtn;
    private TextView dialogContent ;
	private String cacnelStr,sureStr,contentStr ;
	private OnCommonDialogListener commonDialogListener ;

	public OfficalDialog (Context context) {
		super(context);
		this.context = context ;
	}

	public OnCommonDialogListener getCommonDialogListener() {
		return commonDialogListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.offical_dialog_layout);
		this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		this.getWindow().setLayout(-1, -1);
		 dialogContent = (TextView) findViewById(R.id.dialog_content);
		 sureBtn = findViewById(R.id.submit);
		 cancelBtn = findViewById(R.id.cancel);
		// A null sureStr uses the sure string resource; any other value, empty included, is shown
		// as given.
		if (sureStr == null) {
			sureBtn.setText(R.string.sure);
		}else{
			sureBtn.setText(sureStr);
		}

		// Cancel is shown whenever cacnelStr is non-null, even if it is empty.
		if (cacnelStr == null) {
			cancelBtn.setVisibility(View.GONE);
		}else{
			cancelBtn.setVisibility(View.VISIBLE);
			cancelBtn.setText(cacnelStr);
		}
		dialogContent.setText(contentStr);

		 cancelBtn.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View view) {
				 // The listener is looked up on click, so it can be attached after the dialog is
				 // shown; without one the button only dismisses.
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
		// Checked after the click handlers are set: with empty content the dialog closes before it
		// can be used.
		if(dialogContent.length() == 0){
			dismiss();
		}
	}

	/**
	 * Any focus loss dismisses; the base implementation is not invoked.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if(!hasFocus)
		{
			dismiss();
		}
	}

	 public void setCommonDialogListener(OnCommonDialogListener commonDialogListener) {
		 this.commonDialogListener = commonDialogListener;
	 }

	public OfficalDialog(Context context, String content, String sureStr, String cacnelStr) {
		super(context, R.style.ScheduleExitDialog);
		this.context = context;
		this.contentStr = content;
		this.sureStr = sureStr;
		this.cacnelStr = cacnelStr;
	}


}
