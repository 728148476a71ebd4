/*
 * Builds a BasePageViewModel around the given repository whenever the lifecycle provider asks for
 * a view model, ignoring the requested class and casting the result to it.
 */
package com.ralvinia.quavorio.refactory.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository

class BasePageViewModelFactory<F>(
        private val repo: BasePageRepository<F>
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return BasePageViewModel(repo) as T
    }
}
