/*
 * Creates PropViewModel objects, all sharing the one PropRepo that is also handed to
 * BaseViewModelFactory.
 */
package com.ralvinia.quavorio.refactory.viewmodels

import androidx.lifecycle.ViewModel

import com.ralvinia.quavorio.refactory.model.repository.PropRepo
import com.xm.androidlv.architecture.mvvm.viewmodels.BaseViewModelFactory

class PropViewModelFactory(private val repo: PropRepo) : BaseViewModelFactory(repo) {
    /**
     * Ignores modelClass and always builds a PropViewModel over repo.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked; a mismatched T fails only where the caller uses the result.
        return PropViewModel(repo) as T
    }
}
