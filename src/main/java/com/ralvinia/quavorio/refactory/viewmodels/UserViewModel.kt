/*
 * Exposes the user-side features (resume editing, interviews, nearby and liked user lists, VIP
 * packages and payment, education and invitations) to the UI as LiveData, and most methods forward
 * straight to UserRepo. The edit methods first check required fields in a fixed order. The first
 * blank field produces a local LiveData that already holds a Resource.Error. Only input that
 * passes every check is turned into a string map and sent to the repository. Nearby-list results
 * are also copied into a shared holder as they pass through.
 */
package com.ralvinia.quavorio.refactory.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.ralvinia.quavorio.bean.RegisterBean
import com.ralvinia.quavorio.kotlin.data.WeChatPayData
import com.ralvinia.quavorio.refactory.model.data.EducationData
import com.ralvinia.quavorio.refactory.model.data.InviteFriendIndexData
import com.ralvinia.quavorio.refactory.model.data.InviteTakeCashData
import com.ralvinia.quavorio.refactory.model.data.InviteUserContentData
import com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo
import com.ralvinia.quavorio.refactory.model.data.ResumeData
import com.ralvinia.quavorio.refactory.model.data.UserFoundData
import com.ralvinia.quavorio.refactory.model.data.UserFoundReposData
import com.ralvinia.quavorio.refactory.model.data.UserFoundVipPriceData
import com.ralvinia.quavorio.refactory.model.data.UserMineData
import com.ralvinia.quavorio.refactory.model.repository.UserRepo
import com.xm.androidlv.architecture.mvvm.viewmodels.BaseViewModel
import com.xm.androidlv.extentions.fieldMapOf
import com.xm.androidlv.net.resource.Resource

class UserViewModel(private val repo: UserRepo) : BaseViewModel(repo) {
    fun getUserResume(userId: String): LiveData<Resource<ResumeData>> {
        return repo.getResume(userId)
    }
    /**
     * Checks run from top to bottom and stop at the first blank required field, so a blank name
     * with a blank birthday reports only the name message. On error the returned LiveData already
     * has its value set, so an observer gets the error as soon as it subscribes, and the
     * repository is never called.
     */
    fun modifyMyBaseInfo(info: ResumeBaseInfo): LiveData<Resource<String>> {
        val d = MutableLiveData<Resource<String>>()
        if (info.full_name.isBlank()) {
            d.value = Resource.Error("请填写姓名")
        } else if (info.birthday.isBlank()) {
            d.value = Resource.Error("请填写生日")
        } else if (info.gender.isBlank()) {
            d.value = Resource.Error("请选择性别")
        } else if (info.work_experience_min.isBlank()) {
            d.value = Resource.Error("请选择工作经验")
        } else if (info.highest_degree.isBlank()) {
            d.value = Resource.Error("请选择最高学历")
        } else {
            // Optional fields are copied as they are, so an empty age or height is sent as an
            // empty string rather than left out.
            val map = HashMap<String, String>().apply {
                this["resume_id"] = info.resume_id
                this["full_name"] = info.full_name
                this["birthday"] = info.birthday
                this["gender"] = info.gender
                this["age"] = info.age
                this["height"] = info.height
                this["weight"] = info.weight
                this["house_hold"] = info.house_hold
                this["weixin"] = info.weixin
                this["email"] = info.qq
                this["work_experience_type"] = info.work_experience_type
                this["work_experience_min"] = info.work_experience_min
                this["work_experience_max"] = info.work_experience_max
                this["highest_degree"] = info.highest_degree
                this["present_address"] = info.present_address
                this["city_id"] = info.city_id
                this["province_id"] = info.province_id
                // These two entries are added only when the source value is non-blank, so the key
                // is missing from the request instead of carrying an empty value.
                if (!info.now_place_city_id.isNullOrBlank()) {
                    this["house_hold_city"] = info.now_place_city_id
                }
                if (!info.now_place_province_id.isNullOrBlank()) {
                    this["house_hold_province"] = info.now_place_province_id
                }
            }
            // Valid input returns the repository's LiveData directly, so the local d is dropped on
            // this path.
            return repo.updateResume(map)
        }
        return d
    }

    /**
     * Only expected_job_place is required here; a null or blank value gives an immediate
     * Resource.Error, and nothing else is checked.
     */
    fun modifyJobIntention(info: ResumeBaseInfo): LiveData<Resource<String>> {
        val d = MutableLiveData<Resource<String>>()
        if (info.expected_job_place.isNullOrBlank()) {
            d.value = Resource.Error("请选择求职城市")
        } else {
            // expected_treatment_type is always sent as "1", whatever the info holds; the min and
            // max treatment values are passed through unchanged.
            val map = fieldMapOf(
                    "resume_id" to info.resume_id,
                    "expected_job_place" to info.expected_job_place,
                    "expected_job_address" to info.city,
                    "expected_job_welfare_tags" to info.expected_job_welfare_tags,
                    "job_type" to info.job_type,
                    "expected_job_position" to info.expected_job_position,
                    "expected_job_position_id" to info.expected_job_position_id,
                    "expected_job_city_id" to info.city_id,
                    "expected_job_district_id" to info.district_id,
                    "expected_job_position_index_id" to info.expected_job_position_index_id,
                    "expected_treatment_type" to "1",
                    "expected_treatment_min" to info.expected_treatment_min,
                    "expected_treatment_max" to info.expected_treatment_max
            )
            return repo.updateResume(map)
        }
        return d
    }

