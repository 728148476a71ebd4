/*
 * Fetches company auth info via mService and posts the repos-wrapped result to liveData.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData

internal suspend fun CompanyRepo.GetAuthInfoTask(liveData: MutableLiveData<Any>) {
    liveData.postValue(repos { mService.getCompanyAuthInfo() })
}
