/*
 * Submits the interview fields in params through repo.repos and posts the resulting Resource to
 * liveData. The map is passed unchanged.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData
import com.xm.androidlv.net.resource.Resource

/**
 * 添加面试
 */
internal class AddInterviewAction(
    private val repo: CompanyRepo,
    private val params: Map<String, String>,
    private val liveData: MutableLiveData<Resource<Any?>>
) {
    suspend operator fun invoke() {
        liveData.postValue(repo.repos { repo.mService.addInterview(params) })
    }
}
