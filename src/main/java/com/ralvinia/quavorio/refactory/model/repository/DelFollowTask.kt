/*
 * Calls the service's delFollow with fromId and toId, posting the repos-wrapped result to
 * liveData.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData

internal suspend fun CompanyRepo.DelFollowTask(fromId: String, toId: String, liveData: MutableLiveData<Any>) {
    liveData.postValue(repos { mService.delFollow(fromId, toId) })
}
