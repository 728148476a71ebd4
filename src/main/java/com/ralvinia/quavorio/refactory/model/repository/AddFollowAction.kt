/*
 * Sends a follow from fromId to toId through repo.repos and posts the Resource to liveData, which
 * postValue permits from any thread.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData
import com.xm.androidlv.net.resource.Resource

/**
 * 添加关注
 */
internal class AddFollowAction(
    private val repo: CompanyRepo,
    private val fromId: String,
    private val toId: String,
    private val liveData: MutableLiveData<Resource<Any?>>
) {
    suspend operator fun invoke() {
        liveData.postValue(repo.repos { repo.mService.addFollow(fromId, toId) })
    }
}
