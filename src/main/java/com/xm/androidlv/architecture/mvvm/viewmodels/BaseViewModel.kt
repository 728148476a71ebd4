package com.xm.androidlv.architecture.mvvm.viewmodels

import androidx.lifecycle.ViewModel
import com.xm.androidlv.architecture.mvvm.model.repository.BaseRepository

/**
 * Cancels the repository's running requests when the view model is cleared.
 */
open class BaseViewModel(private val baseRepo: BaseRepository<*>) : ViewModel() {
    override fun onCleared() {
        super.onCleared()
        baseRepo.clear()
    }
}
