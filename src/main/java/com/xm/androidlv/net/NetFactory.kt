/*
 * Builds Retrofit service proxies against NetConfig.BASE_URL with Gson conversion, each backed by
 * its own OkHttp client.
 */
package com.xm.androidlv.net

import com.ralvinia.quavorio.api.interceptor.HostInterceptor
import com.xm.network.intercept.CommonParamsInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetFactory {

    companion object {
        /**
         * Each call builds a new Retrofit and a new client, so services created by separate calls
         * share no connection pool.
         */
        fun <T> createService(clz: Class<T>): T =
            Retrofit.Builder().client(getOkHttpClient())
                .baseUrl(NetConfig.BASE_URL).addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(clz)

        /**
         * Interceptors run in the order added, so the body logger sees the request after the host
         * and common-parameter interceptors have changed it.
         */
        private fun getOkHttpClient(): OkHttpClient =
            OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(HostInterceptor())
                .addInterceptor(CommonParamsInterceptor())
                .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .build()
    }
}
