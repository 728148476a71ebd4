/*
 * Creates ShareViewModel objects, all sharing the one ShareRepo that is also handed to
 * BaseViewModelFactory.
 */
package com.ralvinia.quavorio.refactory.viewmodels

import androidx.lifecycle.ViewModel

import com.ralvinia.quavorio.refactory.model.repository.ShareRepo
import com.xm.androidlv.architecture.mvvm.viewmodels.BaseViewModelFactory

class ShareViewModelFactory(private val repo: ShareRepo) : BaseViewModelFactory(repo) {
    /**
     * Ignores modelClass and always builds a ShareViewModel over repo.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked; a mismatched T fails only where the caller uses the result.
        return ShareViewModel(repo) as T
    }
}
