/*
 * Same envelope with a typed list payload; isSuccess requires success to equal 1.
 */
package com.ralvinia.quavorio.kotlin.net.response

data class BaseResponseList<T>(var success: Int, var msg: String, var list: List<T>) {
    val isSuccess: Boolean
        get() = success == 1
}
