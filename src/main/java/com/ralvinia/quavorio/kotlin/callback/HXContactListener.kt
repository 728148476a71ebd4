/*
 * Reacts to Hyphenate contact events: an added contact makes the view model fetch that user's info
 * remotely and save it, and every other event does nothing.
 */
package com.ralvinia.quavorio.kotlin.callback

import com.ralvinia.quavorio.refactory.viewmodels.IMViewModel
import com.hyphenate.EMContactListener

class HXContactListener(val imViewModel: IMViewModel) : EMContactListener {
    override fun onContactAdded(username: String) {
        // The empty observer subscribes to the returned result without using it.
        imViewModel.loadUserInfoFromRemoteAndSave(username).observeForever { }
    }

    override fun onContactDeleted(username: String) {

    }

    override fun onContactInvited(username: String, reason: String) {

    }

    override fun onFriendRequestAccepted(s: String) {

    }

    override fun onFriendRequestDeclined(s: String) {

    }
}
