/*
 * Shows a paged list of chat conversations below a single header of company message shortcuts.
 * Binding the header sets its index data and makes each banner and shortcut row open a screen when
 * tapped. Each item row shows the last message's time and text, and fills in user details from a
 * database lookup that is observed per row. Rows are matched by conversation id when the list is
 * diffed.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil

import com.ralvinia.quavorio.BR
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.databinding.FragmentCompanyMessageBinding
import com.ralvinia.quavorio.databinding.ItemMessageBinding
import com.ralvinia.quavorio.kotlin.data.MessageIndexData
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.ui.activity.ThanksActivity
import com.ralvinia.quavorio.kotlin.ui.activity.WebActivity
import com.ralvinia.quavorio.kotlin.ui.activity.company.CompanyFollowActivity
import com.ralvinia.quavorio.kotlin.ui.activity.company.CompanyVisitActivity
import com.ralvinia.quavorio.refactory.RouterUtil
import com.ralvinia.quavorio.refactory.model.data.AppDataBase
import com.ralvinia.quavorio.refactory.ui.ChatActivity
import com.ralvinia.quavorio.refactory.ui.company.CompanyAuthActivity
import com.hyphenate.chat.EMConversation
import com.hyphenate.easeui.utils.EaseCommonUtils
import com.hyphenate.easeui.utils.EaseSmileUtils
import com.hyphenate.util.DateUtils
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.adapter.BaseViewHolder

import org.jetbrains.anko.startActivity

class CompanyMessagePageAdapter(context: Context) :
    BasePageAdapter<EMConversation>(context, diff) {

    /**
     * Maps each holder to a callback that detaches that holder's current lookup observer, so a
     * holder has at most one active observation.
     */
    private val rowObservers = HashMap<BaseViewHolder, () -> Unit>()

    /**
     * The old observer is removed before the new one is attached, so a recycled holder stops
     * getting lookup results for the conversation it showed before.
     */
    private fun <T> observeRow(holder: BaseViewHolder, liveData: LiveData<T>, observer: Observer<T>) {
        rowObservers.remove(holder)?.invoke()
        liveData.observe(mContext as LifecycleOwner, observer)
        rowObservers[holder] = { liveData.removeObserver(observer) }
    }

    override fun onBindHeader(holder: BasePageAdapter.HeaderViewHolder, headerData: Any?) {
        super.onBindHeader(holder, headerData)
        // With null header data, nothing is bound and no click handlers are set.
        if (headerData == null) {
            return
        }
        // This cast throws if the header data is not a MessageIndexData.
        val data = headerData as MessageIndexData
        // Numeric ids are the generated data binding variable ids
        holder.viewBinding.setVariable(BR.index, headerData)
        val binding = (holder.viewBinding as FragmentCompanyMessageBinding)
        val ivBanner = binding.ivBanner
        ivBanner._onClickWithoutFast {
            // A banner type other than these three does nothing when tapped.
            when (data.banner.type) {
                "authorisation" -> {
                    mContext.startActivity<CompanyAuthActivity>()
                }
                "url" -> {
                    WebActivity.go(mContext, data.banner.url)
                }
                "service" -> {
                    ChatActivity.go(mContext, "dpy25")
                }
            }

        }
        val rlSecretary = binding.rlSecretary
        rlSecretary._onClickWithoutFast {
            ChatActivity.go(mContext, "dpy25")
        }
        val rlRecruitMessage = binding.rlRecruitMessage
        rlRecruitMessage._onClickWithoutFast {
            RouterUtil.routeRecruitMessage(mContext)
        }
        val rlVisitorMessage = binding.rlVisitorMessage
        rlVisitorMessage._onClickWithoutFast {
            mContext.startActivity<CompanyVisitActivity>()
        }
        val llFans = binding.llFans
        llFans._onClickWithoutFast {
            mContext.startActivity<CompanyFollowActivity>()
        }
        val llThanks = binding.llThanks
        llThanks._onClickWithoutFast {
            mContext.startActivity<ThanksActivity>()
        }
    }

    override fun onBindItem(holder: BaseViewHolder, data: EMConversation, position: Int) {
        val messageUserDao = AppDataBase.getInstance().getMessageUserDao()

        // The user lookup is keyed by the conversation id, so each row follows the stored user for
        // its own conversation.
        val findUser = messageUserDao.findUser(data.conversationId())

        // The context passed to this adapter must be a LifecycleOwner, or observeRow throws; the
        // lookup result then stays observed until this holder is rebound or that owner is destroyed.
        observeRow(
            holder,
            findUser,
            Observer {
                // A null result skips every update, so the user binding and subtitle keep whatever
                // this holder last showed.
                if (it != null) {

                    holder.viewBinding.setVariable(BR.user, it)
                    // A subtitle that holds only whitespace counts as blank and hides the subtitle
                    // view.
                    if (!it.subTitle.isBlank()) {
                        // Only the second segment split by "/" is shown when one exists. For
                        // example, "Sales/Manager" shows "Manager", "Manager" shows "Manager", and
                        // "a/b/c" shows "b".
                        val text = {
                            val split = it.subTitle.split("/")
                            if (split.size > 1) {
                                split[1]
                            } else {
                                split[0]
                            }
                        }
                        (holder.viewBinding as ItemMessageBinding).tvSubTitle.text = text()
                        holder.viewBinding.tvSubTitle.visibility = View.VISIBLE
                    } else {
                        (holder.viewBinding as ItemMessageBinding).tvSubTitle.visibility = View.GONE
                    }
                }
            })
        // The message time goes into a Date, which reads the value as epoch milliseconds.
        val time =
            DateUtils.getTimestampString(java.util.Date(data.lastMessage.msgTime))
        // The last message's digest becomes text with emoji spans.
        val smiledText =
            EaseSmileUtils.getSmiledText(
                mContext,
                EaseCommonUtils.getMessageDigest(
                    data.lastMessage,
                    mContext
                )
            )
        holder.viewBinding.setVariable(BR.emMsg, data.lastMessage)
        (holder.viewBinding as ItemMessageBinding).tvTime.text = time
        // Setting the text with the SPANNABLE buffer type keeps the emoji spans from the step
        // above.
        holder.viewBinding.tvMessage.setText(
            smiledText,
            TextView.BufferType.SPANNABLE
        )
    }

    companion object {
        /**
         * This callback is passed to the base adapter's constructor to compare old and new pages.
         */
        val diff = object : DiffUtil.ItemCallback<EMConversation>() {
            override fun areItemsTheSame(oldItem: EMConversation, newItem: EMConversation): Boolean {
                return oldItem.conversationId() == newItem.conversationId()
            }

            override fun areContentsTheSame(
                oldItem: EMConversation,
                newItem: EMConversation
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    /**
     * Returning true means the header is always added above the conversation rows.
     */
    override fun needHeader(): Boolean {

        return true
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_message
    }

    /**
     * This layout has to produce FragmentCompanyMessageBinding, because onBindHeader casts the
     * header binding to that type.
     */
    override fun getHeaderLayoutId(): Int {
        return R.layout.fragment_company_message
    }
}
