/*
 * Turns company-side server calls into LiveData results for the UI. Every method creates its own
 * MutableLiveData, starts a coroutine with the inherited launch, calls the service from
 * getMService() and posts the resulting Resource back. Most methods first set Loading with
 * setValue, which LiveData allows only on the main thread, so callers must invoke them from there.
 * The upload methods build OkHttp multipart form parts inside the coroutine before the call. All
 * calls except getCompanyIndex wrap the service call in repos, so the Resource it returns is
 * posted unchanged. Calls share no state here, and repeated calls never reuse a LiveData.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.refactory.model.data.CompanyAuthData
import com.ralvinia.quavorio.refactory.model.data.CompanyDetailData
import com.ralvinia.quavorio.refactory.model.data.CompanyInfoData
import com.ralvinia.quavorio.refactory.model.data.CompanyMineData
import com.ralvinia.quavorio.refactory.model.data.CompanyMineRes
import com.ralvinia.quavorio.refactory.model.data.InviteInterviewData
import com.ralvinia.quavorio.refactory.model.data.JobDetailData
import com.ralvinia.quavorio.refactory.model.data.PhoneData
import com.ralvinia.quavorio.refactory.model.data.PublishJobData
import com.ralvinia.quavorio.refactory.model.data.ResumeReportLabel
import com.xm.androidlv.net.resource.Resource

import java.io.File

import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Inherits launch, repos and getMService from DpBaseRepository, and each method here depends on
 * all three.
 */
class CompanyRepo : DpBaseRepository() {

    fun getCompanyInfo(companyId: String): LiveData<Resource<CompanyInfoData>> {
        val res: MutableLiveData<Resource<CompanyInfoData>> = MutableLiveData()
        // Loading is set before the coroutine starts, so an observer that attaches right away sees
        // it first. The later postValue replaces it once the request finishes.
        res.value = Resource.Loading()
        launch {
            // postValue may be called from any thread. If several posts land before the main
            // thread runs, only the last one is delivered.
            res.postValue(repos { getMService().getCompanyInfo(companyId) })
        }
        return res
    }

    fun showCompanyJobList(companyId: String): LiveData<Resource<List<JobDetailData>>> {
        val res: MutableLiveData<Resource<List<JobDetailData>>> = MutableLiveData()
        res.value = Resource.Loading()
        launch {
            res.postValue(repos { getMService().showCompanyJobList(companyId) })
        }
        return res
    }

    fun getUserPhone(userId: String): LiveData<Resource<PhoneData>> {
        val res: MutableLiveData<Resource<PhoneData>> = MutableLiveData()
        // This method sets no Loading value, so observers get nothing until the result is posted.
        // The same holds for chatInviteInterview and publishJobList.
        launch {
            res.postValue(repos { getMService().callPhone(userId) })
        }
        return res
    }

    fun chatInviteInterview(jobId: String?, applyId: String?, title: String?, toUserId: String):
            LiveData<Resource<InviteInterviewData>> {
        val res: MutableLiveData<Resource<InviteInterviewData>> = MutableLiveData()
        launch {
            // Null arguments become empty strings, so all four keys are always sent. For example,
            // jobId = null sends "job_id" to "".
            res.postValue(repos { getMService().chatInviteInterview(mapOf("to_user_id" to toUserId, "job_id" to (jobId ?: ""), "apply_id" to (applyId ?: ""), "title" to (title ?: ""))) })
        }
        return res
    }

    fun publishJobList(selectType: String, pageId: String): LiveData<Resource<PublishJobData>> {
        val res: MutableLiveData<Resource<PublishJobData>> = MutableLiveData()
        launch {
            res.postValue(repos { getMService().publishJobList(selectType, pageId) })
        }
        return res
    }

    fun addInterview(params: Map<String, String>): LiveData<Resource<String>> {
        val res: MutableLiveData<Resource<String>> = MutableLiveData()
        res.value = Resource.Loading()
        launch {
            res.postValue(repos { getMService().addInterview(params) })
        }
        return res
    }

    fun addFollow(fromId: String, toId: String): LiveData<Resource<String>> {
        val res: MutableLiveData<Resource<String>> = MutableLiveData()
        res.value = Resource.Loading()
        launch {
            res.postValue(repos { getMService().addFollow(fromId, toId) })
        }
        return res
    }

    fun delFollow(fromId: String, toId: String): LiveData<Resource<String>> {
        val res: MutableLiveData<Resource<String>> = MutableLiveData()
        res.value = Resource.Loading()
        launch {
            res.postValue(repos { getMService().delFollow(fromId, toId) })
        }
        return res
    }

