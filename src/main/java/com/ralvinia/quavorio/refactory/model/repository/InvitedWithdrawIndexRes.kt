/*
 * Calls mService.getInvitedWithdrawIndex directly; getInvitedWithdrawIndex wraps this call in
 * repos.
 */
package com.ralvinia.quavorio.refactory.model.repository

internal suspend fun UserRepo.invitedWithdrawIndexRes() = mService.getInvitedWithdrawIndex()
