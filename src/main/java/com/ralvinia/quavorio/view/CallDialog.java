/*
 * Shows a full-style dialog with a title and three buttons, left, middle and right. Each button
 * calls the matching listener passed to the constructor and then dismisses the dialog. The layout
 * is set up in onCreate, so the title must be given when the dialog is constructed.
 */
package com.ralvinia.quavorio.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvinia.quavorio.R;

public class CallDialog extends Dialog{
    Context context;
    String title;
    String message;
    android.view.View.OnClickListener onClickListener;
    android.view.View.OnClickListener onClickCancelListener;
    android.view.View.OnClickListener onRightClickListener;

    public CallDialog(Context context, String title,
                      View.OnClickListener onFinish,
                      View.OnClickListener onCancel,
                      View.OnClickListener onRight) {
        super(context, R.style.SplashDialog);
        this.context = context;
        this.title = title;
        this.onClickListener = onFinish;
        this.onClickCancelListener = onCancel; //取消
        this.onRightClickListener = onRight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views looked up below exist only after this layout is set.
        setContentView(R.layout.dialog_call);
        ((TextView)findViewById(R.id.textv_title)).setText(title);
        // Each listener is called without a null check, so all three constructor listeners must be
        // non-null. The dialog is dismissed only after the callback returns.
        findViewById(R.id.btnLeft).setOnClickListener(v -> {
            onClickListener.onClick(v);
            dismiss();
        });
        findViewById(R.id.btnMid).setOnClickListener(v -> {
            onClickCancelListener.onClick(v);
            dismiss();
        });
        findViewById(R.id.btnRight).setOnClickListener(v -> {
            onRightClickListener.onClick(v);
            dismiss();
        });
    }

}
