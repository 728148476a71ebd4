/*
 * Creates MapViewModel objects, all sharing the one MapRepo that is also handed to
 * BaseViewModelFactory.
 */
package com.ralvinia.quavorio.refactory.viewmodels

import androidx.lifecycle.ViewModel

import com.ralvinia.quavorio.refactory.model.repository.MapRepo
import com.xm.androidlv.architecture.mvvm.viewmodels.BaseViewModelFactory

class MapViewModelFactory(private val repo: MapRepo) : BaseViewModelFactory(repo) {
    /**
     * Ignores modelClass and always builds a MapViewModel over repo.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked; a mismatched T fails only where the caller uses the result.
        return MapViewModel(repo) as T
    }
}
