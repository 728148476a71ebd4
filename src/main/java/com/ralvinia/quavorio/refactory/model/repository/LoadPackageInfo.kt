/*
 * Runs fetchPackageInfo inside repos on the repository's mService and posts whatever repos returns
 * to liveData.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData

import com.xm.androidlv.net.resource.Resource

suspend fun UserRepo.loadPackageInfo(liveData: MutableLiveData<Resource<*>>) {
    val result = repos { fetchPackageInfo(mService) }
    liveData.postValue(result)
}
