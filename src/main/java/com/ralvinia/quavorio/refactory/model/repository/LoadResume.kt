/*
 * Runs fetchResume for userId inside repos on mService and posts whatever repos returns to
 * liveData for observers.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData

import com.xm.androidlv.net.resource.Resource

suspend fun UserRepo.loadResume(userId: String, liveData: MutableLiveData<Resource<*>>) {
    val result = repos { fetchResume(mService, userId) }
    liveData.postValue(result)
}
