/*
 * Shows the user's own page: a header, shortcut buttons that each open another activity, and a
 * three-tab pager of video lists. Data comes from UserViewModel.getUserIndex through the
 * base-class observer into subscribeUI, which binds it and rebuilds the pager adapter and tab
 * indicator. EventBus events drive refreshes: MineRefreshEventData reloads directly, while
 * VideoUploadEventData feeds upload progress to the adapter and, when an upload completes, starts
 * a polling thread whose callback reloads. onResume and onHiddenChanged reload only when the
 * adapter reports the upload as complete.
 */
package com.ralvinia.quavorio.refactory.ui.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.ralvinia.quavorio.BR
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.databinding.FragmentUserMineBinding
import com.ralvinia.quavorio.dy.SettingActivity
import com.ralvinia.quavorio.kotlin.data.VideoUploadEventData
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.kotlin.ui.activity.MyResumeActivity
import com.ralvinia.quavorio.kotlin.ui.activity.PhotoPreviewActivity
import com.ralvinia.quavorio.kotlin.ui.activity.company.PropCenterActivity
import com.ralvinia.quavorio.kotlin.ui.activity.company.QuestCenterActivity
import com.ralvinia.quavorio.kotlin.ui.activity.user.MyInterviewListActivity
import com.ralvinia.quavorio.kotlin.ui.activity.user.MyPostListActivity
import com.ralvinia.quavorio.kotlin.ui.activity.user.UserCollectActivity
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.adapter.MineVideoPagerAdapter
import com.ralvinia.quavorio.refactory.model.data.MineRefreshEventData
import com.ralvinia.quavorio.refactory.model.data.UserMineData
import com.ralvinia.quavorio.refactory.ui.DpBaseFragment
import com.ralvinia.quavorio.refactory.ui.InviteFriendActivity
import com.ralvinia.quavorio.refactory.video.MineVideoRefreshThread
import com.ralvinia.quavorio.refactory.viewmodels.UserViewModel
import com.xm.androidlv.adapter.MagicIndicatorAdapter
import com.xm.androidlv.net.resource.Resource
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.runOnUiThread
import org.jetbrains.anko.startActivity

class UserMineFragment : DpBaseFragment<UserMineData>() {

    /**
     * Created lazily on first access from the InjectorUtil factory, so the first use must come
     * after the fragment is attached, because requireContext throws before that.
     */
    private val userViewModel: UserViewModel by viewModels {
        InjectorUtil.providerUserViewModelFactory(requireContext())
    }

