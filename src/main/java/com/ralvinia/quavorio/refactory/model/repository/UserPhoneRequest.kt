/*
 * Calls the service's callPhone for one user id directly, bypassing repo.repos.
 */
package com.ralvinia.quavorio.refactory.model.repository

class UserPhoneRequest(
    private val repo: CompanyRepo,
    private val userId: String
) {

    /**
     * 请求用户电话
     */
    suspend fun call() = repo.mService.callPhone(userId)
}
