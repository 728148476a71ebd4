/*
 * Dialog asking for a contact handle of the given type. "weixin" and "mobile" get a text field
 * with the weixin icon, and any other value gets the QQ prompt, QQ icon and phone-style input.
 * Confirm runs the caller's listener and cancel dismisses. The caller reads the entry through
 * getBootstrapEditText.
 */
package com.ralvinia.quavorio.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvinia.quavorio.R;

public class MyDialogV3 extends Dialog {
    Context context;
    String title;
    View view;
    EditText etUserContact;
    String type;

    View.OnClickListener onClickListener;

    View view2;


    public MyDialogV3(Context context, String title, View view, String type
            , View.OnClickListener onClickListener) {
        super(context, R.style.MyDialogRcloud);
        this.context = context;
        this.title = title;
        this.view = view;
        this.type = type;
        this.onClickListener = onClickListener;
    }

    public MyDialogV3(Context context, String title, String content, String type
            , View.OnClickListener onClickListener) {
        super(context, R.style.MyDialogRcloud);
        EditText editText = new EditText(context);
        editText.setText(content);
        editText.setTextColor(context.getResources().getColor(R.color.dialog_title));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        editText.setPadding(10, 20, 10, 20);
        this.context = context;
        this.title = title;
        this.view = editText;
        this.type = type;
        this.onClickListener = onClickListener;
    }

    /**
     * Returns null until onCreate has run, that is, before the dialog is first shown; a confirm
     * listener can use it because clicks only come after onCreate.
     */
    public EditText getBootstrapEditText() {
        return etUserContact;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_dialog_v3);
        TextView tvTitle = (TextView) findViewById(R.id.edit_title);
        ImageView ivIconExchageInfo = (ImageView) findViewById(R.id.ivIconExchageInfo);
        etUserContact = (EditText) findViewById(R.id.etUserContact);

        // type must be non-null, since equals is called on it.
        if (type.equals("weixin")) {
            etUserContact.setHint("输入微信号");
            ivIconExchageInfo.setImageResource(R.drawable.icon_exchange_weixin);
            etUserContact.setInputType(InputType.TYPE_CLASS_TEXT);
            tvTitle.setText("输入微信号");
        } else if (type.equals("mobile")) {
            etUserContact.setHint("输入手机号");
            ivIconExchageInfo.setImageResource(R.drawable.icon_exchange_weixin);
            etUserContact.setInputType(InputType.TYPE_CLASS_TEXT);
            tvTitle.setText("输入手机号");
        } else {
            etUserContact.setHint("输入QQ号");
            tvTitle.setText("输入QQ号");
            ivIconExchageInfo.setImageResource(R.drawable.icon_exchange_qq);
            etUserContact.setInputType(InputType.TYPE_CLASS_PHONE);
        }

        // Confirm does not dismiss, so the caller's listener is expected to read the field and
        // close the dialog.
        findViewById(R.id.btnConfirm).setOnClickListener(onClickListener);
        // Unlike confirm, cancel is fixed: it only dismisses and runs no caller code.
        findViewById(com.hyphenate.easeui.R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialogV3.this.dismiss();
            }
        });

    }
}
