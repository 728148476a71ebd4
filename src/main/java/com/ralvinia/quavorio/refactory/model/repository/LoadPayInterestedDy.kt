/*
 * Passes payType and targetId through fetchPayInterestedDy inside repos, then posts the result
 * with postValue, which may be called from any thread.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData

import com.xm.androidlv.net.resource.Resource

suspend fun UserRepo.loadPayInterestedDy(payType: String, targetId: String, liveData: MutableLiveData<Resource<*>>) {
    val result = repos { fetchPayInterestedDy(mService, payType, targetId) }
    liveData.postValue(result)
}
