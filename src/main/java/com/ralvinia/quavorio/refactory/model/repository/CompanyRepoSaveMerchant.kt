/*
 * Sends the merchant fields in params to saveMerchant via repos and posts the outcome to liveData.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData
import com.xm.androidlv.net.resource.Resource

suspend inline fun <reified T> CompanyRepo.saveMerchantAndPost(params: Map<String, String>, liveData: MutableLiveData<Resource<T>>) {
    val resource = repos { mService.saveMerchant(params) }
    liveData.postValue(resource as Resource<T>)
}
