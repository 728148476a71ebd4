/*
 * Base for dialogs pinned to the bottom of the screen. The Dialog is created on the first show.
 * init removes the title, takes the content from initContent and calls initWindow. initWindow
 * applies bottom gravity, the size from dialogWidth and dialogHeight, and the animation style.
 * Subclasses change the dialog by overriding those three hooks.
 */
package com.ralvinia.quavorio.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ralvinia.quavorio.R;

public class DialogBottom<T> {
    protected Context mContext;
    protected Dialog dialog;
    protected int layoutId;
    protected DialogListener<T> listener;

    public DialogBottom(Context context, int layoutId) {
        mContext = context;
        this.layoutId = layoutId;
    }

    protected void init() {
        dialog = new Dialog(mContext);
        // 去除标题栏
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(initContent(layoutId));
        // Replaces the default window background so only the inflated layout's own background is
        // drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        initWindow();
    }

    protected void initWindow() {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = dialogWidth();
        lp.height = dialogHeight();
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.mystyle);
    }

    public void setListener(DialogListener<T> listener) {
        this.listener = listener;
    }

    protected View initContent(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null, false);
    }


    public void show() {
        if (this.dialog == null) {
            init();
        }
        dialog.show();
    }

    /**
     * Does nothing if the dialog was never shown.
     */
    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    protected int dialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected int dialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }


    public interface DialogListener<T> {
        void onCallBack(View v, T t);
    }

}
