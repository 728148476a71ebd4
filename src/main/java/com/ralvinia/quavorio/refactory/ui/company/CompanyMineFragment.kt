/*
 * Shows the company account's own page: a profile header, a row of shortcut entries that each open
 * another screen, and a three-tab pager of video lists kept in step with a tab indicator. Page
 * data comes from companyViewModel.getCompanyIndex(), observed in observableUI, and reaches
 * subscribeUI, which binds it and rebuilds the tabs through initTabs. EventBus events either
 * reload the page or feed upload progress into the pager's adapter. A finished upload starts a
 * MineVideoRefreshThread whose callback, refreshComplete, reloads the data. bindLayout has to run
 * before any other member, since everything else reaches views through mBinding.
 */
package com.ralvinia.quavorio.refactory.ui.company

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.ralvinia.quavorio.BR
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.databinding.FragmentCompanyMineV2Binding
import com.ralvinia.quavorio.dy.SettingActivity
import com.ralvinia.quavorio.dz.DzResumeSetActivity
import com.ralvinia.quavorio.kotlin.constans.PreferenceConstants
import com.ralvinia.quavorio.kotlin.data.VideoUploadEventData
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.kotlin.ui.activity.PhotoPreviewActivity
import com.ralvinia.quavorio.kotlin.ui.activity.WebActivity
import com.ralvinia.quavorio.kotlin.ui.activity.company.CompanyFollowActivity
import com.ralvinia.quavorio.kotlin.ui.activity.company.CompanyVisitActivity
import com.ralvinia.quavorio.kotlin.ui.activity.company.MyCompanyInfoActivity
import com.ralvinia.quavorio.kotlin.ui.activity.company.PropCenterActivity
import com.ralvinia.quavorio.kotlin.ui.activity.company.QuestCenterActivity
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.RouterUtil
import com.ralvinia.quavorio.refactory.model.adapter.MineVideoPagerAdapter
import com.ralvinia.quavorio.refactory.model.data.CompanyMineData
import com.ralvinia.quavorio.refactory.model.data.MineRefreshEventData
import com.ralvinia.quavorio.refactory.ui.DpBaseFragment
import com.ralvinia.quavorio.refactory.video.MineVideoRefreshThread
import com.ralvinia.quavorio.refactory.viewmodels.CompanyViewModel
import com.xm.androidlv.adapter.MagicIndicatorAdapter
import com.xm.androidlv.net.resource.Resource
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.runOnUiThread
import org.jetbrains.anko.startActivity

/**
 * The type argument is the page data type that this fragment's observer and subscribeUI work with.
 */
class CompanyMineFragment : DpBaseFragment<CompanyMineData>() {

    /**
     * Set only in bindLayout; reading it earlier throws, and onDestroyView leaves it pointing at
     * the old views.
     */
    private lateinit var mBinding: FragmentCompanyMineV2Binding
    /**
     * Scoped to this fragment and built by InjectorUtil's factory the first time observableUI
     * reads it.
     */
    private val companyViewModel: CompanyViewModel by viewModels { InjectorUtil.providerCompanyViewModelFactory() }

