/*
 * Gives company-side screens their data and actions by forwarding to CompanyRepo and returning its
 * LiveData streams. Several methods check form input first. On the first missing or invalid field
 * they return a new MutableLiveData that already holds a Resource.Error with a Chinese prompt.
 * Only when every check passes do they return the repository's LiveData. companyInfo reloads
 * whenever companyId changes, and getCompanyJobList reads the same companyId, so it must be set
 * first. Request bodies are built with fieldMapOf from the passed data objects, plus values read
 * at call time from RoleManager, LocationManager and PreferenceUtil.
 */
package com.ralvinia.quavorio.refactory.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.ralvinia.quavorio.kotlin.manager.LocationManager
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil
import com.ralvinia.quavorio.refactory.model.data.CompanyAuthData
import com.ralvinia.quavorio.refactory.model.data.CompanyDetailData
import com.ralvinia.quavorio.refactory.model.data.CompanyInfoData
import com.ralvinia.quavorio.refactory.model.data.CompanyStepRegisterData
import com.ralvinia.quavorio.refactory.model.data.InviteInterviewData
import com.ralvinia.quavorio.refactory.model.data.Merchant
import com.ralvinia.quavorio.refactory.model.repository.CompanyRepo
import com.xm.androidlv.architecture.mvvm.viewmodels.BaseViewModel
import com.xm.androidlv.extentions.fieldMapOf
import com.xm.androidlv.net.resource.Resource
import java.io.File

/**
 * The same repo is handed to BaseViewModel and kept here for all the forwarding calls.
 */
class CompanyViewModel(private val repo: CompanyRepo) : BaseViewModel(repo) {

    /**
     * Shared input for companyInfo and getCompanyJobList; setting it starts a companyInfo reload.
     */
    val companyId = MutableLiveData<String>()

    /**
     * Built lazily on first access. switchMap calls repo.getCompanyInfo for each new companyId
     * value and moves observers to that result. It emits nothing until companyId has a value.
     */
    val companyInfo: LiveData<Resource<CompanyInfoData>> by lazy {
        Transformations.switchMap(companyId) {
            repo.getCompanyInfo(it)
        }
    }

    /**
     * The !! throws if companyId was never assigned, so callers must set it before calling this.
     */
    fun getCompanyJobList() = repo.showCompanyJobList(companyId.value!!)

    fun getUserPhone(userId: String) = repo.getUserPhone(userId)

    fun getInviteInterviewInfo(
        jobId: String?,
        applyId: String?,
        title: String?,
        toUserId: String
    ) = repo.chatInviteInterview(jobId, applyId, title, toUserId)

    fun getPublishJobList(selectType: String, pageId: String) = repo.publishJobList(selectType, pageId)

    fun addInviteInterview(
        toUserId: String,
        applyId: String?,
        inviteData: InviteInterviewData
    ): LiveData<Resource<String>> {
        // This holder is returned only on the error path. Its value is set synchronously, so an
        // observer that attaches later still gets the error.
        val data = MutableLiveData<Resource<String>>()
        // Checks run in the order contact, phone, address, and only the first blank one is
        // reported. For example, a filled contact with a blank phone yields the phone prompt even
        // if the address is also blank.
        if (inviteData.contact.isNullOrBlank()) {
            data.value = Resource.Error("请输入联系人")
        } else if (inviteData.phone_number.isNullOrBlank()) {
            data.value = Resource.Error("请输入电话号码")
        } else if (inviteData.address.isNullOrBlank()) {
            data.value = Resource.Error("请输入面试地址")
        } else return repo.addInterview(
            fieldMapOf(
                "apply_id" to applyId,
                "to_user_id" to toUserId,
                "interview_time" to "",
                "first_salary" to inviteData.base_treatment,
                "contact" to inviteData.contact,
                "phone_number" to inviteData.phone_number,
                "address" to inviteData.address,
                "i_lat" to inviteData.lat,
                "i_lng" to inviteData.lng,
                "merchant_id" to inviteData.merchant_id,
                "distr_type" to "1",
                "job_id" to inviteData.job_id
            )
        )
        // Reached only when one of the checks above set an error.
        return data
    }

