/*
 * Fetches the phone for userId via repos and posts the result.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData
import com.xm.androidlv.net.resource.Resource

suspend inline fun <reified T> CompanyRepo.getUserPhoneAndPost(userId: String, liveData: MutableLiveData<Resource<T>>) {
    val resource = repos { mService.getUserPhone(userId) }
    // postValue lets this run off the main thread.
    liveData.postValue(resource as Resource<T>)
}
