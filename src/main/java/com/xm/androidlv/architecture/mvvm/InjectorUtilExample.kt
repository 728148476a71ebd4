package com.xm.androidlv.architecture.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.xm.androidlv.architecture.mvvm.model.repository.BasePageRepository
import com.xm.androidlv.architecture.mvvm.viewmodels.BasePageViewModel

/**
 * View model factories of the library's screens; each call builds a new factory over the given
 * repository.
 */
object InjectorUtilExample {
    fun <T> providerPageViewModelFactory(repo: BasePageRepository<T>): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = BasePageViewModel(repo) as VM
        }
}
