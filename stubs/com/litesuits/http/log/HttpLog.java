// Stand-in for litesuits-http's HttpLog (not served by Maven Central): info logging through android.util.Log.
package com.litesuits.http.log;

import android.util.Log;

public class HttpLog {
    public static boolean isPrint = true;
    private static final String TAG = "HttpLog";

    public static int i(String msg) {
        return i(TAG, msg);
    }

    public static int i(String tag, String msg) {
        return isPrint && msg != null ? Log.i(tag, msg) : -1;
    }
}
