package com.ralvinia.quavorio.view;

import android.content.Context;
import android.view.View;

/**
 * A title / message confirm dialog: confirm runs the caller's listener (which dismisses), cancel
 * just closes it.
 */
public class MyDialog extends MyDialogV2 {

    public MyDialog(Context context, String title, String message, View.OnClickListener onClickListenerConfirm) {
        super(context, title, message, onClickListenerConfirm, null);
        this.onClickListenerCancel = v -> dismiss();
    }
}