    fun getAuthInfo(): LiveData<Resource<CompanyAuthData>> {
        val res: MutableLiveData<Resource<CompanyAuthData>> = MutableLiveData()
        res.value = Resource.Loading()
        launch {
            res.postValue(repos { getMService().getAuthInfo() })
        }
        return res
    }

    fun addAuthPhoto(imgFile: File, partName: String): LiveData<Resource<Any>> {
        val res: MutableLiveData<Resource<Any>> = MutableLiveData()
        res.value = Resource.Loading()
        launch {
            // OkHttp reads imgFile when the request body is written, not here, so the file must
            // still exist when the request goes out.
            val requestBody = RequestBody.create(MediaType.parse("image/*"), imgFile)
            // The form body is built only to get its parts. Each part carries a form-data
            // disposition with partName as the field name and the file's own name as the filename.
            val parts = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(partName, imgFile.name, requestBody)
                .build()
                .parts()
            // Only the parts list goes to the service, which builds the actual request from it.
            res.postValue(repos { getMService().addAuthPhoto(parts) })
        }
        return res
    }

    fun addAuthInfo(companyName: String, companyTime: String): LiveData<Resource<Any>> {
        val res: MutableLiveData<Resource<Any>> = MutableLiveData()
        res.value = Resource.Loading()
        launch {
            res.postValue(repos { getMService().addAuthInfo(companyName, companyTime) })
        }
        return res
    }

    fun getFastCompanyInfo(companyId: String): LiveData<Resource<CompanyDetailData>> {
        val res: MutableLiveData<Resource<CompanyDetailData>> = MutableLiveData()
        res.value = Resource.Loading()
        launch {
            res.postValue(repos { getMService().getFastCompanyInfo(companyId) })
        }
        return res
    }

    fun saveMerchant(params: Map<String, String>): LiveData<Resource<Any>> {
        val res: MutableLiveData<Resource<Any>> = MutableLiveData()
        res.value = Resource.Loading()
        launch {
            res.postValue(repos { getMService().saveMerchant(params) })
        }
        return res
    }


    fun completeCompanyInfo(
        imgFile: File?, partName: String,
        params: Map<String, String>,
    ): LiveData<Resource<Any>> {
        val res: MutableLiveData<Resource<Any>> = MutableLiveData()
        res.value = Resource.Loading()
        launch {
            // Text fields and the optional image go into one form-data body, so they reach the
            // server as a single multipart request.
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            // Fields are added in the map's iteration order. A LinkedHashMap therefore keeps the
            // caller's insertion order on the wire.
            params.forEach { (key, value) -> builder.addFormDataPart(key, value) }
            // With no image, only the text fields are sent. If params is also empty, OkHttp's
            // build() throws because a multipart body needs at least one part, and it throws
            // inside the coroutine.
            if (imgFile != null) {
                builder.addFormDataPart(partName, imgFile.name, RequestBody.create(MediaType.parse("image/*"), imgFile))
            }
            val parts = builder.build().parts()
            // The endpoint takes the part list rather than a map, which is why even plain fields
            // are wrapped as parts.
            res.postValue(repos { getMService().completeCompanyInfo(parts) })
        }
        return res
    }

    /**
     * 获取常用备注
     * @return
     */
    fun getResumeRemarkTemplate(): LiveData<Resource<List<ResumeReportLabel>>> {
        val res: MutableLiveData<Resource<List<ResumeReportLabel>>> = MutableLiveData()
        res.value = Resource.Loading()
        launch {
            res.postValue(repos { getMService().getResumeRemarkTemplate() })
        }
        return res
    }

    /**
     * 设置简历备注
     * @param resumeId
     * @param content 备注内容
     * @return
     */
    fun setResumeRemark(
        resumeId: String,
        content: String,
    ): LiveData<Resource<Any>> {
        val res: MutableLiveData<Resource<Any>> = MutableLiveData()
        res.value = Resource.Loading()
        launch {
            res.postValue(repos { getMService().setResumeRemark(resumeId, content) })
        }
        return res
    }

