// Stand-in for the EaseUI chat kit's alert dialog, built in code: title, message, OK and (when asked)
// Cancel; the answer goes to the AlertDialogUser with the bundle given.
package com.hyphenate.easeui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EaseAlertDialog extends Dialog {
    public interface AlertDialogUser {
        void onResult(boolean confirmed, Bundle bundle);
    }

    public EaseAlertDialog(Context context, int titleResId, int msgResId, Bundle bundle, AlertDialogUser user, boolean showCancel) {
        this(context, titleResId == 0 ? null : context.getString(titleResId), msgResId == 0 ? null : context.getString(msgResId), bundle, user, showCancel);
    }

    public EaseAlertDialog(Context context, String title, String msg, Bundle bundle, AlertDialogUser user, boolean showCancel) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 30, 40, 20);
        if (title != null) {
            TextView t = new TextView(context);
            t.setText(title);
            t.setTextSize(18);
            root.addView(t);
        }
        if (msg != null) {
            TextView m = new TextView(context);
            m.setText(msg);
            m.setPadding(0, 20, 0, 20);
            root.addView(m);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        if (showCancel) {
            Button cancel = new Button(context);
            cancel.setText("取消");
            cancel.setOnClickListener(v -> { dismiss(); if (user != null) user.onResult(false, bundle); });
            buttons.addView(cancel);
        }
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(v -> { dismiss(); if (user != null) user.onResult(true, bundle); });
        buttons.addView(ok);
        root.addView(buttons);
        setContentView(root);
    }
}
