/*
 * Fetches invitedFriendsDyRes inside repos and posts the resulting Resource to the caller's
 * liveData.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData

import com.xm.androidlv.net.resource.Resource

suspend fun UserRepo.getInvitedFriendsDy(liveData: MutableLiveData<Resource<Any?>>) =
    liveData.postValue(repos { invitedFriendsDyRes() })
