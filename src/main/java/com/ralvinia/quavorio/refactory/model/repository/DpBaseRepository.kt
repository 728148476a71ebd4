/*
 * Base repository whose service is the ApiInterface that ApiFactory creates for the fixed recruit
 * API base address.
 */
package com.ralvinia.quavorio.refactory.model.repository

import com.ralvinia.quavorio.api.ApiFactory
import com.xm.androidlv.architecture.mvvm.model.repository.BaseRepository

open class DpBaseRepository : BaseRepository<ApiInterface>(
    ApiFactory.createService("https://api.recruit.example/", ApiInterface::class.java)
)
