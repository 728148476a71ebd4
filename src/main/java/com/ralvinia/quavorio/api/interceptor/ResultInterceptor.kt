/*
 * OkHttp interceptor that reads each response body as JSON and reacts to its "success" field. The
 * whole body is buffered, and a clone of that buffer is parsed, so the original bytes stay
 * readable downstream. Bodies with an unsupported charset, binary-looking content, an explicit
 * zero length or unparseable text pass through unchanged. While the shared companion flag is
 * false, the first response with status 8 claims the flag through claimErrorScreen and launches
 * AccountErrorActivity. From then on, every JSON response is rewritten to status 8 until
 * setIntercept(false) is called.
 */
package com.ralvinia.quavorio.api.interceptor

import android.content.Intent
import com.alibaba.fastjson.JSON
import com.ralvinia.quavorio.base.QuavoRioApplication
import com.ralvinia.quavorio.kotlin.ui.activity.AccountErrorActivity
import com.xm.androidlv.manager.StackManager
import java.io.EOFException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.HttpHeaders
import okio.Buffer

class ResultInterceptor: Interceptor{

    companion object{
        /**
         * Shared by all instances and network threads; volatile so a write on one thread is seen
         * by intercept on another.
         */
        @Volatile
        private var isIntercept = false

        fun isIntercept() = isIntercept

        fun setIntercept(intercept: Boolean){
            isIntercept = intercept
        }
    }


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // The !! throws if the response carries no body object.
        val responseBody = response.body()!!

        // Read before buffering; an unknown length is -1, so only an explicit 0 skips the body
        // below.
        val contentLength = responseBody.contentLength()
        if (HttpHeaders.hasBody(response)) {
            val source = responseBody.source()
            // Requesting Long.MAX_VALUE loads the entire body into the source's buffer without
            // consuming it.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer()
            var charset = Charset.forName("UTF-8")
            val contentType = responseBody.contentType()

            if (contentType != null) {
                try {
                    charset = contentType.charset(Charset.forName("UTF-8"))
                } catch (e: UnsupportedCharsetException) {
                    return response
                }
            }

            if (!isPlaintext(buffer)) {
                return response
            }

            if (contentLength == 0L) {
                return response
            }

            // Any exception or null result returns the untouched response. Absent "success" reads
            // as 0, which never matches 8.
            val jsonObject = try { JSON.parseObject(buffer.clone().readString(charset)) } catch (e: Exception) { null } ?: return response
            //对带有success字段的回执进行拦截
            val status = jsonObject.getIntValue("success")
            if (isIntercept){
                jsonObject["success"] = 8
                // The rebuilt body keeps the original content type but carries the modified JSON
                // text.
                return response.newBuilder().body(ResponseBody.create(contentType, jsonObject.toString())).build()
            }else{
                // claimErrorScreen is evaluated last, so the flag is claimed only when the other
                // two checks pass, and only one of several concurrent status-8 responses wins.
                if (status == 8 && StackManager.getTopActivity() !is AccountErrorActivity && claimErrorScreen()){
                    // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is
                    // required to start one from it.
                    QuavoRioApplication.getInstance().baseContext.let {
                        it.startActivity(Intent(it,AccountErrorActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        })
                        StackManager.finishOthersTo(AccountErrorActivity::class.java)
                    }
                    isIntercept = true
                }
            }
        }
        return response
    }
    /**
     * Test-and-set under the companion lock: returns true to exactly one caller while the flag is
     * false.
     */
    private fun claimErrorScreen(): Boolean = synchronized(ResultInterceptor) {
        if (isIntercept) false else { isIntercept = true; true }
    }

    /**
     * Checks at most 16 code points from the first 64 bytes. Any non-whitespace ISO control
     * character marks the body as binary, and an EOFException while reading a code point also
     * yields false.
     */
    fun isPlaintext(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            val byteCount = if (buffer.size() < 64) buffer.size() else 64
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false
        }

    }

    private fun bodyEncoded(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"]!!
        return contentEncoding != null && !contentEncoding.equals("identity", ignoreCase = true)
    }
}
