/*
 * Wraps a network result as Success, Error or Loading, carrying a code, a message and optional
 * data.
 */
package com.xm.androidlv.net.resource

sealed class Resource<out T>(val code: Int = 0, val message: String = "", val data: T? = null) {
    /**
     * Success defaults to code 1, the same code isSuccess accepts for any subtype.
     */
    class Success<T>(data: T, code: Int = 1, message: String = "success") : Resource<T>(code, message, data)

    class Error<T>(message: String, data: T? = null, code: Int = 2) : Resource<T>(code, message, data)

    class Loading<T>(data: T? = null) : Resource<T>(0, "loading", data)

    //是否请求服务器响应为成功
    val isSuccess: Boolean
        get() = code == 1 || this is Success<T>

    fun subscribe(success: (T) -> Unit, error: (String) -> Unit) {
        // Data must be non-null whenever isSuccess holds, because it is unwrapped with !! before
        // success is called.
        if (isSuccess) success(data!!) else error(message)
    }

    /**
     * 变换
     */
    fun <M> map(change: () -> M): Resource<M> {
        // change runs for every subtype, including Loading and Error, but only Success keeps its
        // result; Error keeps only the message, so its code resets to 2 and its data to null.
        val result = change()
        return when (this) {
            is Success -> Success<M>(result!!)
            is Loading -> Loading<M>()
            is Error -> {
                Error<M>(this.message)
            }
        }
    }
}
