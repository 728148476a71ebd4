/*
 * Creates MainViewModel objects, all sharing the one MainRepo that is also handed to
 * BaseViewModelFactory.
 */
package com.ralvinia.quavorio.refactory.viewmodels

import androidx.lifecycle.ViewModel

import com.ralvinia.quavorio.refactory.model.repository.MainRepo
import com.xm.androidlv.architecture.mvvm.viewmodels.BaseViewModelFactory

class MainViewModelFactory(private val repo: MainRepo) : BaseViewModelFactory(repo) {
    /**
     * Ignores modelClass and always builds a MainViewModel over repo.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked; a mismatched T fails only where the caller uses the result.
        return MainViewModel(repo) as T
    }
}
