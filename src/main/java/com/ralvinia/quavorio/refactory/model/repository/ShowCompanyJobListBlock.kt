/*
 * When invoked, fetches one company's job list through the shared CompanyRepo's service and posts
 * the returned Resource unchanged to the caller's LiveData.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData
import com.xm.androidlv.net.resource.Resource

/**
 * 请求岗位列表
 */
internal class ShowCompanyJobListBlock(private val repo: CompanyRepo, private val companyId: String, private val liveData: MutableLiveData<Resource<*>>) {
    suspend operator fun invoke() {
        val repos = repo.repos { repo.mService.showCompanyJobList(companyId) }
        liveData.postValue(repos)
    }
}
