package com.ralvinia.quavorio.utils;

import android.os.Environment;

public class FileUtils {

    /** True when shared storage is mounted for writing. */
    public static boolean isSDMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
