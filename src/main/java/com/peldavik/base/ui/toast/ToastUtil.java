/*
 * Builds each toast by hand from a vertical box that holds an optional icon or spinner above a
 * message, with sizes in dp converted by DimenUtils. The last toast shown is kept in a static
 * field, so the next show call, or hideToast, can cancel it first.
 */
package com.peldavik.base.ui.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.base.util.DimenUtils;

/**
 * Centred dark toasts: an icon glyph over a message, or a spinner over a loading message. Only one
 * shows at a time; hideToast takes it away.
 */
public class ToastUtil {
    /**
     * The toast on screen, or null after hideToast; every toast that show() displays replaces it.
     */
    private static Toast sToast;

    /** icon is a glyph string (e.g. R.string.icon_error); duration is a Toast.LENGTH_* value. */
    public static void showToast(Context context, String icon, String msg, int duration) {
        show(context, icon, msg, duration, false);
    }

    public static void showToastLoading(Context context, String msg) {
        show(context, null, msg, Toast.LENGTH_LONG, true);
    }

    /** progress is a percentage, shown after the message. */
    public static void showToastLoadingWithProgress(Context context, String msg, int progress) {
        // Example: msg "Uploading" and progress 42 give "Uploading 42%"; each update cancels the
        // previous toast and shows a new one.
        show(context, null, msg + " " + progress + "%", Toast.LENGTH_LONG, true);
    }

    public static void hideToast() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    private static void show(Context context, String icon, String msg, int duration, boolean loading) {
        // A null context shows nothing and leaves the current toast in place.
        if (context == null) return;
        hideToast();
        // Uses the application context when there is one, so the toast's views don't reference the
        // calling Activity.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        LinearLayout box = new LinearLayout(app);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = DimenUtils.dp2px(app, 16);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth(DimenUtils.dp2px(app, 110));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(DimenUtils.dp2px(app, 8));
        box.setBackground(bg);
        if (loading) {
            box.addView(new ProgressBar(app));
        } else if (icon != null && !icon.isEmpty()) {
            TextView iconView = new IconTextView(app);
            iconView.setText(icon);
            iconView.setTextColor(Color.WHITE);
            iconView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            box.addView(iconView);
        }
        TextView text = new TextView(app);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setGravity(Gravity.CENTER);
        // An empty or null message hides the text row, which leaves only the icon or spinner.
        text.setVisibility(msg == null || msg.isEmpty() ? View.GONE : View.VISIBLE);
        box.addView(text);
        Toast toast = new Toast(app);
        toast.setView(box);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Any value other than LENGTH_LONG, including a raw millisecond count, falls back to
        // LENGTH_SHORT.
        toast.setDuration(duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
        sToast = toast;
    }
}
