/*
 * Calls mService.getInviteIndexDy directly; getInviteIndexDy wraps this call in repos.
 */
package com.ralvinia.quavorio.refactory.model.repository

internal suspend fun UserRepo.inviteIndexDyRes() = mService.getInviteIndexDy()
