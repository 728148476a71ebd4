/*
 * Dialog offering mobile, QQ and WeChat contact choices whose click handlers come from the caller.
 * The handlers are stored at construction and attached in onCreate; the dialog never dismisses
 * itself on these clicks, so any closing is up to those handlers.
 */
package com.ralvinia.quavorio.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ralvinia.quavorio.R;

public class MyContactDialog extends Dialog {
    Context context;

    View.OnClickListener onMoblieClickListener;
    View.OnClickListener onQQClickListener;
    View.OnClickListener onWeChatClickListener;

    public MyContactDialog(Context context, View.OnClickListener onMoblieClickListener
            , View.OnClickListener onQQClickListener
            , View.OnClickListener onWeChatClickListener) {
        super(context, R.style.MyContactDialog);
        this.context = context;
        this.onMoblieClickListener = onMoblieClickListener;
        this.onQQClickListener = onQQClickListener;
        this.onWeChatClickListener = onWeChatClickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views exist only after this call, which is why the listeners are attached here and
        // not in the constructor.
        setContentView(R.layout.my_contact_dialog);
        findViewById(R.id.tvMobile).setOnClickListener(onMoblieClickListener);
        findViewById(R.id.tvQQ).setOnClickListener(onQQClickListener);
        findViewById(R.id.tvWeChat).setOnClickListener(onWeChatClickListener);

    }

}
