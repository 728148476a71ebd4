package com.peldavik.base.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp / px conversion. The one-argument form uses the system display metrics.
 */
public class DimenUtils {

    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int px2dp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
