/*
 * Creates CompanyViewModel objects, all sharing the one CompanyRepo that is also handed to
 * BaseViewModelFactory.
 */
package com.ralvinia.quavorio.refactory.viewmodels

import androidx.lifecycle.ViewModel

import com.ralvinia.quavorio.refactory.model.repository.CompanyRepo
import com.xm.androidlv.architecture.mvvm.viewmodels.BaseViewModelFactory

class CompanyViewModelFactory(private val repo: CompanyRepo) : BaseViewModelFactory(repo) {
    /**
     * Ignores modelClass and always builds a CompanyViewModel over repo.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked; a mismatched T fails only where the caller uses the result.
        return CompanyViewModel(repo) as T
    }
}
