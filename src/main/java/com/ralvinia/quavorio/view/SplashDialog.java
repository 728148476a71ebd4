/*
 * Shows a dialog with a title, a message and confirm and cancel buttons whose click listeners come
 * from the caller. The dialog never dismisses itself, so the supplied listeners must call dismiss
 * when needed.
 */
package com.ralvinia.quavorio.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvinia.quavorio.R;

public class SplashDialog extends Dialog {

	Context context;
	String title;
	String message;
	View.OnClickListener onClickListener;
	View.OnClickListener onClickCancelListener;


	public SplashDialog(Context context,String title,String message, View.OnClickListener onClickListener,View.OnClickListener onClickCancelListener){
		super(context,R.style.SplashDialog);
		this.context = context;
		this.title = title;
		this.message = message;
		this.onClickListener = onClickListener;
		this.onClickCancelListener = onClickCancelListener;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_splash);

        TextView tvTitle = (TextView) findViewById(R.id.textv_title);
        tvTitle.setText(title);

        TextView mTvMsg = (TextView) findViewById(R.id.tvMain);
        mTvMsg.setText(message);

        findViewById(R.id.btnConfirm).setOnClickListener(onClickListener);
	    // The cancel id comes from the easeui library's R class, so the dialog_splash layout must
	    // declare a view with that id. A null listener leaves the button doing nothing.
	    findViewById(com.hyphenate.easeui.R.id.btnCancel).setOnClickListener(onClickCancelListener);

	}
}
