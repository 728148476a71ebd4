// Stand-in for the Easemob IM SDK's logger: writes to android.util.Log.
package com.hyphenate.util;

import android.util.Log;

public class EMLog {
    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void i(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