    fun setInterviewState(interviewId: String, status: String): LiveData<Resource<Any?>> {
        return repo.setInterviewState(interviewId, status)
    }

    fun getUserIndex(): LiveData<Resource<UserMineData>> {
        return repo.getUserIndex()
    }

    fun applyResume(jobId: String, merchantId: String, companyTitle: String): LiveData<Resource<Any?>> {
        return repo.applyResume(jobId, merchantId, companyTitle)
    }

    fun registerByStep(step: String, params: Map<String, String>): LiveData<Resource<RegisterBean>> {
        return repo.registerByStep(step, params)
    }

    /**
     * Created on first access; getNearList writes each nearby-list result here, so anything else
     * observing this view model can read the latest page.
     */
    val nearUserReposData: MutableLiveData<UserFoundReposData> by lazy {
        MutableLiveData<UserFoundReposData>()
    }

    fun getNearList(gender: String, pageId: Int): LiveData<UserFoundReposData> {
        // Transformations.map runs the lambda only while the returned LiveData has an active
        // observer, so nearUserReposData is updated only if the caller observes the result; the
        // value itself passes through unchanged.
        return Transformations.map(repo.getNearList(gender, pageId)) {
            nearUserReposData.value = it
            it
        }
    }

    fun getLikeList(pageId: Int): LiveData<Resource<List<UserFoundData>>> {
        return repo.getLikeList(pageId)
    }

    fun getLikedList(pageId: Int): LiveData<Resource<List<UserFoundData>>> {
        return repo.getLikedList(pageId)
    }
    fun addInterestUser(toEaseMobId: String, status: String): LiveData<Resource<Any?>> {
       return repo.addInterestedUser(toEaseMobId, status)
    }

    fun getPackageInfo(): LiveData<Resource<List<UserFoundVipPriceData>>> {
        return repo.getPackageInfo()
    }

    fun payInterestedDy(payType: String, targetId: String): LiveData<Resource<WeChatPayData>> {
        return repo.payInterestedDy(payType, targetId)
    }

    /**
     * Starts at false, so observers get a defined visibility before anything else sets it.
     */
    val visibleQRLayout: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    fun updateEducation(paramsData: EducationData): LiveData<Resource<Any?>> {
        val d = MutableLiveData<Resource<Any?>>()
        // run is inline, so each return inside it exits updateEducation itself; the checks go
        // time, then school name, then degree, and the first failure wins.
        paramsData.run {
            if (start_time.isBlank() || end_time.isBlank()) {
                d.value = Resource.Error("请选择时间")
                return d
            }
            if (school_name.isBlank()) {
                d.value = Resource.Error("请输入学习名称")
                return d
            }
            if (title.isBlank()) {
                d.value = Resource.Error("请选择学历")
                return d
            }
            val map = mutableMapOf<String, String>()
                .apply {
                    put("education_id", paramsData.education_id)
                    put("school_name", paramsData.school_name)
                    put("title", paramsData.title)
                    // A null in_school_date is replaced by a fixed placeholder text, and a null or
                    // blank content becomes "0", so every entry in the map has a non-null value.
                    put("in_school_date", paramsData.in_school_date ?: "自动生成")
                    put("content", if (paramsData.content.isNullOrBlank()) "0" else paramsData.content)
                    put("start_time", paramsData.start_time)
                    put("end_time", paramsData.end_time)
                }
            return repo.updateEducation(map)
        }
    }

    fun getInviteIndex(): LiveData<Resource<InviteFriendIndexData>> {
        return repo.getInviteIndexDy()
    }

    fun getInvitedFriends(): LiveData<Resource<List<InviteUserContentData>>> {
        return repo.getInvitedFriendsDy()
    }

    fun getInvitedWithdrawIndex(): LiveData<Resource<InviteTakeCashData>> {
        return repo.getInvitedWithdrawIndex()
    }

    fun applyRemoteInterview(interviewId: String, status: String): LiveData<Resource<Any?>> {
        return repo.setRemoteInterviewStatus(interviewId, status)
    }

    /**
     * merchantId defaults to null and is forwarded as it is; the other nullable values must pass
     * the checks below.
     */
    fun addRemoteInterview(
       companyId: String,
       jobId: String?,
       jobTitle: String?,
       startTime: String?,
       endTime: String?,
       merchantId: String? = null
   ): LiveData<Resource<Any?>> {
       val d = MutableLiveData<Resource<Any?>>()
       // Job fields are checked before the times, so when both are missing only the job message is
       // reported.
       if (jobId.isNullOrBlank() || jobTitle.isNullOrBlank()) {
           d.value = Resource.Error("请选择面试的职位")
       } else if (startTime.isNullOrBlank() || endTime.isNullOrBlank()) {
           d.value = Resource.Error("请填写面试时间")
       } else {
           // The isNullOrBlank checks above smart-cast jobId, jobTitle, startTime and endTime to
           // non-null here; the repository takes merchantId before the two times.
           return repo.addRemoteInterview(companyId, jobId, jobTitle, merchantId, startTime, endTime)
       }
       return d
   }
}
