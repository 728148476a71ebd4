/*
 * Creates InitAppViewModel objects, all sharing the one InitAppRepo that is also handed to
 * BaseViewModelFactory.
 */
package com.ralvinia.quavorio.refactory.viewmodels

import androidx.lifecycle.ViewModel

import com.ralvinia.quavorio.refactory.model.repository.InitAppRepo
import com.xm.androidlv.architecture.mvvm.viewmodels.BaseViewModelFactory

class InitAppViewModelFactory(private val repo: InitAppRepo) : BaseViewModelFactory(repo) {
    /**
     * Ignores modelClass and always builds a InitAppViewModel over repo.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked; a mismatched T fails only where the caller uses the result.
        return InitAppViewModel(repo) as T
    }
}
