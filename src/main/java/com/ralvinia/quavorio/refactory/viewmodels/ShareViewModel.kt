/*
 * Passes share requests for a video, a job or a resume straight to ShareRepo and returns the
 * repository's LiveData of ShareData unchanged.
 */
package com.ralvinia.quavorio.refactory.viewmodels

import androidx.lifecycle.LiveData
import com.ralvinia.quavorio.refactory.model.data.ShareData
import com.ralvinia.quavorio.refactory.model.repository.ShareRepo
import com.xm.androidlv.architecture.mvvm.viewmodels.BaseViewModel
import com.xm.androidlv.net.resource.Resource

class ShareViewModel(private val repo: ShareRepo) : BaseViewModel(repo) {
    fun shareVideo(videoId: String): LiveData<Resource<ShareData>> {
        return repo.getShareVideoRes(videoId)
    }

    fun shareJob(jobId: String): LiveData<Resource<ShareData>> {
        return repo.getShareJobRes(jobId)
    }

    /**
     * Takes the recipient user's id rather than a resume id.
     */
    fun shareResume(toUserId: String): LiveData<Resource<ShareData>> {
        return repo.getShareResumeRes(toUserId)
    }
}
