/*
 * Runs getFastCompanyInfo for one company id through repo.repos and posts the result to the
 * LiveData.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData
import com.xm.androidlv.net.resource.Resource

class FastCompanyInfoLoader(
    private val repo: CompanyRepo,
    private val companyId: String,
    private val liveData: MutableLiveData<Resource<*>>
) {

    suspend fun load() {
        // The service call is passed in as a lambda rather than being made here.
        val resource = repo.repos {
            repo.mService.getFastCompanyInfo(companyId)
        }
        liveData.postValue(resource)
    }
}
