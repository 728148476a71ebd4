/*
 * Shows the invite-a-friend screen: once the invite index data arrives from the user view model,
 * it binds that data, fills a view flipper with one white text line per user content title and
 * starts it, then fades in three layouts one after another. The overrides are hooks of
 * DpBaseActivity: bindLayout must set the lateinit mBinding before initStatusBar, initializeUI or
 * subscribeUI touch it, and observableUI connects the view model's LiveData to the observer that
 * later delivers data to subscribeUI. ClickProxy supplies the withdraw and share button handlers
 * used by the layout.
 */
package com.ralvinia.quavorio.refactory.ui

import android.animation.Animator
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.databinding.ActivityInviteFriendBinding
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.ofFloat
import com.ralvinia.quavorio.kotlin.manager.AnimationManager
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.data.InviteFriendIndexData
import com.ralvinia.quavorio.refactory.viewmodels.UserViewModel
import com.ralvinia.quavorio.refactory.views.dialog.ShareDialog
import com.xm.androidlv.net.resource.Resource
import org.jetbrains.anko.startActivity

/**
 * 邀请一个好友
 */

class InviteFriendActivity : DpBaseActivity<InviteFriendIndexData>() {

    /**
     * Built lazily on first access, using the factory InjectorUtil provides for this activity.
     */
    private val userViewModel by viewModels<UserViewModel>(factoryProducer = { InjectorUtil.providerUserViewModelFactory(this) })
    private lateinit var mBinding: ActivityInviteFriendBinding

    override fun bindLayout() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_invite_friend)
    }

    override fun initStatusBar() {
        initStatusBarFitWindows(mBinding.navigation)
    }

    override fun initializeUI() {
        super.initializeUI()

        // The friend row opens InviteFriendListFragment inside ContainerActivity, titled "我的好友".
        mBinding.clFriend._onClickWithoutFast {
            ContainerActivity.goAndContainerFragment(this@InviteFriendActivity, InviteFriendListFragment(), title = "我的好友")
        }
    }

    override fun observableUI(observer: Observer<Resource<InviteFriendIndexData>>) {
        userViewModel.getInviteIndex().observe(this, observer)
    }

    override fun subscribeUI(data: InviteFriendIndexData) {
        super.subscribeUI(data)
        mBinding.data = data
        // Set after data so that ClickProxy's lazy ShareDialog can read mBinding.data.
        mBinding.click = ClickProxy()
        // Adds one 15sp white TextView per entry; an empty list adds nothing to the flipper.
        for (item in data.list_user_content) {
            val textView = TextView(this)
            textView.textSize = 15f
            textView.setTextColor(Color.WHITE)
            textView.text = item.title
            mBinding.flipper.addView(textView)
        }
        mBinding.flipper.startFlipping()

        // 逐个显示item
        mutableListOf<View>(mBinding.rlPack, mBinding.cvGet, mBinding.cvShare)
                .apply { visibleLayouts(this) }

    }

    /**
     * Reveals the views in sequence. It makes views[0] visible, animates its alpha from 0 to 1
     * over 500 ms, and on end removes it and recurses. For the three views passed here, rlPack,
     * cvGet and cvShare appear in turn, about 1.5 s in all. The list is consumed in the process.
     */
    private fun visibleLayouts(views: MutableList<View>) {
        if (views.isEmpty()) return
        val view = views[0]
        view.visibility = View.VISIBLE
        val builder: AnimationManager.AnimBuilder = AnimationManager.AnimBuilder().buildDuration(500).buildListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                // Removing the shown view before recursing is what moves on; without it the first
                // view would animate again and again.
                views.remove(view)
                visibleLayouts(views)
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
        view.ofFloat(builder, floatArrayOf(0f, 1f)) { v, f -> v.alpha = f }
    }

    override fun subscribeLoading() {
    }

    inner class ClickProxy {

        /**
         * The dialog is built on the first share() call with share_list as it is at that moment,
         * and !! throws if no data has been bound yet.
         */
        private val shareDialog by lazy { ShareDialog(this@InviteFriendActivity, mBinding.data!!.share_list, false) }

        // 提现
        fun goCashPage() {
            startActivity<InviteTakeCashActivity>()
        }

        // 分享赚币
        fun share() {
            shareDialog.show()
        }
    }
}
