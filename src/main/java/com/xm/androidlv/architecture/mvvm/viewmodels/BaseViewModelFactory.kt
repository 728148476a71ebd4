package com.xm.androidlv.architecture.mvvm.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.xm.androidlv.architecture.mvvm.model.repository.BaseRepository

/**
 * Factory of a view model built over one repository; subclasses build their view model in create.
 */
abstract class BaseViewModelFactory(protected val baseRepo: BaseRepository<*>) : ViewModelProvider.Factory {
    abstract override fun <T : ViewModel> create(modelClass: Class<T>): T
}
