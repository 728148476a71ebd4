/*
 * Requests the published-job list page for selectType and pageId and posts the result.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData
import com.xm.androidlv.net.resource.Resource

suspend inline fun <reified T> CompanyRepo.publishJobListAndPost(selectType: String, pageId: String, liveData: MutableLiveData<Resource<T>>) {
    val resource = repos { mService.publishJobList(selectType, pageId) }
    // Observers get only the newest value if posts outpace dispatch.
    liveData.postValue(resource as Resource<T>)
}
