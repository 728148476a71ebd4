/*
 * Runs getResumeRemarkTemplate, which takes no id, through repo.repos and posts the result to the
 * LiveData.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData
import com.xm.androidlv.net.resource.Resource

/**
 * Being internal, this loader is visible only within its own module.
 */
internal class ResumeRemarkTemplateLoader(
    private val repo: CompanyRepo,
    private val liveData: MutableLiveData<Resource<*>>
) {
    suspend fun load() {
        val resource = repo.repos {
            repo.mService.getResumeRemarkTemplate()
        }
        liveData.postValue(resource)
    }
}
