package com.peldavik.base.util;

import android.content.Context;

import com.ralvinia.quavorio.base.QuavoRioApplication;

/**
 * Gives code without a context of its own the application context.
 */
public class Util {

    public static Context getContext() {
        return QuavoRioApplication.getInstance();
    }
}
