package com.ralvinia.quavorio.kotlin.manager

import android.util.Log

/** Error-level logging under a tag. */
object LogManager {
    fun e(tag: String, msg: String?) = Log.e(tag, msg ?: "null")
}
