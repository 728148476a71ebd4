package com.xm.androidlv.example

import com.xm.androidlv.architecture.mvvm.model.data.ReposData
import retrofit2.http.GET

/**
 * Endpoints of the example screens, under NetConfig.BASE_URL.
 */
interface Api {
    @GET("home")
    suspend fun loadHome(): ReposData<ExampleData>

    @GET("home/more")
    suspend fun loadFakeHome(): ReposData<ExampleData>
}
