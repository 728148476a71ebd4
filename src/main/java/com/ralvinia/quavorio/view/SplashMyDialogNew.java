/*
 * Shows a single-button variant of the titled content dialog: a caller-supplied view, or a
 * centered message TextView, goes into a LinearLayout container with only a confirm button. The
 * confirm listener comes from the caller, and the dialog does not dismiss itself.
 */
package com.ralvinia.quavorio.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvinia.quavorio.R;

public class SplashMyDialogNew extends Dialog {

	Context context;
	String title;
	View view;
	View.OnClickListener onClickListener;


	public SplashMyDialogNew(Context context,String title,View view, View.OnClickListener onClickListener){
		super(context,R.style.MyDialog);
		this.context = context;
		this.title = title;
		this.view = view;
		this.onClickListener = onClickListener;
	}

	public SplashMyDialogNew(Context context,String title,String message,View.OnClickListener onClickListener){
		super(context,R.style.MyDialog);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);

		TextView textView = new TextView(context);
		textView.setText(message);
		textView.setTextColor(context.getResources().getColor(R.color.dialog_title));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
		// Unlike SplashMyDialog, the message is centered horizontally through LinearLayout
		// gravity, which takes effect because the container in my_dialog_new is a LinearLayout.
		params.gravity = Gravity.CENTER_HORIZONTAL;
		textView.setLayoutParams(params);
		textView.setPadding(10,20,10,20);

		this.context = context;
		this.title = title;
		this.view = textView;
		this.onClickListener = onClickListener;
	}


    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_dialog_new);

        TextView tvTitle = (TextView) findViewById(R.id.textv_title);
        tvTitle.setText(title);

		LinearLayout relayoutAddView = (LinearLayout) findViewById(R.id.relayout_addview);
		// The view is attached on the first onCreate, so a view that already has another parent
		// makes addView throw.
		relayoutAddView.addView(view);

        // This layout has no cancel button, so the confirm listener is the only built-in way the
        // caller reacts to the dialog.
        findViewById(R.id.btnConfirm).setOnClickListener(onClickListener);

	}
}
