/*
 * Lists invited friends through BasePageFragment. FriendRepo fetches the whole list in pageInit
 * and reports it through handlePageStatus with pageInit set, so an empty reply becomes an empty
 * page. The adapter binds each item to its row through the data binding variable data. The diff
 * callback matches rows by user_id.
 */
package com.ralvinia.quavorio.refactory.ui

import androidx.recyclerview.widget.DiffUtil
import com.ralvinia.quavorio.BR
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.refactory.model.data.InviteUserContentData
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.adapter.BaseViewHolder
import kotlinx.coroutines.runBlocking

/**
 * 我的好友: the friends the job seeker invited (Invite/get_invited_friends_dy), in one page.
 */
class InviteFriendListFragment : BasePageFragment<InviteUserContentData>() {

    override fun bindAdapter(): BasePageAdapter<InviteUserContentData> = FriendAdapter()

    override fun provideRepository(): BasePageRepository<InviteUserContentData> = FriendRepo()

    /**
     * An inner class because it calls requireContext(), so it can only be built while the fragment
     * is attached.
     */
    inner class FriendAdapter : BasePageAdapter<InviteUserContentData>(requireContext(), diff) {
        override fun getItemLayoutId(): Int = R.layout.item_invite_friend

        override fun onBindItem(holder: BaseViewHolder, data: InviteUserContentData, position: Int) {
            holder.viewBinding.setVariable(BR.data, data)
        }
    }

    class FriendRepo : BasePageRepository<InviteUserContentData>() {
        override fun pageInit(initSize: Int, onPage: (List<InviteUserContentData>, Int) -> Unit) {
            // Waits on the calling thread until the reply arrives.
            runBlocking {
                val res = repos { mService.getInvitedFriendsDy() }
                // Hands over page 2 as the next page. A null list arrives as an empty list with
                // Success(false).
                handlePageStatus(res, res.data, true) { onPage(it, 2) }
            }
        }

        /** The server sends all friends at once. */
        override fun getDataByPage(page: Int, size: Int, onPage: (List<InviteUserContentData>) -> Unit) {
        }
    }

    companion object {
        val diff = object : DiffUtil.ItemCallback<InviteUserContentData>() {
            // Rows with the same user_id are the same item. Their contents are then compared with
            // equals.
            override fun areItemsTheSame(oldItem: InviteUserContentData, newItem: InviteUserContentData) = oldItem.user_id == newItem.user_id
            override fun areContentsTheSame(oldItem: InviteUserContentData, newItem: InviteUserContentData) = oldItem == newItem
        }
    }
}
