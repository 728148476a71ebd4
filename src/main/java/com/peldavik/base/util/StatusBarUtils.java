package com.peldavik.base.util;

import android.app.Activity;

/**
 * The one-argument form of StatusBarUtil.setColorForSwipeBack, without darkening.
 */
public class StatusBarUtils {

    public static void setColorForSwipeBack(Activity activity, int color) {
        StatusBarUtil.setColorForSwipeBack(activity, color, 0);
    }
}
