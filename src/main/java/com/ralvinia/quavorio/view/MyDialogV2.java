/*
 * Dialog with a title, a caller-supplied body view and confirm/cancel buttons; the second
 * constructor builds the body from a string. onCreate inflates my_dialog, sets the title, adds the
 * body to the container and attaches both caller listeners. Neither button dismisses the dialog by
 * itself.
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

public class MyDialogV2 extends Dialog {
    Context context;
    String title;
    View view;

    View.OnClickListener onClickListenerConfirm;
    View.OnClickListener onClickListenerCancel;

    public MyDialogV2(Context context, String title, View view, View.OnClickListener onClickListenerConfirm, View.OnClickListener onClickListenerCancel) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.title = title;
        this.view = view;
        this.onClickListenerConfirm = onClickListenerConfirm;
        this.onClickListenerCancel = onClickListenerCancel;
    }

    /**
     * Body text is 18sp in dialog_title color; the padding values are raw pixels, not dp.
     */
    public MyDialogV2(Context context, String title, String content, View.OnClickListener onClickListenerConfirm, View.OnClickListener onClickListenerCancel) {
        super(context, R.style.MyDialog);
        TextView textView = new TextView(context);
        textView.setText(content);
        textView.setTextColor(context.getResources().getColor(R.color.dialog_title));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setPadding(10, 20, 10, 20);
        this.context = context;
        this.title = title;
        this.view = textView;
        this.onClickListenerConfirm = onClickListenerConfirm;
        this.onClickListenerCancel = onClickListenerCancel;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_dialog);
        ((TextView) findViewById(R.id.textv_title)).setText(this.title);
        ((LinearLayout) findViewById(R.id.relayout_addview)).addView(view);
        findViewById(R.id.btnConfirm).setOnClickListener(onClickListenerConfirm);
        // The cancel ID comes from the easeui R class, so my_dialog needs a view with that ID, or
        // findViewById returns null and this line throws.
        findViewById(com.hyphenate.easeui.R.id.btnCancel).setOnClickListener(onClickListenerCancel);

    }
}
