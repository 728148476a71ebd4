/*
 * Wraps a payload of any type; isSuccess holds only when success equals 1.
 */
package com.ralvinia.quavorio.kotlin.net.response

data class BaseResponse<T>(var success: Int, var msg: String, var list: T) {
    val isSuccess: Boolean
        get() = success == 1
}
