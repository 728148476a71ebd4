/*
 * Adds a version header to every request, plus a timestamp query parameter on GET requests or a
 * timestamp field on form-encoded POST bodies.
 */
package com.xm.network.intercept

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

class CommonParamsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val builder = request.newBuilder().addHeader("V", "Version")

        if (request.method() == "GET") {
            builder.url(request.url().newBuilder().addQueryParameter("timestamp", System.currentTimeMillis().toString()).build())
        }
        val formBodyBuilder = FormBody.Builder()
        // Only form-encoded POSTs are rebuilt; other POST bodies go through with just the header
        // added.
        if (request.method() == "POST" && request.body() is FormBody) {
            var size = (request.body() as FormBody).size()
            for (i in 0 until size) {
                // Fields are copied with addEncoded, so values that are already encoded are not
                // encoded a second time.
                formBodyBuilder.addEncoded((request.body() as FormBody).encodedName(i), (request.body() as FormBody).encodedValue(i))
            }

            val mBody = formBodyBuilder
                .addEncoded("timestamp", System.currentTimeMillis().toString())
                .build()

            // The copied body replaces the original, so a body of a=1 is sent as
            // a=1&timestamp=<millis>.
            builder.post(mBody)
        }

        return chain.proceed(builder.build())
    }
}
