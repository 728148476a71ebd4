/*
 * Fetches one company's info through repo.repos and posts the result to the supplied LiveData.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData
import com.xm.androidlv.net.resource.Resource

class CompanyInfoLoader(
    private val repo: CompanyRepo,
    private val companyId: String,
    private val liveData: MutableLiveData<Resource<*>>
) {

    suspend fun load() {
        val resource = repo.repos {
            repo.mService.getCompanyInfo(companyId)
        }
        // postValue works off the main thread, so load may run on any dispatcher.
        liveData.postValue(resource)
    }

}
