/*
 * Runs fetchLikedList for pageId inside repos on the repository's mService and posts whatever
 * repos returns to liveData.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData

import com.xm.androidlv.net.resource.Resource

suspend fun UserRepo.loadLikedList(pageId: Int, liveData: MutableLiveData<Resource<*>>) {
    val result = repos { fetchLikedList(mService, pageId) }
    liveData.postValue(result)
}
