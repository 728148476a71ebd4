/*
 * Sends the question text in content through repo.repos and posts the resulting Resource to
 * liveData, which postValue permits from background threads.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData
import com.xm.androidlv.net.resource.Resource

/**
 * 添加公司问题
 */
internal class AddJobQuestionAction(
    private val repo: CompanyRepo,
    private val content: String
    , private val liveData: MutableLiveData<Resource<Any?>>
) {
    suspend operator fun invoke() {
        liveData.postValue(repo.repos { repo.mService.addCompanyQuestion(content) })
    }
}
