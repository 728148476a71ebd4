/*
 * Submits remote interview fields through repo.repos and posts the Resource to liveData. params is
 * a java.util.HashMap and is passed to the service unchanged.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData
import com.xm.androidlv.net.resource.Resource
import java.util.HashMap

/**
 * 添加远程面试
 */
internal class AddRemoteInterviewAction(
    private val repo: CompanyRepo,
    private val params: HashMap<String, String>,
    private val liveData: MutableLiveData<Resource<Any?>>
) {
    suspend operator fun invoke() {
        liveData.postValue(repo.repos { repo.mService.addRemoteInterview(params) })
    }
}
