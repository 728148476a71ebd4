/*
 * Backs the video screens: it loads details, likes, follows, shares, lists templates and deletes
 * videos through VideoRepo and ShareRepo. After a like or follow succeeds, the result is written
 * back into the shared videoData holder, so observers of the current video see the new state. The
 * current account's role decides the default requester id for details and which template type is
 * requested.
 */
package com.ralvinia.quavorio.refactory.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.ralvinia.quavorio.kotlin.extentions.isCompanyRole
import com.ralvinia.quavorio.kotlin.extentions.isUserRole
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.refactory.model.data.CompanyData
import com.ralvinia.quavorio.refactory.model.data.ShareData
import com.ralvinia.quavorio.refactory.model.data.VideoData
import com.ralvinia.quavorio.refactory.model.data.VideoTemplateData
import com.ralvinia.quavorio.refactory.model.data.VideoTemplateDetailData
import com.ralvinia.quavorio.refactory.model.repository.ShareRepo
import com.ralvinia.quavorio.refactory.model.repository.VideoRepo
import com.xm.androidlv.architecture.mvvm.viewmodels.BaseViewModel
import com.xm.androidlv.net.resource.Resource

class VideoViewModel(private val repo: VideoRepo, private val shareRepo: ShareRepo) : BaseViewModel(repo) {
    var companyData: CompanyData? = null

    val videoId = MutableLiveData<String>()

    val videoPlayState = MutableLiveData<Int>()


    /**
     * Holds the video being shown; addLike and addFollow change this object in place and post it
     * again after a successful call.
     */
    val videoData = MutableLiveData<VideoData>()

    fun getVideoDetail(fromId: String? = null, videoId: String): LiveData<Resource<VideoData>> {
        // When fromId is null, an id is built from a role-dependent prefix plus the current
        // company_id for company accounts, or the user_id otherwise.
        return repo.getVideoDetail(fromId ?: if (isCompanyRole()) {
            "dpz${RoleManager.getInstance().company.company_id}"
        } else {
            "dpy${RoleManager.getInstance().user.user_id}"
        }, videoId)
    }

    fun addLike(videoId: String, status: String): LiveData<Resource<String>> {
        return Transformations.map(repo.addLike(videoId, status)) {
            if (it.isSuccess) {
                val data = videoData.value
                // The flag flips locally: "1" becomes "0", and any other value, including null,
                // becomes "1". If videoData holds null, null is posted again.
                data?.is_like = if (data?.is_like == "1") "0" else "1"
                videoData.postValue(data)
            }
            it
        }
    }

    fun addFollow(fromId: String, toId: String): LiveData<Resource<String>> {
        return Transformations.map(repo.addFollow(fromId, toId)) {
            if (it.isSuccess) {
                val data = videoData.value
                // A successful follow only ever sets is_follow to "1"; nothing here clears it.
                data?.run {
                    is_follow = "1"
                }
                videoData.postValue(data)
            }
            it
        }
    }

    fun shareVideo(videoId: String): LiveData<Resource<ShareData>> {
        return shareRepo.getShareVideoRes(videoId)
    }

    fun getVideoTemplateList(): LiveData<Resource<List<VideoTemplateData>>> {
        // One of two fixed type codes, chosen by whether the account has the user role.
        val type = if (isUserRole()) {
            "dy"
        } else {
            "dz"
        }
        return repo.getVideoTemplateList(type)
    }

    fun getVideoTemplateDetail(templateId: String): LiveData<Resource<List<VideoTemplateDetailData>>> {
        return repo.getVideoTemplateDetail(templateId)
    }

    fun deleteVideo(videoId: String): LiveData<Resource<Any>> {
        return repo.deleteVideo(videoId)
    }
}
