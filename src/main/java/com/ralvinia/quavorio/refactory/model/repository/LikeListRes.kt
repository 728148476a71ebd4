/*
 * Forwards pageId unchanged to mService.getLikeList; getLikeList wraps this call in repos.
 */
package com.ralvinia.quavorio.refactory.model.repository

internal suspend fun UserRepo.likeListRes(pageId: Int) = mService.getLikeList(pageId)
