/*
 * Lists the current company's chat conversations, with pull-to-refresh turned off. The list
 * reloads on every resume and whenever the IM view model reports a received message. Header data
 * comes from the view model's messageIndex, keyed by the company's chat id. Clicking a
 * conversation opens the chat screen.
 */
package com.ralvinia.quavorio.refactory.ui.company

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.adapter.CompanyMessagePageAdapter
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository
import com.ralvinia.quavorio.refactory.model.repository.ConversationPageRepo
import com.ralvinia.quavorio.refactory.ui.BasePageFragment
import com.ralvinia.quavorio.refactory.ui.ChatActivity
import com.ralvinia.quavorio.refactory.viewmodels.IMViewModel
import com.hyphenate.chat.EMConversation
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.net.resource.Resource

/**
 * 公司：消息会话列表
 */
class CompanyMessagePageFragment : BasePageFragment<EMConversation>() {

    private val imViewModel: IMViewModel by viewModels { InjectorUtil.providerIMViewModelFactory() }

    /**
     * The company's chat id is "dpz" followed by its company_id. It is read once, when the
     * fragment is constructed, so later role changes are not picked up.
     */
    private val fromUserId =
        "dpz${RoleManager.getInstance().company.company_id}"

    override fun enabledRefresh(): Boolean {
        return false
    }

    override fun initializeUI() {
        super.initializeUI()
        imViewModel.receivedMessage.observe(this, Observer {
            //收到新消息时刷新列表
            doRefresh()
        })
    }

    override fun onResume() {
        super.onResume()
        doRefresh()
    }

    override fun bindAdapter(): BasePageAdapter<EMConversation> {
        return CompanyMessagePageAdapter(requireContext())
    }

    override fun provideRepository(): BasePageRepository<EMConversation> {
        return ConversationPageRepo(fromUserId)
    }

    //绑定聊天记录列表
    override fun provideHeaderRepository(observer: Observer<Resource<Any?>>) {
        super.provideHeaderRepository(observer)
        // The header observer is attached first, and only then is fromUserId set on the view
        // model.
        imViewModel.messageIndex.observe(this, observer)
        imViewModel.fromUserId.value = fromUserId
    }

    override fun onItemClick(data: EMConversation, position: Int) {
        // The conversation id is the chat target handed to ChatActivity.
        ChatActivity.go(requireContext(), data.conversationId())
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return super.getItemDecoration()
    }

}
