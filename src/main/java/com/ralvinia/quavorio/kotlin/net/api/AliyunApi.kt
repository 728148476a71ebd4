/*
 * Retrofit interface with two GET calls to the base URL root. Callers build the query parameters
 * as a map. Results arrive as an RxJava Observable of video or image signature data.
 */
package com.ralvinia.quavorio.kotlin.net.api

import com.ralvinia.quavorio.kotlin.data.AliyunSignImgData
import com.ralvinia.quavorio.kotlin.data.AliyunSignVideoData
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AliyunApi {

    @GET("/")
    fun getAliyunSign(
            @QueryMap data: Map<String, String>
    ): Observable<AliyunSignVideoData>

    @GET("/")
    fun getAliyunImgSign(
            @QueryMap data: Map<String, String>
    ): Observable<AliyunSignImgData>
}
