/*
 * Sets a remote interview's status through the service and posts the result for observers.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData
import com.xm.androidlv.net.resource.Resource

suspend inline fun <reified T> CompanyRepo.setRemoteInterviewStatusAndPost(interviewId: String, status: String, liveData: MutableLiveData<Resource<T>>) {
    val resource = repos { mService.setCompanyRemoteInterviewStatus(interviewId, status) }
    // Only the Resource class is checked by this cast; T is not.
    liveData.postValue(resource as Resource<T>)
}
