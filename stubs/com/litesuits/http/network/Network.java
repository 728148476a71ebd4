// Stand-in for litesuits-http's Network helper (not served by Maven Central): connection type checks
// through ConnectivityManager.
package com.litesuits.http.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Only the active network is checked, so with no connection both methods return false.
 */
public class Network {
    private static boolean isConnected(Context context, int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == type;
    }

    public static boolean isWifiAvailable(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isMobileAvailable(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_MOBILE);
    }
}
