/*
 * Reports whether external storage is currently mounted and available to use.
 */
package com.xm.androidlv.utils

import android.os.Environment

class DeviceUtil {

    companion object {
        //判断是否存在sd卡
        fun isExitsSdcard(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }
}
