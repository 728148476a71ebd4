/*
 * Shows a paged list of users for one of two lists, chosen by a boolean stored in the fragment
 * arguments. The same flag picks the repository and is passed to the nested adapter. In each row,
 * the adapter binds the data, styles the gender badge and wires a chat button. The chat id is
 * "dpy" plus to_user_id when the flag is true, or from_user_id when it is false. Rows are matched
 * by user_id when the list updates.
 */
package com.ralvinia.quavorio.refactory.ui.user

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.ralvinia.quavorio.BR
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.databinding.ItemUserLikeBinding
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.refactory.model.data.UserFoundData
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository
import com.ralvinia.quavorio.refactory.model.repository.UserLikePageRepo
import com.ralvinia.quavorio.refactory.model.repository.UserLikedPageRepo
import com.ralvinia.quavorio.refactory.ui.BasePageFragment
import com.ralvinia.quavorio.refactory.ui.ChatActivity
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.adapter.BaseViewHolder

class UserLikePageFragment() : BasePageFragment<UserFoundData>() {
    // isLike rides in the arguments, so the system can make the list anew (a turned device).
    constructor(isLike: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("is_like", isLike) }
    }
    /**
     * requireArguments throws if the no-argument constructor was used and no arguments were set;
     * if the key is missing, getBoolean returns false, which selects UserLikedPageRepo.
     */
    private val isLike: Boolean get() = requireArguments().getBoolean("is_like")

    override fun bindAdapter(): BasePageAdapter<UserFoundData> {
        return UserLikePageAdapter(requireContext(), isLike)
    }

    override fun provideRepository(): BasePageRepository<UserFoundData> {
        return if (isLike) {
            UserLikePageRepo()
        } else {
            UserLikedPageRepo()
        }
    }

    /**
     * Row taps do nothing here; the chat button inside each row is the only action.
     */
    override fun onItemClick(data: UserFoundData, position: Int) {

    }

    class UserLikePageAdapter(context: Context, private val isLike: Boolean) :
            BasePageAdapter<UserFoundData>(context, diff) {

        override fun onBindItem(holder: BaseViewHolder, data: UserFoundData, position: Int) {
            // viewBinding 与 UserFoundData bind
            holder.viewBinding.setVariable(BR.data, data)

            // The cast relies on getItemLayoutId returning item_user_like, whose generated binding
            // class is ItemUserLikeBinding.
            val ivBinding = (holder.viewBinding as ItemUserLikeBinding)
            // 设置性别图标
            if (data.gender == "男") {
                ivBinding.llGender.background = mContext.getDrawable(R.drawable.shape_gender_m)
                ivBinding.ivGender.setImageResource(R.mipmap.ic_gender_m)
            } else {
                ivBinding.llGender.background = mContext.getDrawable(R.drawable.shape_gender_fm)
                ivBinding.ivGender.setImageResource(R.mipmap.ic_gender_fm)
            }

            ivBinding.btnChat._onClickWithoutFast {
                // For example, with isLike true and to_user_id "42", the chat opens for "dpy42",
                // the same prefix UserMessagePageFragment puts on the local user id.
                ChatActivity.go(mContext, "dpy${
                if (isLike){
                    data.to_user_id
                }else{
                    data.from_user_id
                }
                }")
            }
        }

        override fun getItemLayoutId(): Int = R.layout.item_user_like

        companion object {
            /**
             * Rows with equal user_id count as the same item, and equals decides whether a row
             * needs to be redrawn.
             */
            val diff = object : DiffUtil.ItemCallback<UserFoundData>() {
                override fun areItemsTheSame(oldItem: UserFoundData, newItem: UserFoundData): Boolean =
                        oldItem.user_id == newItem.user_id

                override fun areContentsTheSame(oldItem: UserFoundData, newItem: UserFoundData): Boolean =
                        oldItem == newItem
            }
        }
    }
}
