/*
 * Lists visitor messages page by page: the base page fragment takes its adapter from bindAdapter
 * and its data source from provideRepository, and a tapped item opens a chat with that visitor.
 */
package com.ralvinia.quavorio.refactory.ui.user

import com.ralvinia.quavorio.refactory.model.adapter.VisitorPageAdapter
import com.ralvinia.quavorio.refactory.model.data.VisitorMessageData
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository
import com.ralvinia.quavorio.refactory.model.repository.VisitorPageRepo
import com.ralvinia.quavorio.refactory.ui.BasePageFragment
import com.ralvinia.quavorio.refactory.ui.ChatActivity
import com.xm.androidlv.adapter.BasePageAdapter

class UserVisitorPageFragment : BasePageFragment<VisitorMessageData>() {
    override fun bindAdapter(): BasePageAdapter<VisitorMessageData> {
        return VisitorPageAdapter(requireContext())
    }

    override fun provideRepository(): BasePageRepository<VisitorMessageData> {
        return VisitorPageRepo()
    }

    /**
     * Each tap starts the chat screen from this fragment's context; the position is not used.
     */
    override fun onItemClick(data: VisitorMessageData, position: Int) {

        // The visitors are companies (link_id is the company id), so the chat id takes "dpz".
        ChatActivity.go(requireContext(), "dpz" + data.link_id)

    }
}