    fun addRemoteInterview(
        userId: String,
        jobId: String?,
        jobTitle: String?,
        startTime: String?,
        endTime: String?,
        merchantId: String? = null
    ): LiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()
        // Job fields are checked before times. Both start and end must be non-blank, so a start
        // time with no end still fails.
        if (jobId.isNullOrBlank() || jobTitle.isNullOrBlank()) {
            data.value = Resource.Error("请选择面试的职位")
        } else if (startTime.isNullOrBlank() || endTime.isNullOrBlank()) {
            data.value = Resource.Error("请填写面试时间")
        } else return repo.addRemoteInterview(userId, jobId, jobTitle, merchantId, startTime, endTime)
        return data
    }

    fun applyRemoteInterview(interviewId: String, status: String) =
        repo.setRemoteInterviewStatus(interviewId, status)


    /**
     * Both ids are built by prefixing: the logged-in company's id from RoleManager gets "dpz" and
     * the target gets "dpy", so toUserId "42" becomes "dpy42".
     */
    fun addFollow(toUserId: String): LiveData<Resource<String>> {
        val fromUserId = "dpz${RoleManager.getInstance().company.company_id}"
        val userId = "dpy${toUserId}"
        return repo.addFollow(fromUserId, userId)
    }

    fun delFollow(toUserId: String): LiveData<Resource<String>> {
        // Uses the same prefixing as addFollow; the two must stay matched so a follow can be
        // removed.
        val fromUserId = "dpz${RoleManager.getInstance().company.company_id}"
        val userId = "dpy${toUserId}"
        return repo.delFollow(fromUserId, userId)
    }

    fun getAuthInfo(): LiveData<Resource<CompanyAuthData>> {
        return repo.getAuthInfo()
    }

    fun addAuthPic(picPath: String, picName: String): LiveData<Resource<Any>> {
        // The path is wrapped in a File without checking that it exists.
        return repo.addAuthPhoto(File(picPath), picName)
    }

    fun authCompany(authData: CompanyAuthData): LiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()
        // Only title and expire_time reach addAuthInfo. photo1 and photo4 are checked for presence
        // but not sent by this call.
        if (authData.photo1.isBlank()) {
            data.value = Resource.Error("请上传营业执照")
        } else if (authData.photo4.isBlank()) {
            data.value = Resource.Error("请上传名片")
        } else if (authData.title.isNullOrBlank()) {
            data.value = Resource.Error("请输入企业名称")
        } else return repo.addAuthInfo(authData.title, authData.expire_time)
        return data
    }

    fun getFastCompanyInfo(): LiveData<Resource<CompanyDetailData>> {
        // Uses the logged-in company's id from RoleManager, not the companyId LiveData.
        return repo.getFastCompanyInfo(RoleManager.getInstance().company.company_id)
    }

    fun saveMerchant(companyDetailData: CompanyDetailData, merchant: Merchant?): LiveData<Resource<Any>>{
        val data = MutableLiveData<Resource<Any>>()
        // Checking merchant first lets the request below read its fields without null handling,
        // through a smart cast.
        if(merchant == null){
            data.value = Resource.Error("请选择门店位置")
        }else if(companyDetailData.true_name.isNullOrBlank()){
            data.value = Resource.Error("请输入姓名")
        }else if(companyDetailData.true_name!!.length > 8){
            data.value = Resource.Error("名字不能超过8个字")
        }else if(companyDetailData.birthday.isNullOrBlank()){
            data.value = Resource.Error("请输入生日")
        }else if(companyDetailData.gender.isNullOrBlank()){
            data.value = Resource.Error("请输入性别")
        }else if(companyDetailData.location.isNullOrBlank()){
            data.value = Resource.Error("请选择店铺")
        }else if(companyDetailData.position_id.isNullOrBlank()){
            data.value = Resource.Error("请选择职位")
        }else if(companyDetailData.company_title.isNullOrBlank()){
            data.value = Resource.Error("请输入企业名称")
        }else if(companyDetailData.industry_title.isNullOrBlank()){
            // Field mapping is not one-to-one: company_title is sent as both company_title and
            // full_name, position_id goes under mgIds, and industry_title goes under mgNames.
            data.value = Resource.Error("请选择企业类型")
        }else return repo.saveMerchant(
            fieldMapOf(
                "company_id" to companyDetailData.company_id,
                "tag" to merchant.tag,
                "company_title" to companyDetailData.company_title,
                "title" to merchant.title,
                "address" to merchant.address,
                "merchant_lng" to merchant.merchant_lng,
                "merchant_lat" to merchant.merchant_lat,
                "bd_uid" to merchant.bd_uid,
                "industry_id" to companyDetailData.industry_id,
                "mgIds" to companyDetailData.position_id,
                "mgNames" to companyDetailData.industry_title,
                "detail_url" to merchant.detail_url,
                "full_name" to companyDetailData.company_title
            )
        )
        return data
    }

    fun completeInfo(picPath: String?, companyDetailData: CompanyDetailData): LiveData<Resource<Any>> {
        // A null or blank picPath sends no logo file. Latitude and longitude come from the current
        // location at call time, and address comes from preferences, defaulting to an empty
        // string.
        return repo.completeCompanyInfo(if (picPath.isNullOrBlank()) null else File(picPath), "logo", fieldMapOf(
            "true_name" to companyDetailData.true_name,
            "birthday" to companyDetailData.birthday,
            "position_id" to companyDetailData.position_id,
            "client_type" to "android",
            "gender" to companyDetailData.gender,
            "lat" to LocationManager.instance().currentLocation.lat.toString(),
            "lng" to LocationManager.instance().currentLocation.lng.toString(),
            "address" to PreferenceUtil.get("address", "")
        ))
    }

    fun getResumeRemarkTemplate() = repo.getResumeRemarkTemplate()

    fun setResumeRemark(resumeId: String, content: String) = repo.setResumeRemark(resumeId, content)

    /**
     * Always passes the fixed argument "1" to the repository.
     */
    fun getCompanyIndex() = repo.getCompanyIndex("1")

    fun addJobQuestion(content: String) = repo.addJobQuestion(content)

    /**
     * Unlike the methods above, this sends stepData without any checks. A null or blank logo
     * becomes a null file, as in completeInfo.
     */
    fun stepRegister(stepData: CompanyStepRegisterData) = repo.stepRegister(
        if (stepData.logo.isNullOrBlank()) null else File(stepData.logo),
        "logo",
        fieldMapOf(
            "step"  to stepData.step,
            "true_name" to stepData.true_name,
            "gender" to stepData.gender,
            "position_id" to stepData.position_id,
            "weixin" to stepData.weixin,
            "merchant_lat" to stepData.merchant_lat,
            "merchant_lng" to stepData.merchant_lng,
            "merchant_id" to stepData.merchant_id,
            "tag" to stepData.tag,
            "mgIds" to stepData.mgIds,
            "industry_id" to stepData.industry_id,
            "address" to stepData.address,
            "company_title" to stepData.company_title,
            "detail_url" to stepData.detail_url,
            "recommendation" to stepData.recommendation,
            "description" to stepData.description,
            "company_name" to stepData.company_name
        )
    )
}
