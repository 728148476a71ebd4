// Stand-in for the Baidu map SDK entry point: nothing to load, it only records the context.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context appContext;

    public static void initialize(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static boolean isInitialized() { return appContext != null; }
}
