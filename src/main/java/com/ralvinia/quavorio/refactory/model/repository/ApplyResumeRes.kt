/*
 * Forwards all three arguments unchanged to mService.applyResume; applyResume wraps this call in
 * repos.
 */
package com.ralvinia.quavorio.refactory.model.repository

internal suspend fun UserRepo.applyResumeRes(
    jobId: String, merchantId: String,
    companyTitle: String
) = mService.applyResume(jobId, merchantId, companyTitle)