    init {
        // This runs once per instance, at construction. It is undone in onDestroyView, and bindLayout
        // registers again when the view is recreated.
        EventBus.getDefault().register(this)
    }

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        // The init block has already registered on first creation, and registering the same
        // subscriber twice makes EventBus throw, so this only registers again after onDestroyView
        // has unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // attachToRoot is false because the returned root is attached by the fragment's container,
        // not here.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_company_mine_v2, container, false)
        return mBinding.root
    }

    override fun subscribeLoading() {
    }

    override fun initializeUI() {
        super.initializeUI()

        // The tab indicator gets no pager events of its own, so every scroll state, offset and
        // selection from the pager is forwarded to it.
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
        // Each shortcut starts another screen from requireContext(), so these handlers are only
        // valid while the fragment is attached.
        mBinding.jobManage._onClickWithoutFast {
            PublishedJobActivity.go(requireContext())
        }
        mBinding.interview._onClickWithoutFast {
            RouterUtil.routeReceivedResume(requireContext())
        }
        mBinding.visit._onClickWithoutFast {
            requireContext().startActivity<CompanyVisitActivity>()
        }
        mBinding.fans._onClickWithoutFast {
            requireContext().startActivity<CompanyFollowActivity>()
        }

        // The name, the subtitle and the info entry all lead to the same company info screen.
        mBinding.name._onClickWithoutFast {
            requireContext().startActivity<MyCompanyInfoActivity>()
        }
        mBinding.subTitle._onClickWithoutFast {
            requireContext().startActivity<MyCompanyInfoActivity>()
        }
        mBinding.includeIcons.clInfo._onClickWithoutFast {
            requireContext().startActivity<MyCompanyInfoActivity>()
        }
        mBinding.includeIcons.clVIP._onClickWithoutFast {
            requireContext().startActivity<PropCenterActivity>()
        }
        mBinding.includeIcons.clFriend._onClickWithoutFast {
            requireContext().startActivity<QuestCenterActivity>()
        }
        mBinding.includeIcons.clAuth._onClickWithoutFast {
            requireContext().startActivity<CompanyAuthActivity>()
        }
        mBinding.imgSetting._onClickWithoutFast {
            requireContext().startActivity<SettingActivity>()
        }
        mBinding.tvVip._onClickWithoutFast {
            requireContext().startActivity<DzResumeSetActivity>()
        }
        mBinding.rlLevel._onClickWithoutFast {
            // The level page address is built from the company_id of the company currently held by
            // RoleManager.
            WebActivity.go(requireContext(), PreferenceConstants.getLevelWebSiteUrl(RoleManager.instance.company.company_id), "等级")
        }
    }

    override fun observableUI(observer: Observer<Resource<CompanyMineData>>) {
        // Every load, including the reloads from events, onResume and onHiddenChanged, first moves
        // the motion layout back to its start state.
        mBinding.motionLayout.transitionToStart()
        companyViewModel.getCompanyIndex().observe(this, observer)
    }

    override fun subscribeUI(data: CompanyMineData) {
        super.subscribeUI(data)

        // binding variable id of the page data
        mBinding.setVariable(BR.mine, data)
        // Set again on each delivery so the preview always opens the logo of the latest data.
        mBinding.headImg._onClickWithoutFast {
            PhotoPreviewActivity.goWithUrl(requireContext(), data.company.logo)
        }
        // Tabs and adapter are rebuilt on every delivery, which keeps the counts in the titles up
        // to date.
        initTabs(data)
    }

    private fun initTabs(data: CompanyMineData) {
        // Titles and lists share one order, so tab i shows list i; with 3 own, 0 followed and 5
        // liked videos the titles end in 3, 0 and 5.
        val tabTitles: List<String> = listOf("视频${data.video_list.size}", "关注${data.followed_video_list.size}", "喜欢${data.like_video_list.size}")
        // Each load installs a new adapter, and the upload handlers and lifecycle checks below
        // always read whichever adapter is current.
        mBinding.videoPager.adapter = MineVideoPagerAdapter(requireContext()).also {
            it.setData(mutableListOf(data.video_list, data.followed_video_list, data.like_video_list))
        }

        // Adjust mode spreads the three tabs evenly across the indicator's width instead of
        // letting it scroll.
        mBinding.indicator.navigator = CommonNavigator(context!!).also {
            it.isAdjustMode = true
            it.adapter = MagicIndicatorAdapter(tabTitles, mBinding.videoPager)
        }
    }

    @Subscribe
    fun onEventMainThread(event: MineRefreshEventData) {
        observableUI(uiObservable)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventData: VideoUploadEventData) {

        // The motion layout is reset only while totalProgress is 1 or below, so later progress
        // events leave the header where the user put it.
        if (eventData.totalProgress <= 1) {
            mBinding.motionLayout.transitionToStart()
        }

        requireContext().runOnUiThread {
            // Needs initTabs to have run. The adapter stays null until the first data arrives, and
            // the event is skipped until then.
            val videoAdapter = mBinding.videoPager.adapter as? MineVideoPagerAdapter ?: return@runOnUiThread

            // Every event goes to the adapter first, whether or not it also reports failure or
            // completion.
            videoAdapter.notifyUploadVideo(eventData)
            // A failed upload leaves the pending rows (a running one's comes back at its next event).
            if (eventData.isFailed) {
                videoAdapter.notifyUploadComplete()
                context?.toastError("视频上传失败")
            }

            if (eventData.isUploadComplate) {
                // The previous thread is interrupted before its reference is replaced, so the
                // field always holds the newest one, and that one calls refreshComplete.
                mineVideoRefreshThread?.interrupt()
                mineVideoRefreshThread = MineVideoRefreshThread(3000) { refreshComplete() }.apply { start() }
            }
        }
    }

    /**
     * A new one for each completed upload, the old one interrupted; onDestroyView stops the last.
     */
    private var mineVideoRefreshThread: MineVideoRefreshThread? = null

    /**
     * Reached only through the thread started above, which is created after an adapter has been
     * found. This is why the hard cast here expects the adapter to exist. The reload at the end
     * brings in the new video and its count.
     */
    internal fun refreshComplete() {
        val videoAdapter = mBinding.videoPager.adapter as MineVideoPagerAdapter
        videoAdapter.notifyUploadComplete()

        context?.toastCorrect("视频上传完成")
        observableUI(uiObservable)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This fires only when the fragment is shown or hidden by a fragment transaction. The safe
        // cast does nothing before the first data has arrived.
        if (!hidden) {
            val videoAdapter = mBinding.videoPager.adapter as? MineVideoPagerAdapter
            if (videoAdapter?.isUploadComplete == true) {
                observableUI(uiObservable)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Before the first data arrives the adapter is null, so there is nothing to check yet.
        if (mBinding.videoPager.adapter == null) {
            return
        }
        val videoAdapter = mBinding.videoPager.adapter as MineVideoPagerAdapter
        // A reload happens only when the adapter says an upload has finished.
        if (videoAdapter.isUploadComplete) {
            observableUI(uiObservable)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Interrupting the pending thread here comes before unregistering, so a late
        // refreshComplete does not reach views that are gone. It also makes bindLayout register
        // again if the view is recreated.
        mineVideoRefreshThread?.interrupt()
        EventBus.getDefault().unregister(this)
    }
}
