/*
 * Saves remark text for a resume through the service and posts the result to liveData.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData
import com.xm.androidlv.net.resource.Resource

suspend inline fun <reified T> CompanyRepo.setResumeRemarkAndPost(resumeId: String, content: String, liveData: MutableLiveData<Resource<T>>) {
    val resource = repos { mService.setResumeRemark(resumeId, content) }
    liveData.postValue(resource as Resource<T>)
}
