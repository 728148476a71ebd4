/*
 * Uploads imgFile as a multipart form along with the current company's company_id, then posts the
 * Resource that repo.repos returns for the service call into liveData.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.MutableLiveData
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.xm.androidlv.net.resource.Resource
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 上传认证图片
 */
internal class AddAuthPhotoAction(
    private val repo: CompanyRepo,
    private val imgFile: File,
    private val partName: String,
    private val liveData: MutableLiveData<Resource<Any?>>
) {
    suspend operator fun invoke() {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM).run {
            addFormDataPart("company_id", RoleManager.getInstance().company.company_id)
            val requestFile = RequestBody.create(
                MediaType.parse("multipart/form-data"), imgFile
            )
            // partName picks the form field that carries the image, and the file's own name is
            // sent as its filename.
            addFormDataPart(partName, imgFile.name, requestFile)
            // Only the list of parts reaches the service, not the built body.
            build().parts()
        }
        liveData.postValue(repo.repos { repo.mService.addAuthPhoto(builder) })
    }
}
