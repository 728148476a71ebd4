/*
 * Gives the device facts as static lookups: model, OS text, manifest meta-data, IMEI, Android id
 * and a per-install id. The meta-data, IMEI and Android id lookups return "" instead of null or an
 * exception. getDeviceUniqueId builds on getAndroidId and falls back to a random id kept in
 * SharedPreferences.
 */
package com.quavorio.netmodule.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * Device facts sent with every request.
 */
public class DeviceUtils {

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOs() {
        // For example, a RELEASE of "13" gives "android 13".
        return "android " + Build.VERSION.RELEASE;
    }

    /** A manifest meta-data value of the application, "" when absent. */
    public static String getAppMetaData(Context context, String key) {
        try {
            Bundle data = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares none, so a missing bundle and a missing
            // key both end as "". toString turns numeric values into text.
            Object value = data == null ? null : data.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The phone's IMEI, "" when the system does not give it (no permission, no telephony). */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The Android id, or else an id made once for this install and kept. */
    public static synchronized String getDeviceUniqueId(Context context) {
        // The method is synchronized on the class, so two first callers in one process cannot each
        // store a different id.
        String id = getAndroidId(context);
        if (!id.isEmpty()) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        id = prefs.getString("openudid", "");
        if (id.isEmpty()) {
            // This gives 32 hex characters. apply writes to disk later, but the next read in this
            // process already sees the value.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("openudid", id).apply();
        }
        return id;
    }
}