    /**
     * Assigned in bindLayout, and every other method reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var mBinding: FragmentUserMineBinding

    /**
     * Registration starts at construction and is renewed in bindLayout after onDestroyView
     * unregisters it.
     */
    init {
        EventBus.getDefault().register(this)
    }

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_mine, container, false)
        // The check keeps the first creation from registering a second time after init, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return mBinding.root

    }

    override fun initializeUI() {
        super.initializeUI()
        // Forwards every pager scroll callback to the indicator, so the tab highlight follows
        // swipes.
        mBinding.videoPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                mBinding.indicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                mBinding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mBinding.indicator.onPageSelected(position)
            }
        })
        mBinding.llMyResume._onClickWithoutFast {
            // Passes "from" = "mine" and the current user's id as extras.
            requireContext().startActivity<MyResumeActivity>("from" to "mine", "user_id" to RoleManager.instance.user.user_id)
        }
        mBinding.llMyPost._onClickWithoutFast {
            requireContext().startActivity<MyPostListActivity>()
        }
        mBinding.llMyInterview._onClickWithoutFast {
            requireContext().startActivity<MyInterviewListActivity>()
        }
        mBinding.llMyCollect._onClickWithoutFast {
            requireContext().startActivity<UserCollectActivity>()
        }
        mBinding.imgSetting._onClickWithoutFast {
            requireContext().startActivity<SettingActivity>()
        }
        mBinding.includeIcons.clPoints._onClickWithoutFast {
            requireContext().startActivity<PropCenterActivity>()
        }
        mBinding.includeIcons.clTask._onClickWithoutFast {
            requireContext().startActivity<QuestCenterActivity>()
        }
        mBinding.ivInvite._onClickWithoutFast {
            requireContext().startActivity<InviteFriendActivity>()
        }
    }

    override fun observableUI(observer: Observer<Resource<UserMineData>>) {
        // Each reload first returns the motion layout to its start state. It then observes with
        // the fragment, not its view, as lifecycle owner.
        mBinding.motionLayout.transitionToStart()
        userViewModel.getUserIndex().observe(this, observer)
    }

    override fun subscribeUI(data: UserMineData) {
        super.subscribeUI(data)
        // The header click listener is set again on each update, so it always opens the latest
        // logo URL.
        mBinding.setVariable(BR.mine, data)
        mBinding.headImg._onClickWithoutFast {
            PhotoPreviewActivity.goWithUrl(requireContext(), data.user.logo)
        }
        initTabs(data)
    }

    private fun initTabs(data: UserMineData) {
        // Each label ends with its list's size: three own videos give "视频3". The order must match
        // the page order passed to setData.
        val titles = listOf(
                "视频${data.video_list.size}",
                "关注${data.followed_video_list.size}",
                "喜欢${data.like_video_list.size}")
        // A new adapter replaces the old one on every data update, so the pages are rebuilt rather
        // than updated in place.
        mBinding.videoPager.adapter = MineVideoPagerAdapter(requireContext()).apply {
            setData(mutableListOf(
                    data.video_list,
                    data.followed_video_list,
                    data.like_video_list))
        }
        val commonNavigator = CommonNavigator(context!!)
        mBinding.indicator.navigator = commonNavigator.apply {
            // Adjust mode spreads the tabs across the full width.
            isAdjustMode = true
            adapter = MagicIndicatorAdapter(titles, mBinding.videoPager)
        }
    }

    /**
     * Uses the default thread mode, so it runs on whichever thread posted the event and reloads
     * through the base-class uiObservable.
     */
    @Subscribe
    fun onEventMainThread(event: MineRefreshEventData) {
        observableUI(uiObservable)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventData: VideoUploadEventData) {
        // Ignores events while no view exists.
        if (view == null) return
        // A progress value of 0 or 1 returns the motion layout to its start state.
        if (eventData.totalProgress <= 1) {
            mBinding.motionLayout.transitionToStart()
        }
        // The event is skipped until initTabs has installed the adapter.
        requireContext().runOnUiThread {
            val adapter = mBinding.videoPager.adapter as? MineVideoPagerAdapter ?: return@runOnUiThread
            adapter.notifyUploadVideo(eventData)
            // A failed upload leaves the pending rows (a running one's comes back at its next event).
            if (eventData.isFailed) {
                adapter.notifyUploadComplete()
                context?.toastError("视频上传失败")
            }
            if (eventData.isUploadComplate) {
                // Each completed upload starts a new polling thread (the old one interrupted); it
                // calls refreshComplete when it finishes.
                mineVideoRefreshThread?.interrupt()
                mineVideoRefreshThread = MineVideoRefreshThread(3000) { refreshComplete() }.apply { start() }
            }
        }
    }

    //轮询刷新
    private var mineVideoRefreshThread: MineVideoRefreshThread? = null

    /**
     * The hard cast holds because the polling thread that calls this is only started after a
     * MineVideoPagerAdapter was found. The reload then rebuilds the adapter through subscribeUI.
     */
    fun refreshComplete() {
        (mBinding.videoPager.adapter as MineVideoPagerAdapter).notifyUploadComplete()
        // The toast is skipped when the fragment is no longer attached.
        context?.toastCorrect("视频上传完成")

        observableUI(uiObservable)
    }

    /**
     * Left empty so loading states show nothing on this screen.
     */
    override fun subscribeLoading() {
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads on becoming visible only after a finished upload. When there is no adapter, the
        // safe call yields null, which is not true, so nothing reloads.
        if (!hidden && (mBinding.videoPager.adapter as? MineVideoPagerAdapter)?.isUploadComplete == true) {
            observableUI(uiObservable)
        }
    }

    override fun onResume() {
        super.onResume()
        //只有视频上传完成收才会刷新
        if (mBinding.videoPager.adapter == null) {
            return
        } else if ((mBinding.videoPager.adapter as MineVideoPagerAdapter).isUploadComplete) {
            observableUI(uiObservable)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any polling still running.
        mineVideoRefreshThread?.interrupt()
        // Unregisters together with the view, and bindLayout registers again when a new view is
        // created.
        EventBus.getDefault().unregister(this)
    }
}
