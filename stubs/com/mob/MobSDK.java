// Stand-in for the MobSDK entry point: keeps the application context for ShareSDK.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context c) { context = c == null ? null : c.getApplicationContext() != null ? c.getApplicationContext() : c; }

    public static Context getContext() { return context; }
}
