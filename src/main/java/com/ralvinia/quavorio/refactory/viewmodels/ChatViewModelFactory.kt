/*
 * Creates ChatViewModel objects, all sharing the one ChatRepo that is also handed to
 * BaseViewModelFactory.
 */
package com.ralvinia.quavorio.refactory.viewmodels

import androidx.lifecycle.ViewModel

import com.ralvinia.quavorio.refactory.model.repository.ChatRepo
import com.xm.androidlv.architecture.mvvm.viewmodels.BaseViewModelFactory

class ChatViewModelFactory(private val repo: ChatRepo) : BaseViewModelFactory(repo) {
    /**
     * Ignores modelClass and always builds a ChatViewModel over repo.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked; a mismatched T fails only where the caller uses the result.
        return ChatViewModel(repo) as T
    }
}
