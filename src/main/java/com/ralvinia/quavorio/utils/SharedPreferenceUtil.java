/*
 * Static helpers read and write strings, ints and booleans in one app-private preferences file.
 * Each call fetches that file afresh through getUserSharePrerences, so all keys share a single
 * namespace. String and boolean writes use apply, which updates memory at once and saves in the
 * background; int writes use commit, which writes to disk on the calling thread. Absent keys read
 * back as "" for strings and as the caller's default for ints and booleans.
 */
package com.ralvinia.quavorio.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {

    public static boolean isLogin(Context context){
        SharedPreferences sp = getUserSharePrerences(context);
        // A missing is_logined key counts as not logged in.
        return sp.getBoolean("is_logined",false);
    }

    //根据context 获取当前用户SharePreferences对象
    public static SharedPreferences getUserSharePrerences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app; the platform caches the returned
        // object per name, so repeated calls are cheap.
        return context.getSharedPreferences("shared_preference_id", Context.MODE_PRIVATE);
    }

    // ========================存储string==========================
    public static void putInfoString(Context context, String key, String value) {
        SharedPreferences sp = getUserSharePrerences(context);
        SharedPreferences.Editor edt = sp.edit();
        edt.putString(key, value);
        edt.apply();
    }


    // ========================存储int==========================
    public static void putIntInfo(Context context, String key, int value) {
        SharedPreferences sp = getUserSharePrerences(context);
        SharedPreferences.Editor edt = sp.edit();
        edt.putInt(key, value);
        // commit returns whether the write succeeded, but the result is dropped here.
        edt.commit();
    }

    // ========================获取String==========================
    public static String getInfoString(Context context, String key) {
        SharedPreferences sp = getUserSharePrerences(context);
        // If the key holds a non-string value, getString throws ClassCastException rather than
        // returning "".
        return sp.getString(key, "");
    }

    public static int getIntInfo(Context context, String key, int defaultValue) {
        SharedPreferences sp = getUserSharePrerences(context);
        //返回一个后面这个数，如果前面的找不到一个值！！！
        return sp.getInt(key, defaultValue);
    }

    // ========================存储boolean ==========================

    /**
     * 存储boolean 值类型
     * @param context
     * @param key
     * @param value
     */
    public static void putInfoBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = getUserSharePrerences(context);
        SharedPreferences.Editor edt = sp.edit();
        edt.putBoolean(key, value);
        edt.apply();
    }

    /** 获取存储的Boolean
     * @param context
     * @param key
     * @param defValue 默认的boolean 值
     * @return 返回存储的boolean
     */
    public static boolean getInfoBoolean(Context context, String key, boolean defValue) {
        SharedPreferences sp = getUserSharePrerences(context);
        return sp.getBoolean(key, defValue);
    }



}
