/*
 * Builds VideoViewModel instances for a ViewModelProvider, passing in the video and share
 * repositories this factory was constructed with.
 */
package com.ralvinia.quavorio.refactory.viewmodels

import androidx.lifecycle.ViewModel

import com.ralvinia.quavorio.refactory.model.repository.ShareRepo
import com.ralvinia.quavorio.refactory.model.repository.VideoRepo
import com.xm.androidlv.architecture.mvvm.viewmodels.BaseViewModelFactory

class VideoViewModelFactory(private val repo: VideoRepo, private val shareRepo: ShareRepo) : BaseViewModelFactory(repo) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Whatever modelClass is requested, a new VideoViewModel is returned and cast to T without
        // a type check.
        return VideoViewModel(repo, shareRepo) as T
    }
}
