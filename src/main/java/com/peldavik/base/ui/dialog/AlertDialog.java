/*
 * Wraps one platform AlertDialog.Builder. The setters only record the title, message and buttons
 * on that builder, and show() builds and displays a dialog from whatever has been set so far, so
 * every setter must run before show().
 */
package com.peldavik.base.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * A title / message / two-button alert; a button closes it after its listener has run.
 */
public class AlertDialog {
    private final android.app.AlertDialog.Builder builder;

    public AlertDialog(Context context, boolean cancelable) {
        builder = new android.app.AlertDialog.Builder(context).setCancelable(cancelable);
    }

    public void setAlertTitle(String title) {
        builder.setTitle(title);
    }

    public void setAlertContent(String content) {
        builder.setMessage(content);
    }

    /**
     * textId is a string resource id, not literal button text.
     */
    public void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
    }

    public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
    }

    public void show() {
        builder.show();
    }
}
