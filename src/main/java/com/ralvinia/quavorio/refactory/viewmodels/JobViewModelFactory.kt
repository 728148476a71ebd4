/*
 * Creates JobViewModel objects, all sharing the one JobRepo that is also handed to
 * BaseViewModelFactory.
 */
package com.ralvinia.quavorio.refactory.viewmodels

import androidx.lifecycle.ViewModel

import com.ralvinia.quavorio.refactory.model.repository.JobRepo
import com.xm.androidlv.architecture.mvvm.viewmodels.BaseViewModelFactory

class JobViewModelFactory(private val repo: JobRepo) : BaseViewModelFactory(repo) {
    /**
     * Ignores modelClass and always builds a JobViewModel over repo.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked; a mismatched T fails only where the caller uses the result.
        return JobViewModel(repo) as T
    }
}
