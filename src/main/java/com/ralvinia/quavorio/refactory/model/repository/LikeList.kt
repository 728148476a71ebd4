/*
 * Passes pageId to likeListRes inside repos and posts the resulting Resource to liveData.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData

import com.xm.androidlv.net.resource.Resource

suspend fun UserRepo.getLikeList(pageId: Int, liveData: MutableLiveData<Resource<Any?>>) =
    liveData.postValue(repos { likeListRes(pageId) })
