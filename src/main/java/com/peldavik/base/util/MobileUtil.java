package com.peldavik.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.WindowManager;

/**
 * Device and app facts, and window dimming for popups.
 */
public class MobileUtil {

    public static int dpToPx(Context context, int dp) {
        return DimenUtils.dp2px(context, dp);
    }

    /** Dims (alpha below 1) or restores the window behind a popup; no-op for a non-Activity. */
    public static void setBackgroundAlpha(Context context, float alpha) {
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha < 1f) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    /** The app's versionName, or "" when the package can't be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The Android release, e.g. "14". */
    public static String getSystemVeriosn() {
        return Build.VERSION.RELEASE;
    }
}
