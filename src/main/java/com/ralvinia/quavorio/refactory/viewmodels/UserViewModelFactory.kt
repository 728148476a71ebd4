/*
 * Creates UserViewModel objects, all sharing the one UserRepo that is also handed to
 * BaseViewModelFactory.
 */
package com.ralvinia.quavorio.refactory.viewmodels

import androidx.lifecycle.ViewModel

import com.ralvinia.quavorio.refactory.model.repository.UserRepo
import com.xm.androidlv.architecture.mvvm.viewmodels.BaseViewModelFactory

class UserViewModelFactory(private val repo: UserRepo) : BaseViewModelFactory(repo) {
    /**
     * Ignores modelClass and always builds a UserViewModel over repo.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked; a mismatched T fails only where the caller uses the result.
        return UserViewModel(repo) as T
    }
}
