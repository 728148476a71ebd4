/*
 * Creates IMViewModel objects, all sharing the one IMRepo that is also handed to
 * BaseViewModelFactory.
 */
package com.ralvinia.quavorio.refactory.viewmodels

import androidx.lifecycle.ViewModel

import com.ralvinia.quavorio.refactory.model.repository.IMRepo
import com.xm.androidlv.architecture.mvvm.viewmodels.BaseViewModelFactory

class IMViewModelFactory(private val repo: IMRepo) : BaseViewModelFactory(repo) {
    /**
     * Ignores modelClass and always builds a IMViewModel over repo.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked; a mismatched T fails only where the caller uses the result.
        return IMViewModel(repo) as T
    }
}
