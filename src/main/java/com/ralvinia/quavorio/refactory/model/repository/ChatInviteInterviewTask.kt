/*
 * Sends a chat interview invitation via mService and posts the repos-wrapped result to liveData.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData

internal suspend fun CompanyRepo.ChatInviteInterviewTask(
    toUserId: String,
    jobId: String?,
    applyId: String?,
    title: String?,
    liveData: MutableLiveData<Any>
) {
    val params = hashMapOf<String, String>("to_user_id" to toUserId)
    // Null or blank optional fields are left out entirely rather than sent empty.
    if (!jobId.isNullOrBlank()) params["job_id"] = jobId
    if (!applyId.isNullOrBlank()) params["apply_id"] = applyId
    if (!title.isNullOrBlank()) params["title"] = title
    liveData.postValue(repos { mService.chatInviteInterview(params) })
}
