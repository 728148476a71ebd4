/*
 * Delivers the results of user-related mService requests to the UI as LiveData. The repository
 * uses two calling styles. In the first five methods, the caller supplies a MutableLiveData, and a
 * GlobalScope coroutine posts only the final result to it. The later methods create their own
 * LiveData and set Resource.Loading synchronously. They then post the repos result from the
 * repository's own launch. Every request goes through repos except getNearList, which calls the
 * service directly and builds its own fallback value on failure.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralvinia.quavorio.bean.RegisterBean
import com.ralvinia.quavorio.kotlin.data.WeChatPayData
import com.ralvinia.quavorio.kotlin.manager.LocationManager
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.refactory.model.data.InviteFriendIndexData
import com.ralvinia.quavorio.refactory.model.data.InviteTakeCashData
import com.ralvinia.quavorio.refactory.model.data.InviteUserContentData
import com.ralvinia.quavorio.refactory.model.data.ResumeData
import com.ralvinia.quavorio.refactory.model.data.UserFoundData
import com.ralvinia.quavorio.refactory.model.data.UserFoundInfo
import com.ralvinia.quavorio.refactory.model.data.UserFoundReposData
import com.ralvinia.quavorio.refactory.model.data.UserFoundVipPriceData
import com.ralvinia.quavorio.refactory.model.data.UserMineData
import com.xm.androidlv.net.resource.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserRepo : DpBaseRepository() {

    // 设置面试状态
    fun setInterviewState(
        interviewId:String,
        status:String,
        liveData:MutableLiveData<Resource<Any>>){
        // GlobalScope ties this coroutine to no lifecycle, so it still posts to liveData after the
        // caller has gone away. No Loading value is posted beforehand, so any progress state is
        // the caller's job.
        GlobalScope.launch {
            // The explicit type argument makes repos yield a Resource<Any>, which is the type
            // liveData accepts.
            val res = repos<Any> {  mService.setInterviewStatus(interviewId,status) }
            liveData.postValue(res)
        }
    }

    // 设置远程面试状态
    fun setRemoteInterviewStatus(
        interviewId:String,
        status:String,
        liveData:MutableLiveData<Resource<Any>>
    ){
        GlobalScope.launch {
            val res = repos { mService.setRemoteInterviewStatus(interviewId,status) }
            liveData.postValue(res)
        }
    }

    // 分步注册
    fun registerByStep(
        form:Map<String,String>,
        liveData: MutableLiveData<Resource<Any>>
    ){
        GlobalScope.launch {
            // The form is sent exactly as given, so the caller must put the step key in it, unlike
            // the two-argument overload further down.
            val res = repos<Any> { mService.registerByStep(form) }
            liveData.postValue(res)
        }
    }

    // 简历更新
    fun updateResume(
        params: Map<String, String>,
        liveData: MutableLiveData<Resource<Any>>){
        GlobalScope.launch {
            val res = repos<Any> { mService.updateResume(params) }
            liveData.postValue(res)
        }
    }

    // 教育经历更新
    fun updateEducation(
        params: Map<String, String>,
        liveData: MutableLiveData<Resource<Any>>){
        GlobalScope.launch {
            val res = repos { mService.updateEducationExperience(params) }
            liveData.postValue(res)
        }
    }

    /**
     * Overloads that return LiveData build a fresh holder per call, so two calls never share a
     * result.
     */
    fun getResume(userId: String): LiveData<Resource<ResumeData>> {
        val data = MutableLiveData<Resource<ResumeData>>()
        // Loading is assigned with setValue, which LiveData only allows on the main thread, so
        // these methods must be called from the main thread. Observers see Loading first and the
        // posted result afterwards.
        data.value = Resource.Loading()
        launch {
            val res = repos { mService.getResume(userId) }
            // postValue is used because the coroutine may run off the main thread. If several
            // posts happen before the main thread runs, only the last one is delivered.
            data.postValue(res)
        }
        return data
    }

    /**
     * This overload hits the same endpoint as the earlier updateResume, but types the result as
     * Resource<String> and publishes Loading first.
     */
    fun updateResume(params: Map<String, String>): LiveData<Resource<String>> {
        val data = MutableLiveData<Resource<String>>()
        data.value = Resource.Loading()
        launch {
            val res = repos { mService.updateResume(params) }
            data.postValue(res)
        }
        return data
    }

    fun setInterviewState(interviewId: String, status: String): LiveData<Resource<Any?>> {
        val data = MutableLiveData<Resource<Any?>>()
        data.value = Resource.Loading()
        launch {
            val res = repos<Any?> { mService.setInterviewStatus(interviewId, status) }
            data.postValue(res)
        }
        return data
    }

    fun getUserIndex(): LiveData<Resource<UserMineData>> {
        val data = MutableLiveData<Resource<UserMineData>>()
        data.value = Resource.Loading()
        launch {
            // The user id is read from RoleManager when the coroutine runs, not when getUserIndex
            // is called, so a user change in between affects the request.
            val res = repos { mService.getUserIndex(RoleManager.instance.user.user_id, "1") }
            data.postValue(res)
        }
        return data
    }

    fun applyResume(jobId: String, merchantId: String, companyTitle: String): LiveData<Resource<Any?>> {
        val data = MutableLiveData<Resource<Any?>>()
        data.value = Resource.Loading()
        launch {
            val res = repos<Any?> { mService.applyResume(jobId, merchantId, companyTitle) }
            data.postValue(res)
        }
        return data
    }

    fun registerByStep(step: String, params: Map<String, String>): LiveData<Resource<RegisterBean>> {
        val data = MutableLiveData<Resource<RegisterBean>>()
        data.value = Resource.Loading()
        // The step entry goes in first and putAll runs afterwards, so a step key inside params
        // wins. For example, step "2" with params {step=1, name=a} sends step=1 and name=a.
        val kvs = mutableMapOf<String, String>(
            "step" to step
        )
        kvs.putAll(params)
        launch {
            val res = repos { mService.registerByStep(kvs) }
            data.postValue(res)

        }
        return data
    }

    /**
     * 修改远程面试状态
     */
    fun setRemoteInterviewStatus(interviewId: String, status: String): LiveData<Resource<Any?>> {
        val data = MutableLiveData<Resource<Any?>>()
        data.value = Resource.Loading()

        launch {
            val res = repos<Any?> { mService.setRemoteInterviewStatus(interviewId, status) }
            data.postValue(res)
        }
        return data
    }

    /**
     * 新增面试
     */
    fun addRemoteInterview(companyId: String,
                           jobId: String,
                           jobTitle: String,
                           merchantId: String?,
                           startTime: String,
                           endTime: String): LiveData<Resource<Any?>> {
        val res = MutableLiveData<Resource<Any?>>()
        res.value = Resource.Loading()

        // The map is filled before launch, so the coroutine sends the values as they were at call
        // time.
        val map  = hashMapOf<String, String>()
        map["company_id"] = companyId
        map["promoter_type"] = "dy"
        map["job_id"] = jobId
        map["job_title"] = jobTitle
        // When merchantId is null, the merchant_id key is left out entirely rather than sent
        // empty.
        if (merchantId != null) {
            map["merchant_id"] = merchantId
        }
        map["start_time"] = startTime
        map["end_time"] = endTime

        launch {
            val resp = repos<Any?> {
                mService.addRemoteInterview(map)
            }

            res.postValue(resp)
        }
        return res
    }

    /**
     * 获取找人列表
     */
    fun getNearList(gender: String, pageId: Int): LiveData<UserFoundReposData> {
        // Unlike the other methods, this one returns the raw UserFoundReposData with no Resource
        // wrapper and no Loading state, so observers get nothing until the request finishes.
        val res = MutableLiveData<UserFoundReposData>()

        launch {

            // The current location is read inside the coroutine, so it reflects the location when
            // the request starts, not when getNearList was called.
            val manager = LocationManager.instance()
            val lat = manager.currentLocation.lat
            val lng = manager.currentLocation.lng

            try {
                // Latitude and longitude are sent as their toString forms.
                val resp = mService.getNearList(gender, lat.toString(), lng.toString(), pageId)
                res.postValue(resp)
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine can stop normally instead of posting
                // cancellation as a failed result.
                if (e is CancellationException) throw e
                // Any other exception is posted as a fallback object holding the exception text
                // and an empty list, so observers must inspect its fields to tell failure from an
                // empty page.
                res.postValue(UserFoundReposData(0, e.toString(), emptyList(), UserFoundInfo("0")))
            }
        }
        return res
    }

    /**
     * 获取喜欢我的人的列表
     */
    fun getLikeList(pageId: Int): LiveData<Resource<List<UserFoundData>>> {
        // pageId is forwarded unchanged; page numbering is decided by the service.
        val res = MutableLiveData<Resource<List<UserFoundData>>>()
        res.value = Resource.Loading()

        launch {
            val resp = repos {
                mService.getLikeList(pageId)
            }
            res.postValue(resp)
        }
        return res
    }

    /**
     * 获取我喜欢的人的列表
     */
    fun getLikedList(pageId: Int): LiveData<Resource<List<UserFoundData>>> {
        val res = MutableLiveData<Resource<List<UserFoundData>>>()
        res.value = Resource.Loading()

        launch {
            val resp = repos {
              mService.getLikedList(pageId)
            }
            res.postValue(resp)
        }
        return res
    }

    /**
     * 添加感兴趣的账号
     */
    fun addInterestedUser(toEaseMobId: String, status: String): LiveData<Resource<Any?>> {
        // toEaseMobId and status go to the service unchanged, and the result payload is typed Any?
        // because only success or failure matters here.
        val res = MutableLiveData<Resource<Any?>>()
        res.value = Resource.Loading()

        launch {
            val resp = repos<Any?> {
                mService.addInterstedUser(toEaseMobId, status)
            }
            res.postValue(resp)
        }
        return res
    }

    /**
     * 获取升级会员的套餐信息
     */
    fun getPackageInfo(): LiveData<Resource<List<UserFoundVipPriceData>>> {
        val res = MutableLiveData<Resource<List<UserFoundVipPriceData>>>()
        res.value = Resource.Loading()

        launch {
            val resp = repos {
                mService.getPackageInfo()
            }
            res.postValue(resp)
        }
        return res
    }

    /**
     * 支付开通会员
     */
    fun payInterestedDy(payType: String, targetId: String): LiveData<Resource<WeChatPayData>> {
        // payType and targetId are forwarded unchanged. The WeChatPayData payload only arrives in
        // the posted Resource, never with the initial Loading value.
        val res = MutableLiveData<Resource<WeChatPayData>>()
        res.value = Resource.Loading()

        launch {
            val resp = repos {
                mService.payInterestedDy(payType, targetId)
            }
            res.postValue(resp)
        }

        return res
    }

    /**
     * 修改教育经历
     */
    fun updateEducation(params: Map<String, String>): LiveData<Resource<Any?>> {
        // This overload targets the same endpoint as the earlier updateEducation, but owns its
        // LiveData and publishes Loading first.
        val res = MutableLiveData<Resource<Any?>>()
        res.value = Resource.Loading()

        launch {
            val resp = repos<Any?> {
                mService.updateEducationExperience(params)
            }
            res.postValue(resp)
        }

        return res
    }


    /**
     * Takes no arguments, so this class adds no user id to the request.
     */
    fun getInviteIndexDy() : LiveData<Resource<InviteFriendIndexData>> {
        val res = MutableLiveData<Resource<InviteFriendIndexData>>()
        res.value = Resource.Loading()

        launch {
            val resp = repos {
                mService.getInviteIndexDy()
            }
            res.postValue(resp)
        }

        return res
    }

    fun getInvitedFriendsDy() : LiveData<Resource<List<InviteUserContentData>>> {
        val res = MutableLiveData<Resource<List<InviteUserContentData>>>()
        res.value = Resource.Loading()

        launch {
            val resp = repos {
                mService.getInvitedFriendsDy()
            }
            res.postValue(resp)
        }

        return res
    }

    /**
     * The withdraw index follows the same Loading-then-result sequence as the other invite
     * methods.
     */
    fun getInvitedWithdrawIndex(): LiveData<Resource<InviteTakeCashData>> {
        val res = MutableLiveData<Resource<InviteTakeCashData>>()
        res.value = Resource.Loading()

        launch{
            val resp = repos {
                mService.getInvitedWithdrawIndex()
            }
            res.postValue(resp)
        }

        return res
    }


}
