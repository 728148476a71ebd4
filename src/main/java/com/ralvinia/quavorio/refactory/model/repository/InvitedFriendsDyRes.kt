/*
 * Calls mService.getInvitedFriendsDy directly; getInvitedFriendsDy wraps this call in repos.
 */
package com.ralvinia.quavorio.refactory.model.repository

internal suspend fun UserRepo.invitedFriendsDyRes() = mService.getInvitedFriendsDy()
