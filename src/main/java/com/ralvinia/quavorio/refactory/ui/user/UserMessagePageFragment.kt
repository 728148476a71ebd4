/*
 * Lists the current user's chat conversations, loaded by ConversationPageRepo for the prefixed
 * user id. Pull-to-refresh is turned off. The list reloads on every resume and each time the IM
 * view model reports a received message. Header data comes from the view model's messageIndex.
 * Tapping a row opens ChatActivity for that conversation's id.
 */
package com.ralvinia.quavorio.refactory.ui.user

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.adapter.UserMessagePageAdapter
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository
import com.ralvinia.quavorio.refactory.model.repository.ConversationPageRepo
import com.ralvinia.quavorio.refactory.ui.BasePageFragment
import com.ralvinia.quavorio.refactory.ui.ChatActivity
import com.ralvinia.quavorio.refactory.viewmodels.IMViewModel
import com.hyphenate.chat.EMConversation
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.net.resource.Resource

class UserMessagePageFragment : BasePageFragment<EMConversation>() {
    private val imViewModel: IMViewModel by viewModels {
        InjectorUtil.providerIMViewModelFactory()
    }
    /**
     * This is read once when the fragment is created, so RoleManager must already have a user at
     * that point.
     */
    private val fromUserId: String =
        "dpy${RoleManager.getInstance().getUser().user_id}"

    override fun initializeUI() {
        super.initializeUI()
        // Every received message reloads the whole conversation list, not just the conversation it
        // belongs to.
        imViewModel.receivedMessage.observe(this, Observer {
            getViewModel().refresh()
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume brings the list up to date with changes made while it was
        // paused, such as after returning from a chat.
        getViewModel().refresh()
    }

    override fun enabledRefresh(): Boolean {
        return false
    }

    override fun bindAdapter(): BasePageAdapter<EMConversation> {
        return UserMessagePageAdapter(requireContext())
    }

    override fun provideRepository(): BasePageRepository<EMConversation> {
        return ConversationPageRepo(fromUserId)
    }

    override fun provideHeaderRepository(block: Observer<Resource<Any?>>) {
        super.provideHeaderRepository(block)
        // The observer is attached before fromUserId is set, so any messageIndex value produced by
        // setting the id can reach block.
        imViewModel.messageIndex.observe(this, block)
        imViewModel.fromUserId.value = fromUserId
    }

    override fun onItemClick(data: EMConversation, position: Int) {
        ChatActivity.go(requireContext(),data.conversationId())
    }
}
