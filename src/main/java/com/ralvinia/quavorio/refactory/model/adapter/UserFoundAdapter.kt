/*
 * Binds each UserFoundData into a card that shows its logo, name, city and position, and routes
 * the card's like, dislike and chat taps. Like and dislike taps call UserViewModel.addInterestUser
 * with a prefixed id and a type code. They then observe that call's result on the adapter's
 * context, used as a LifecycleOwner. When a result that is not Loading arrives, swipAnimAction
 * fires with true for like and false for dislike. Chat taps pass only the bare user id on to
 * chatAction, which the host sets.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.xm.androidlv.net.resource.Resource
import com.bumptech.glide.Glide
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.BaseViewHolder
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.refactory.model.data.UserFoundData
import com.ralvinia.quavorio.refactory.viewmodels.UserViewModel
import com.peldavik.base.ui.view.BaseButton

class UserFoundAdapter(
        context: Context,
        private val userViewModel: UserViewModel
) : BaseAdapter<UserFoundData>(context, R.layout.item_user_found) {

    //动画操作，true为添加收藏
    var swipAnimAction: ((Boolean) -> Unit)? = null
    /**
     * Set by the host; while it is null, chat taps do nothing. It receives user_id without any
     * prefix.
     */
    var chatAction: ((String) -> Unit)? = null


    override fun onBindData(holder: BaseViewHolder, data: UserFoundData, position: Int) {
        Glide.with(mContext).load(data.logo).into(holder.getView(R.id.iv_img) as ImageView)
        (holder.getView(R.id.tv_name) as TextView).text = data.true_name
        (holder.getView(R.id.btn_city) as BaseButton).text = data.city
        (holder.getView(R.id.btn_position) as BaseButton).text = data.position

        // ll_like and iv_top_like both lead to addLike, and both dislike views lead to disLike, so
        // each pair of views sends the same request.
        holder.getView<View>(R.id.ll_like)._onClickWithoutFast {
            addLike(data.user_id)
        }

        holder.getView<View>(R.id.ll_dislike)._onClickWithoutFast {
            disLike(data.user_id)
        }

        holder.getView<View>(R.id.btn_chat)._onClickWithoutFast {
            chat(data.user_id)
        }

        holder.getView<View>(R.id.iv_top_like)._onClickWithoutFast {
            addLike(data.user_id)
        }

        holder.getView<View>(R.id.iv_top_close)._onClickWithoutFast {
            disLike(data.user_id)
        }
    }

    fun addLike(userId: String) {
        // The view model gets user_id with "dpy" in front, so "42" becomes "dpy42", while chat
        // still gets "42".
        val targetIdWithPrefix = "dpy$userId"

        val likeResult = userViewModel.addInterestUser(targetIdWithPrefix, "1")

        // mContext must be a LifecycleOwner or this cast throws. A new observer is attached on
        // every tap and stays bound to that owner's lifecycle.
        likeResult.observe(mContext as LifecycleOwner, Observer {
            // Once, on the answer (not on Loading): each call throws the top card away.
            if (it !is Resource.Loading<*>) swipAnimAction?.invoke(true)
        })

    }

    fun disLike(userId: String) {
        val targetIdWithPrefix = "dpy$userId"

        val dislikeResult = userViewModel.addInterestUser(targetIdWithPrefix, "2")

        dislikeResult.observe(mContext as LifecycleOwner, Observer {
            // Same rule as in addLike, but false tells the host that the card was disliked.
            if (it !is Resource.Loading<*>) swipAnimAction?.invoke(false)
        })
    }

    fun chat(userId: String) {
        chatAction?.invoke(userId)
    }

}
