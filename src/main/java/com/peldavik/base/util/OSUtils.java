package com.peldavik.base.util;

import android.os.Build;

/**
 * Vendor ROM checks.
 */
public class OSUtils {

    /** True on Xiaomi devices (MIUI). */
    public static boolean isMiui() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