    /**
     * 我的页面
     * @param returnList
     */
    fun getCompanyIndex(returnList: String): LiveData<Resource<CompanyMineData>> {
        val res: MutableLiveData<Resource<CompanyMineData>> = MutableLiveData()
        res.value = Resource.Loading()
        launch {
            // This call is not wrapped in repos, so the result is mapped here. Only success == 1
            // counts as success and yields Success with response.data; any other value yields Error
            // with a fixed message.
            val response: CompanyMineRes = try {
                getMService().getCompanyIndex(returnList)
            } catch (e: Exception) {
                res.postValue(Resource.Error<CompanyMineData>("\u52a0\u8f7d\u5931\u8d25"))
                // Returns from the launch block only, so no second value is posted after the
                // error.
                return@launch
            }
            // For example, success = 0 posts Error, while success = 1 posts Success carrying
            // response.data as received.
            res.postValue(if (response.success == 1) Resource.Success<CompanyMineData>(
                response.data
            ) else Resource.Error<CompanyMineData>("\u52a0\u8f7d\u5931\u8d25"))

        }
        return res
    }

    /**
     * 职位 添加职位提问
     * @param content
     * @return
     */
    fun addJobQuestion(content: String): LiveData<Resource<Any>> {
        val res: MutableLiveData<Resource<Any>> = MutableLiveData()
        res.value = Resource.Loading()
        launch {
            res.postValue(repos { getMService().addJobQuestion(content) })
        }
        return res
    }

    /**
     * 添加远程面试
     * @param userId
     * @param jobId
     * @param jobTitle
     * @param merchantId
     * @param startTime
     * @param endTime
     * @return
     */
    fun addRemoteInterview(
        userId: String,
        jobId: String,
        jobTitle: String,
        merchantId: String? = null,
        startTime: String,
        endTime: String,
    ): LiveData<Resource<Any>> {
        val res: MutableLiveData<Resource<Any>> = MutableLiveData()
        res.value = Resource.Loading()
        // The map is built at call time on the caller's thread. The company id is therefore read
        // from RoleManager when the method is called, not when the request runs.
        val map = hashMapOf(
            "user_id" to userId,
            "promoter_type" to "dz",
            "job_id" to jobId,
            "job_title" to jobTitle,
            "start_time" to startTime,
            "end_time" to endTime,
            "company_id" to RoleManager.instance.getCompany().company_id
        )
        // merchant_id is sent only when a value is given. When it is null, the key is absent
        // rather than empty, unlike the empty-string handling in chatInviteInterview.
        if (merchantId != null) {
            map["merchant_id"] = merchantId
        }
        launch {
            // The coroutine captures the same mutable map. Changes made to it after this method
            // returns would be visible to the request if they happen before the call runs.
            res.postValue(repos { getMService().addRemoteInterview(map) })
        }
        return res
    }

    /**
     * 设置远程面试状态
     * @param interviewId
     * @param status 状态
     * @return
     */
    fun setRemoteInterviewStatus(interviewId: String, status: String): LiveData<Resource<Any>> {
        val res: MutableLiveData<Resource<Any>> = MutableLiveData()
        res.value = Resource.Loading()
        launch {
            res.postValue(repos { getMService().setRemoteInterviewStatus(interviewId, status) })
        }
        return res
    }

    /**
     * 获取 公司注册的实名或者营业执照认证状态
     * @param companyId
     * @return
     */
    fun getCompanyRegisterStep(
        companyId: String,
    ): LiveData<Resource<Any>> {
        val res: MutableLiveData<Resource<Any>> = MutableLiveData()
        res.value = Resource.Loading()
        launch {
            // The result type is Any, so callers must cast or inspect the Resource payload
            // themselves to read the status.
            res.postValue(repos { getMService().getStepCompany(companyId) })
        }
        return res
    }

    /**
     * Builds its form parts the same way as completeCompanyInfo, including the rule that params or
     * imgFile must supply at least one part. Only the service endpoint differs.
     */
    fun stepRegister(imgFile: File?, partName: String, params: Map<String, String>): LiveData<Resource<Any>> {
        val res: MutableLiveData<Resource<Any>> = MutableLiveData()
        res.value = Resource.Loading()
        launch {
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            params.forEach { (key, value) -> builder.addFormDataPart(key, value) }
            if (imgFile != null) {
                builder.addFormDataPart(partName, imgFile.name, RequestBody.create(MediaType.parse("image/*"), imgFile))
            }
            // parts() returns the parts in the order they were added, so the text fields precede
            // the image.
            val parts = builder.build().parts()
            // The upload runs through repos, so its failure handling matches the other wrapped
            // calls and not the manual mapping in getCompanyIndex.
            res.postValue(repos { getMService().companyRegisterByStep(parts) })
        }
        return res
    }
}
