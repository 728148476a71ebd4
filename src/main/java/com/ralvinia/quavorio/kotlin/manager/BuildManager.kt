/*
 * Fixes the build type in code and maps it to a log level.
 */
package com.ralvinia.quavorio.kotlin.manager

import android.util.Log

class BuildManager {
    companion object {
        const val BUILD_DEBUG = "debug"
        const val BUILD_RELEASE = "release"
        /**
         * 当前的发布类型
         */
        val buildType = "debug"

        /**
         * 日志级别
         */
        fun LogLevel(): Int = when (buildType) {
            // Release and unknown types give 0, so with buildType set to debug, LogLevel returns
            // Log.ERROR.
            BuildManager.BUILD_RELEASE -> 0
            BuildManager.BUILD_DEBUG -> Log.ERROR
            else -> 0
        }
    }
}
