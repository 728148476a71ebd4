/*
 * Builds a multipart form for one step of company registration, sends its parts through
 * CompanyRepo's service and posts the returned Resource to the caller's LiveData. The current
 * company_id and user_id from RoleManager go in first, then each params entry, then the optional
 * image file.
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
 * 分步提交企业注册信息
 */
internal class StepRegisterBlock(
    private val repo: CompanyRepo,
    private val params: Map<String, String>,
    private val imgFile: File?,
    private val partName: String,
    private val liveData: MutableLiveData<Resource<*>>
) {

    suspend operator fun invoke() {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("company_id", RoleManager.getInstance().company.company_id)
            .addFormDataPart("user_id", RoleManager.getInstance().user.user_id)

        params.map { entry -> builder.addFormDataPart(entry.key, entry.value) }

        // With a null imgFile the form carries text fields only.
        imgFile?.let {
            val imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), it)
            // The file part takes the field name partName and keeps the file's own name.
            builder.addFormDataPart(partName, it.name, imgBody)
        }

        // The service receives the form as a list of parts.
        val parts = builder.build().parts()

        val repos = repo.repos { repo.mService.companyRegisterByStep(parts) }
        liveData.postValue(repos)
    }
}
