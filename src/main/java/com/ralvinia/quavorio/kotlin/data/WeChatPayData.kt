/*
 * Immutable holder of six strings; data class equality compares all six.
 */
package com.ralvinia.quavorio.kotlin.data

data class WeChatPayData(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
)
