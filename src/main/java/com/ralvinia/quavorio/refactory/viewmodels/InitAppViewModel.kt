/*
 * Works out the app's startup state. It exposes update, completion and registration-step queries
 * from InitAppRepo as LiveData, and checkStep turns the step result into the Activity class to
 * open next. That choice draws on the role extensions, the completion flags held by RoleManager
 * and RegisterHelper's current step. getSearchConfig serves search filters from a preference cache
 * when one exists, and otherwise fills that cache from the first successful network response.
 */
package com.ralvinia.quavorio.refactory.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.alibaba.fastjson.JSON
import com.ralvinia.quavorio.activity.register.RegisterHelper
import com.ralvinia.quavorio.bean.RegisterStepBean
import com.ralvinia.quavorio.kotlin.extentions.isCompanyRole
import com.ralvinia.quavorio.kotlin.extentions.isUserRole
import com.ralvinia.quavorio.kotlin.manager.PreferenceManager
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil
import com.ralvinia.quavorio.refactory.model.data.AboutUsData
import com.ralvinia.quavorio.refactory.model.data.CompleteInfo
import com.ralvinia.quavorio.refactory.model.data.LaunchData
import com.ralvinia.quavorio.refactory.model.data.RemoteApkData
import com.ralvinia.quavorio.refactory.model.data.SearchFilterData
import com.ralvinia.quavorio.refactory.model.repository.InitAppRepo
import com.ralvinia.quavorio.refactory.ui.MainActivity
import com.ralvinia.quavorio.refactory.ui.company.CompanyRegisterInfoActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xm.androidlv.architecture.mvvm.viewmodels.BaseViewModel
import com.xm.androidlv.net.resource.Resource

class InitAppViewModel constructor(private val repo: InitAppRepo) :
    BaseViewModel(repo) {
    /**
     * Each lazy repo call runs once, on first access, so every observer shares the same LiveData
     * instead of starting a new request.
     */
    val updateInfo: LiveData<Resource<RemoteApkData>> by lazy { repo.checkUpdate() }
    val completeInfo: LiveData<Resource<CompleteInfo>> by lazy { repo.checkComplete() }
    val step: LiveData<Resource<RegisterStepBean>> by lazy { repo.checkStep() }
    val locationVersion: String = repo.getLocalVersion()
    val isLogin: Boolean by PreferenceManager("is_logined", false)

    fun completeCompany(info: CompleteInfo?) {
        // Only the exact string "1" counts as complete; a null info or any other value stores
        // false.
        RoleManager.getInstance().setCompanyComplete("1" == info?.company_is_complete)
    }

    fun launchApp(): LiveData<Resource<LaunchData>> {
        return repo.getLaunchApp()
    }

    fun checkStep(): LiveData<Resource<Class<*>>> {
        // Role checks run before the resource state is inspected, so a company account or a
        // completed user gets an answer even while step is still loading or has failed.
        return Transformations.map(step) {
            if (isCompanyRole()) {
                if (RoleManager.getInstance().company.is_complete) {
                    return@map Resource.Success(MainActivity::class.java)
                }
                return@map Resource.Success(CompanyRegisterInfoActivity::class.java)
            }
            if (isUserRole() && RoleManager.getInstance().user.is_complete) {
                return@map Resource.Success(MainActivity::class.java)
            }
            if (it is Resource.Loading<*>) {
                return@map Resource.Loading<Class<*>>()
            }
            // On a failed lookup the flow restarts registration from step 0 rather than surfacing
            // the error.
            if (it is Resource.Error) {
                RegisterHelper.getHelper().currnetStep = 0
                return@map Resource.Success(RegisterHelper.getHelper().nextRegister())
            }

            // Reached only for a resource that is neither loading nor error; its data is
            // dereferenced without a null check.
            val bean = it.data!!
            val userAppend = bean.user_append

            if (userAppend == null) {
                RegisterHelper.getHelper().currnetStep = 0
                return@map Resource.Success(RegisterHelper.getHelper().nextRegister())
            }

            // The school flag changes the step order: for example, register_step "education" maps
            // to 2 for a school applicant but 4 otherwise, and "work_experience" maps the other
            // way, 4 versus 2.
            val isSchool = "在校生" == userAppend.first_job_time
            RegisterHelper.getHelper().isSchool =isSchool

            // Index of the registration step to resume from
            val step = when (userAppend.register_step) {
                "education" -> {
                    if (isSchool) 2 else 4
                }
                "base" -> {
                    1
                }
                "intention" -> {
                    3
                }
                "work_experience" -> {
                    if (isSchool) 4 else 2
                }
                "self_evaluate" -> {
                    5
                }
                else -> {
                    0
                }
            }
            // Step 5 means the last stage was saved, so the user is marked complete and sent
            // straight to MainActivity without touching RegisterHelper's step.
            if (step == 5) {
                RoleManager.getInstance().setUserComplete(true)
                return@map Resource.Success(MainActivity::class.java)
            }
            RegisterHelper.getHelper().currnetStep = step
            return@map Resource.Success(RegisterHelper.getHelper().nextRegister())
        }
    }

    fun getAboutUs(): LiveData<Resource<List<AboutUsData>>> {
        return repo.getAboutUsInfo()
    }

    fun getSystemConfig(): LiveData<Resource<Any>> {
        return repo.getSystemConfig()
    }

    fun getSearchConfig(): LiveData<Resource<List<SearchFilterData>>> {
        // A non-blank cached JSON skips the network entirely; blank means nothing was cached yet.
        val cacheConfig = PreferenceUtil.get("cache_system_search_config", "") as String
        var config: LiveData<Resource<List<SearchFilterData>>>? = null
        if (cacheConfig.isBlank()) {
            val mIdentity = if (isUserRole()) "dy" else "dz"
            config = Transformations.map(repo.getSearchConfig(mIdentity)) {
                if (it.isSuccess) {
                    // Only successful results are cached, serialized with fastjson; loading and
                    // error resources pass through unchanged.
                    val cacheJson = JSON.toJSONString(it.data)
                    PreferenceUtil.putOne("cache_system_search_config", cacheJson)
                }
                it
            }
        } else {
            // The cached branch returns a MutableLiveData already holding a Success, so observers
            // get the list immediately with no Loading state.
            config = MutableLiveData()
            val type = object : TypeToken<List<SearchFilterData>>() {}.type
            val list: List<SearchFilterData> = Gson().fromJson(cacheConfig, type)
            config.value = Resource.Success(list)
        }
        return config
    }

    fun cacheSearchConfig() {

    }
}
