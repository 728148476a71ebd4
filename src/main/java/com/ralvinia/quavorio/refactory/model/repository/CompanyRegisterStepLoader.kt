/*
 * Runs getStepCompany for one company id through repo.repos and posts the result to the LiveData.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData
import com.xm.androidlv.net.resource.Resource

class CompanyRegisterStepLoader(
    private val repo: CompanyRepo,
    private val companyId: String,
    private val liveData: MutableLiveData<Resource<*>>
) {

    suspend fun load() {
        val resource = repo.repos {
            repo.mService.getStepCompany(companyId)
        }
        // If another value is posted before the main thread delivers this one, the newer value
        // replaces it unseen.
        liveData.postValue(resource)
    }
}
