package com.xm.androidlv.architecture.mvvm.model.data

/**
 * Reply envelope of the backend: {success, msg, list}.
 */
data class ReposData<out T>(val success: Int, val msg: String, val list: T)
