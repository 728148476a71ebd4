package com.ralvinia.quavorio.refactory.model.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import com.ralvinia.quavorio.BR
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.databinding.FragmentUserMessageBinding
import com.ralvinia.quavorio.databinding.ItemMessageBinding
import com.ralvinia.quavorio.dy.MyFollowerActivity
import com.ralvinia.quavorio.kotlin.data.MessageIndexData
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.ui.activity.ThanksActivity
import com.ralvinia.quavorio.kotlin.ui.activity.WebActivity
import com.ralvinia.quavorio.refactory.RouterUtil
import com.ralvinia.quavorio.refactory.model.data.AppDataBase
import com.ralvinia.quavorio.refactory.model.data.MessageUser
import com.ralvinia.quavorio.refactory.ui.ChatActivity
import com.ralvinia.quavorio.refactory.ui.ContainerActivity
import com.ralvinia.quavorio.refactory.ui.company.CompanyAuthActivity
import com.ralvinia.quavorio.refactory.ui.user.UserVisitorPageFragment
import com.hyphenate.chat.EMConversation
import com.hyphenate.easeui.utils.EaseCommonUtils
import com.hyphenate.easeui.utils.EaseSmileUtils
import com.hyphenate.util.DateUtils
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.adapter.BaseViewHolder
import java.util.Date
import org.jetbrains.anko.startActivity

/**
 * Paged list of chat conversations with a header holding the message index, banner and shortcut
 * entries. Rows are matched by conversation id.
 */
class UserMessagePageAdapter(context: Context) : BasePageAdapter<EMConversation>(context, diff) {
    private val rowObservers = HashMap<BaseViewHolder, () -> Unit>()

    override fun getHeaderLayoutId(): Int = R.layout.fragment_user_message

    override fun getItemLayoutId(): Int = R.layout.item_message

    override fun needHeader(): Boolean = true

    override fun onBindHeader(holder: HeaderViewHolder, headerData: Any?) {
        super.onBindHeader(holder, headerData)
        // Without header data the header keeps whatever the base class bound.
        if (headerData == null) {
            return
        }
        val data = headerData as MessageIndexData
        holder.viewBinding.setVariable(BR.index, data)
        val binding = holder.viewBinding as FragmentUserMessageBinding
        val dot = binding.tvSecretPoint
        // Reset first so a rebound header does not keep a dot from an earlier list.
        dot.visibility = View.GONE
        // Show the dot when a service conversation has an unread last message
        currentList?.let { list ->
            for (it in list) {
                if ((it.conversationId() == "dpz23" || it.conversationId() == "dpy25") && it.lastMessage.isUnread) {
                    dot.visibility = View.VISIBLE
                    break
                }
            }
        }
        binding.ivBanner._onClickWithoutFast {
            // Banner types other than these three do nothing on click.
            when (data.banner.type) {
                "authorisation" -> mContext.startActivity<CompanyAuthActivity>()
                "url" -> WebActivity.go(mContext, data.banner.url)
                "service" -> ChatActivity.go(mContext, "dpz23")
            }
        }
        binding.rlSecretary._onClickWithoutFast {
            ChatActivity.go(mContext, "dpz23")
        }

        binding.rlRecruitMessage._onClickWithoutFast {
            RouterUtil.routeRecruitMessage(mContext)
            // Entries 0 to 3 of icon_list belong to recruit, visitor, fans and thanks, so the list
            // needs at least four entries. Zeroing the count and setting the variable again clears
            // that badge at once.
            data.icon_list[0].count = 0
            holder.viewBinding.setVariable(BR.index, data)
        }

        binding.rlVisitorMessage._onClickWithoutFast {
            ContainerActivity.goAndContainerFragment(mContext, UserVisitorPageFragment(), title = "访客记录")
            data.icon_list[1].count = 0
            holder.viewBinding.setVariable(BR.index, data)
        }

        binding.llFans._onClickWithoutFast {
            mContext.startActivity<MyFollowerActivity>()
            data.icon_list[2].count = 0
            holder.viewBinding.setVariable(BR.index, data)
        }

        binding.llThanks._onClickWithoutFast {
            mContext.startActivity<ThanksActivity>()
            data.icon_list[3].count = 0
            holder.viewBinding.setVariable(BR.index, data)
        }
    }

    override fun onBindItem(holder: BaseViewHolder, data: EMConversation, position: Int) {
        // The cast requires the context to be a LifecycleOwner. The row fills in whenever the
        // stored user emits, until the holder is bound again, and a null user leaves the row's
        // bindings as they were.
        rowObservers.remove(holder)?.invoke()
        val findUser = AppDataBase.getInstance().getMessageUserDao().findUser(data.conversationId())
        val observer = object : Observer<MessageUser?> {
            override fun onChanged(user: MessageUser?) {
                if (user == null) return
                holder.viewBinding.setVariable(BR.user, user)
                // Only the part after the first "/" is shown when one exists, so "a/b" shows "b"
                // and "a" shows "a".
                if (user.subTitle.isNotBlank()) {
                    (holder.viewBinding as ItemMessageBinding).tvSubTitle.text = user.subTitle.split("/").let { if (it.size > 1) it[1] else it[0] }
                    holder.viewBinding.tvSubTitle.visibility = View.VISIBLE
                } else {
                    (holder.viewBinding as ItemMessageBinding).tvSubTitle.visibility = View.GONE
                }
            }
        }
        findUser.observe(mContext as LifecycleOwner, observer)
        rowObservers[holder] = { findUser.removeObserver(observer) }
        //设置常用信息
        val timeStamp = data.lastMessage.msgTime
        // Date takes milliseconds since the epoch, so msgTime is read as milliseconds.
        val time = DateUtils.getTimestampString(Date(timeStamp))
        val text = EaseSmileUtils.getSmiledText(mContext, EaseCommonUtils.getMessageDigest(data.lastMessage, mContext))
        holder.viewBinding.setVariable(BR.emMsg, data.lastMessage)
        (holder.viewBinding as ItemMessageBinding).tvTime.text = time
        holder.viewBinding.tvMessage.setText(text, TextView.BufferType.SPANNABLE)

    }

    companion object {
        val diff = object : DiffUtil.ItemCallback<EMConversation>() {
            override fun areItemsTheSame(oldItem: EMConversation, newItem: EMConversation): Boolean = oldItem.conversationId() == newItem.conversationId()
            override fun areContentsTheSame(oldItem: EMConversation, newItem: EMConversation): Boolean = oldItem == newItem
        }
    }
}
