/*
 * Drives a verify-code button: each tick disables it and shows the remaining seconds, and the
 * finish restores it.
 */
package com.ralvinia.quavorio.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/** The resend countdown of a verify-code button: disabled and showing seconds until it ends. */
public class TextViewCount extends CountDownTimer {

    private final TextView view;
    private final CharSequence text;

    public TextViewCount(Context context, long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        // The original label is captured here so onFinish can restore it.
        this.text = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        // Rounds up, so 59,400 ms left shows "60s" and the label never shows 0s.
        view.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        // An empty original label is replaced by a fixed resend label.
        view.setText(text == null || text.length() == 0 ? "重新获取" : text);
    }
}
