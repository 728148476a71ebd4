/*
 * Base repository holding a service object on a MainScope coroutine scope; repos wraps one suspend
 * request as a Resource, and clear cancels that scope.
 */
package com.xm.androidlv.architecture.mvvm.model.repository

import com.xm.androidlv.architecture.mvvm.model.data.ReposData
import com.xm.androidlv.conf.Config
import com.xm.androidlv.net.resource.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * 数据仓库
 */
open class BaseRepository<T>(@get:JvmName("service") var mService: T) : CoroutineScope by MainScope() {
    fun getMService() = mService

    /**
     * 检测是否成功
     */
    suspend fun <T> repos(b: suspend () -> ReposData<T>): Resource<T> {
        return try {
            val repos = b()
            val isSuccess = repos.success
            // A missing repos_success_code config entry makes the elvis return Error at once; on
            // success a null msg becomes "success".
            if (isSuccess == Config.configs["repos_success_code"] ?: return Resource.Error(repos.msg, null, repos.success)) {
                Resource.Success(repos.list, repos.success, repos.msg ?: "success")
            }else{
                Resource.Error(repos.msg, null, repos.success)
            }
        } catch (e: Exception) {
            // Any thrown exception becomes an Error carrying only its toString text.
            Resource.Error(e.toString())
        }
    }

    fun clear() {
        cancel()
    }

}
