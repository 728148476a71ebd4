/*
 * Shows a swipeable pager of job entries, each an Array<String>, and opens it at a chosen job. The
 * base pager class calls the overrides: bindAdapter builds a JobPagerAdapter that gets three
 * fragment-scoped view models, and provideRepository builds a JobDetailPageRepo from the
 * constructor values. subscribeUI jumps to currentPosition once a list arrives. setJobs rewrites
 * the constructor list in place and then calls refresh.
 */
package com.ralvinia.quavorio.refactory.ui.user

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.viewModels
import androidx.paging.PagedList

import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.adapter.JobPagerAdapter
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository
import com.ralvinia.quavorio.refactory.model.repository.JobDetailPageRepo
import com.ralvinia.quavorio.refactory.ui.BaseListViewPagerFragment
import com.ralvinia.quavorio.refactory.viewmodels.JobViewModel
import com.ralvinia.quavorio.refactory.viewmodels.PropViewModel
import com.ralvinia.quavorio.refactory.viewmodels.ShareViewModel
import com.xm.androidlv.adapter.BasePageAdapter
import com.peldavik.base.util.StatusBarUtil

class JobDetailPagerFragment(
        private val initJobs: MutableList<Array<String>>,
        private val needLoadMore: Boolean = true,
        private val from: String = "job",
        private val initJobPageNo: Int = 1,
        private val cityId: String = "",
        private val cityName: String = "",
        private val positionId: String = "",
        private val currentPosition: Int = 0
) : BaseListViewPagerFragment<Array<String>>() {
    /**
     * Created lazily on first access from InjectorUtil factories and scoped to this fragment;
     * bindAdapter is where they are first read.
     */
    private val jobViewModel: JobViewModel by viewModels { InjectorUtil.providerJobViewModelFactory() }
    private val propViewModel: PropViewModel by viewModels { InjectorUtil.providerPropViewModelFactory() }
    private val shareViewModel: ShareViewModel by viewModels { InjectorUtil.providerShareViewModelFactory() }

    /**
     * Adds a strip as tall as the status bar and as wide as the container, filled with main_color,
     * so the pages start below the status bar.
     */
    override fun initTitleContainer(titleContainer: FrameLayout) {
        super.initTitleContainer(titleContainer)
        titleContainer.visibility = View.VISIBLE
        val view = View(requireContext())
        view.setBackgroundResource(R.color.main_color)
        titleContainer.addView(view, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                StatusBarUtil.getStatusBarHeight(requireContext())))
    }

    override fun bindAdapter(): BasePageAdapter<Array<String>> {
        return JobPagerAdapter(requireContext(), from, jobViewModel, propViewModel, shareViewModel)
    }

    override fun provideRepository(): BasePageRepository<Array<String>> {
        // The fifth argument is always the literal "near"; every other value comes unchanged from
        // the constructor.
        return JobDetailPageRepo(initJobs,
                initJobPageNo,
                cityId,
                cityName,
                "near",
                positionId,
                needLoadMore)
    }

    // Horizontal paging
    override fun getOrientation() = 0

    /**
     * Empties and refills the same list object given to the repository, so the caller's list
     * changes too.
     */
    fun setJobs(newIds: MutableList<Array<String>>) {
        initJobs.clear()
        initJobs.addAll(newIds)
        refresh()
    }

    override fun onPageSelected(data: Array<String>, position: Int) {

    }

    /**
     * Runs after the base class has handled the list, so the pager opens on currentPosition
     * instead of the first job.
     */
    override fun subscribeUI(list: PagedList<Array<String>>) {
        super.subscribeUI(list)
        scrollToPosition(currentPosition, false)
    }


    override fun enabledRefresh() = false
}
