/*
 * Shows a two-button dialog with a title and any content view placed inside the layout's
 * LinearLayout container. The second constructor wraps a plain message in a styled TextView, so
 * both forms end in the same onCreate path. The button listeners come from the caller, and the
 * dialog does not dismiss itself.
 */
package com.ralvinia.quavorio.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvinia.quavorio.R;

public class SplashMyDialog extends Dialog {

	Context context;
	String title;
	View view;
	View.OnClickListener onClickListener;
	View.OnClickListener onClickCancelListener;


	public SplashMyDialog(Context context,String title,View view, View.OnClickListener onClickListener,View.OnClickListener onClickCancelListener){
		super(context,R.style.MyDialog);
		this.context = context;
		this.title = title;
		this.view = view;
		this.onClickListener = onClickListener;
		this.onClickCancelListener = onClickCancelListener;
	}

	/**
	 * Builds the content view up front, so the context must already give access to resources. The
	 * text is 17sp with padding of 10 px horizontally and 20 px vertically.
	 */
	public SplashMyDialog(Context context,String title,String message,View.OnClickListener onClickListener,View.OnClickListener onClickCancelListener){
		super(context,R.style.MyDialog);

		TextView textView = new TextView(context);
		textView.setText(message);
		textView.setTextColor(context.getResources().getColor(R.color.dialog_title));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
		textView.setPadding(10,20,10,20);

		this.context = context;
		this.title = title;
		this.view = textView;
		this.onClickListener = onClickListener;
		this.onClickCancelListener = onClickCancelListener;
	}


    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_dialog);

        TextView tvTitle = (TextView) findViewById(R.id.textv_title);
        tvTitle.setText(title);

		LinearLayout relayoutAddView = (LinearLayout) findViewById(R.id.relayout_addview);
		// The view is attached when onCreate runs. A view that already has another parent makes
		// addView throw, so each instance needs its own content view.
		relayoutAddView.addView(view);

        findViewById(R.id.btnConfirm).setOnClickListener(onClickListener);
	    findViewById(com.hyphenate.easeui.R.id.btnCancel).setOnClickListener(onClickCancelListener);

	}
}
