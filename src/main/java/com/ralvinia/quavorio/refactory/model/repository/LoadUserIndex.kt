/*
 * Loads the user index for the user held by RoleManager through repos and posts the result to
 * liveData.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData

import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.xm.androidlv.net.resource.Resource

suspend fun UserRepo.loadUserIndex(liveData: MutableLiveData<Resource<*>>) {
    // The id is read from RoleManager on each call, so it follows whichever user is set at that
    // moment.
    val userId = RoleManager.getInstance().user.user_id
    val result = repos { fetchUserIndex(mService, userId) }
    liveData.postValue(result)
}
