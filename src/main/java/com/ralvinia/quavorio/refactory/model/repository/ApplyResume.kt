/*
 * Runs the apply request for jobId, merchantId and companyTitle through repos and posts the
 * resulting Resource to liveData, callable off the main thread.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData

import com.xm.androidlv.net.resource.Resource

suspend fun UserRepo.applyResume(
    jobId: String,
    merchantId: String,
    companyTitle: String,
    liveData: MutableLiveData<Resource<Any?>>
) = liveData.postValue(repos { applyResumeRes(jobId, merchantId, companyTitle) })
