/*
 * Fetches startup and configuration data for the app. Each fetch method creates a new
 * MutableLiveData, starts a coroutine that runs one mService call inside repos, and posts the
 * resulting Resource back to that LiveData. Nothing is cached, so every call sends a new request
 * and returns a new LiveData to observe. getLocalVersion is the only synchronous method, and
 * checkUpdate uses it to build its request.
 */
package com.ralvinia.quavorio.refactory.model.repository

import android.content.Context
import android.content.pm.PackageManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ralvinia.quavorio.bean.RegisterStepBean
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.refactory.model.data.AboutUsData
import com.ralvinia.quavorio.refactory.model.data.CompleteInfo
import com.ralvinia.quavorio.refactory.model.data.LaunchData
import com.ralvinia.quavorio.refactory.model.data.RemoteApkData
import com.ralvinia.quavorio.refactory.model.data.SearchFilterData
import com.xm.androidlv.net.resource.Resource

import kotlinx.coroutines.launch

class InitAppRepo constructor(mContext: Context) : DpBaseRepository(){
    private val mContext: Context = mContext
    /**
     * 检查应用更新
     */
    fun checkUpdate(): LiveData<Resource<RemoteApkData>> {
        val data = MutableLiveData<Resource<RemoteApkData>>()
        launch {
            val resource = repos { mService.checkUpdate(mapOf("version" to getLocalVersion(),"platform" to "Android","app_id" to "0")) }
            // postValue may be called from any thread and hands the value to observers on the main
            // thread.
            data.postValue(resource)
        }
        return data
    }
    fun checkComplete(): LiveData<Resource<CompleteInfo>> {
        val data = MutableLiveData<Resource<CompleteInfo>>()
        launch {
            // The user and company ids are read from RoleManager only when the block runs, so both
            // must already be set when this request executes.
            val resource = repos { mService.isComplete(RoleManager.getInstance().user.user_id,
                RoleManager.getInstance().company.company_id) }
            data.postValue(resource)
        }
        return data
    }

    fun checkStep(): LiveData<Resource<RegisterStepBean>> {
        val data = MutableLiveData<Resource<RegisterStepBean>>()
        launch {
            val resource = repos {mService.getStepResume() }
            data.postValue(resource)
        }
        return data
    }
    /**
     * Reads versionName for this app's own package; a NameNotFoundException is printed and turned
     * into an empty string instead of being thrown.
     */
    fun getLocalVersion(): String {
        val packageManager = mContext.packageManager
        return try {
            packageManager.getPackageInfo(mContext.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    fun getAboutUsInfo(): LiveData<Resource<List<AboutUsData>>> {
        val data = MutableLiveData<Resource<List<AboutUsData>>>()
        // Setting value directly means this method must be called on the main thread. Observers
        // see Loading at once, unlike checkUpdate, checkComplete, checkStep and getSystemConfig,
        // which emit nothing until the result arrives.
        data.value = Resource.Loading()
        launch {
            val resource = repos { mService.getAboutUsList()}
            data.postValue(resource)
        }
        return data
    }

    fun getSystemConfig(): LiveData<Resource<Any>> {
        val data = MutableLiveData<Resource<Any>>()
        launch {
            val resource = repos { mService.getConfig() }
            data.postValue(resource)
        }
        return data
    }

    fun getLaunchApp(): LiveData<Resource<LaunchData>> {
        val data = MutableLiveData<Resource<LaunchData>>()
        data.value = Resource.Loading()
        launch {
            val resource = repos { mService.launchApp() }
            data.postValue(resource)
        }
        return data
    }

    fun getSearchConfig(type: String): LiveData<Resource<List<SearchFilterData>>> {
        val data = MutableLiveData<Resource<List<SearchFilterData>>>()
        data.value = Resource.Loading()
        launch {
            // type is passed to the service unchanged.
            val resource = repos { mService.getSearchConfig(type) }
            data.postValue(resource)
        }
        return data
    }

}
