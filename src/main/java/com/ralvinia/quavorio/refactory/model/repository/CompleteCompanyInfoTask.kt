/*
 * Builds a multipart form from the current company and user ids, the caller's params and an
 * optional image, then posts the service's repos-wrapped reply to liveData.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData

import com.ralvinia.quavorio.kotlin.manager.RoleManager

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal suspend fun CompanyRepo.CompleteCompanyInfoTask(
    params: Map<String, String>, imgFile: File?, partName: String, liveData: MutableLiveData<Any>
) {
    val multipartBuilder = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("company_id", RoleManager.instance.company.company_id)
        .addFormDataPart("user_id", RoleManager.instance.user.user_id)
        .apply {
            params.forEach { (key, value) -> this.addFormDataPart(key, value) }
            imgFile?.let {
                val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), it)
                // The file's own name is sent as the filename under the caller-chosen part name;
                // with no file, no image part is added.
                this.addFormDataPart(partName, it.name, requestBody)
            }
        }
    val parts = multipartBuilder.build().parts()
    liveData.postValue(repos { mService.completeCompanyInfo(parts) })
}
