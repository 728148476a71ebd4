/*
 * Shows resume ids as horizontally swiped pages, built on BaseListViewPagerFragment, which asks
 * this class for its adapter, its repository and its paging settings. The repository starts from
 * the caller's id list and page number, and loads more only when needLoadMore is true. Each time a
 * PagedList arrives, the pager moves to currentPosition. setResumeIds changes the same id list
 * object the repository was given, then refreshes.
 */
package com.ralvinia.quavorio.refactory.ui.company

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.paging.PagedList
import androidx.viewpager2.widget.ViewPager2
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.adapter.ResumeAdapter
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository
import com.ralvinia.quavorio.refactory.model.repository.ResumePageRepo
import com.ralvinia.quavorio.refactory.ui.BaseListViewPagerFragment
import com.ralvinia.quavorio.refactory.viewmodels.CompanyViewModel
import com.ralvinia.quavorio.refactory.viewmodels.PropViewModel
import com.ralvinia.quavorio.refactory.viewmodels.ShareViewModel
import com.ralvinia.quavorio.refactory.viewmodels.UserViewModel
import com.xm.androidlv.adapter.BasePageAdapter
import com.peldavik.base.util.StatusBarUtil

class ResumePagerFragment(
    private val initResumeIds: MutableList<String>,
    private val needLoadMore: Boolean = true,
    private val initResumePageNo: Int = 1,
    private val cityId: String = "",
    private val cityName: String = "",
    private val positionId: String = "",
    private val currentPosition: Int = 0,
    private val offsetBar: Boolean = true
) : BaseListViewPagerFragment<String>() {
    /**
     * Only the secondary constructor sets this, after delegating to the primary one; otherwise it
     * stays false. bindAdapter passes it on to ResumeAdapter.
     */
    private var isChatResume: Boolean = false

    /**
     * Takes the primary constructor's parameters plus isChatResume, which is stored once
     * delegation finishes.
     */
    constructor(
        initResumeIds: MutableList<String>,
        needLoadMore: Boolean = true,
        initResumePageNo: Int = 1,
        cityId: String = "",
        cityName: String = "",
        positionId: String = "",
        currentPosition: Int = 0,
        offsetBar: Boolean = true,
        isChatResume: Boolean = false
    ) : this(
        initResumeIds,
        needLoadMore,
        initResumePageNo,
        cityId,
        cityName,
        positionId,
        currentPosition,
        offsetBar
    ) {
        this.isChatResume = isChatResume
    }

    override fun initTitleContainer(titleContainer: FrameLayout) {
        super.initTitleContainer(titleContainer)
        // When offsetBar is true, the title container holds a main-colour view exactly as tall as
        // the status bar. When it is false, the container is left as the superclass set it up.
        if (offsetBar) {
            titleContainer.visibility = View.VISIBLE
            titleContainer.addView(View(requireContext()).apply {
                setBackgroundResource(R.color.main_color)
            }, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                StatusBarUtil.getStatusBarHeight(requireContext())
            )
            )
        }
    }

    private val userViewModel: UserViewModel by viewModels {
        InjectorUtil.providerUserViewModelFactory(requireContext())
    }
    private val propViewModel: PropViewModel by viewModels {
        InjectorUtil.providerPropViewModelFactory()
    }
    private val companyViewModel: CompanyViewModel by viewModels {
        InjectorUtil.providerCompanyViewModelFactory()
    }
    private val shareViewModel: ShareViewModel by viewModels {
        InjectorUtil.providerShareViewModelFactory()
    }

    override fun bindAdapter(): BasePageAdapter<String> {
        return ResumeAdapter(
            requireContext(),
            userViewModel,
            propViewModel,
            companyViewModel,
            shareViewModel,
            isChatResume
        )
    }

    /**
     * "recommend" is a fixed argument. initResumeIds is passed as the same mutable list object,
     * not a copy.
     */
    override fun provideRepository(): BasePageRepository<String> {
        return ResumePageRepo(
            initResumeIds,
            initResumePageNo,
            cityId,
            cityName,
            "recommend",
            positionId,
            needLoadMore
        )
    }

    /**
     * Changes the list handed to ResumePageRepo in place, then calls refresh(). An empty newIds
     * leaves that list empty.
     */
    fun setResumeIds(newIds: List<String>) {
        initResumeIds.clear()
        initResumeIds.addAll(newIds)
        refresh()
    }


    //不需要下拉刷新
    override fun enabledRefresh(): Boolean {
        return false
    }

    override fun onPageSelected(data: String, position: Int) {
    }

    override fun subscribeUI(list: PagedList<String>) {
        super.subscribeUI(list)
        // Runs after super has handled the list. Because this runs on every new list, a refresh
        // also goes back to currentPosition rather than keeping the current page.
        scrollToPosition(currentPosition, false)
    }

    override fun getOrientation(): Int {
        return ViewPager2.ORIENTATION_HORIZONTAL
    }

    override fun getCacheSize(): Int {
        return 1
    }
}
