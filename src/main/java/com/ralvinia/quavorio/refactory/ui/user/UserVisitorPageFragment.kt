package com.ralvinia.quavorio.refactory.ui.user

import com.ralvinia.quavorio.refactory.model.adapter.VisitorPageAdapter
import com.ralvinia.quavorio.refactory.model.data.VisitorMessageData
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository
import com.ralvinia.quavorio.refactory.model.repository.VisitorPageRepo
import com.ralvinia.quavorio.refactory.ui.BasePageFragment
import com.ralvinia.quavorio.refactory.ui.ChatActivity
import com.xm.androidlv.adapter.BasePageAdapter

/**
 * A paged list of visitors, with rows from VisitorPageRepo and drawn by VisitorPageAdapter.
 */
class UserVisitorPageFragment : BasePageFragment<VisitorMessageData>() {
    override fun bindAdapter(): BasePageAdapter<VisitorMessageData> {
        return VisitorPageAdapter(requireContext())
    }

    override fun provideRepository(): BasePageRepository<VisitorMessageData> {
        return VisitorPageRepo()
    }

    override fun onItemClick(data: VisitorMessageData, position: Int) {

        // The chat id is link_id with the "dpy" prefix, so link_id 42 opens chat "dpy42".
        ChatActivity.go(requireContext(), "dpy" + data.link_id)

    }
}
