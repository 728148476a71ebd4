/*
 * Shows a paged list as full-screen pages in a ViewPager2, vertical by default, with
 * pull-to-refresh, and leaves the data source, adapter and page selection to subclasses. After
 * bindLayout inflates the layout, initializeUI builds the adapter, lets a subclass fill the title
 * container, and wires the pager and the refresh control. observableUI then subscribes to the view
 * model's status and paged data. New lists go straight to the adapter, and status updates drive
 * the refresh animation and the overridable onPage hooks.
 */
package com.ralvinia.quavorio.refactory.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.databinding.FragmentBaseListPageBinding
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository
import com.ralvinia.quavorio.refactory.viewmodels.BasePageViewModel
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.architecture.mvvm.ui.BaseFragment
import com.xm.androidlv.extentions.getResColor
import com.xm.androidlv.net.resource.Resource
import com.xm.androidlv.views.DefaultItemDecoration
import kotlinx.android.synthetic.main.fragment_base_list_page.*

abstract class BaseListViewPagerFragment<T> : BaseFragment<T>() {
    private lateinit var viewBinding: FragmentBaseListPageBinding
    lateinit var mPagerRecyclerView: RecyclerView
    lateinit var mAdapter: BasePageAdapter<T>
    // Created lazily on first access, so provideRepository runs only then, and the factory gets
    // whatever repository the subclass returns.
    private val viewModel: BasePageViewModel<T> by viewModels {
        InjectorUtil.providerPageViewModelFactory(provideRepository())
    }

    abstract fun provideRepository(): BasePageRepository<T>
    abstract fun bindAdapter(): BasePageAdapter<T>
    abstract fun onPageSelected(data: T, position: Int)

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        viewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_base_list_page, container, false)
        return viewBinding.root
    }

    override fun initializeUI() {
        // Must be set before initViewPager, which attaches it to the pager and reads items from it
        // in the selection callback.
        mAdapter = bindAdapter()
        initTitleContainer(viewBinding.titleContainer)
        initViewPager()
        refresh.setEnableRefresh(enabledRefresh())
        refresh.setOnRefreshListener {
            refresh()
        }
    }

    open fun initTitleContainer(titleContainer: FrameLayout) {}

    open fun enabledRefresh() = true

    open fun initViewPager() {
        // Depends on ViewPager2 holding its RecyclerView as the first child; the cast throws if it
        // does not.
        mPagerRecyclerView = pager.getChildAt(0) as RecyclerView
        pager.adapter = mAdapter
        pager.orientation = getOrientation()
        pager.offscreenPageLimit = getCacheSize()
        pager.addItemDecoration(getItemDecoration())
        pager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    this@BaseListViewPagerFragment.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    this@BaseListViewPagerFragment.onPageScrollStateChanged(state)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Looks up the item at the selected index in the adapter and passes it to the
                    // subclass's abstract two-argument onPageSelected.
                    onPageSelected(mAdapter.getDataItem(position), position)
                }
            }
        )
    }

    open fun getItemDecoration(): RecyclerView.ItemDecoration =
        DefaultItemDecoration(context!!.getResColor(R.color.divider_color), 0, 0)

    open fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    open fun onPageScrollStateChanged(state: Int) {}

    open fun getOrientation() = ViewPager2.ORIENTATION_VERTICAL

    // -1 matches ViewPager2's default offscreen limit, so only the inner RecyclerView's own
    // caching applies.
    open fun getCacheSize() = -1

    // The observer argument is not used; subscriptions go through the private overload below.
    override fun observableUI(observer: Observer<Resource<T>>) {
        return observableUI()
    }

    private fun observableUI() {
        // Both observers use the fragment as lifecycle owner, so updates stop when it is
        // destroyed.
        viewModel.repoStatus.observe(this@BaseListViewPagerFragment, Observer {
            subscribeStatus(it)
        })
        viewModel.pageData.observe(this@BaseListViewPagerFragment, Observer {
            subscribeUI(it)
        })
    }

    open fun subscribeUI(list: PagedList<T>) {
        mAdapter.submitList(list)
        // After submitList, this rebinds every visible page, not only the changed items.
        mAdapter.notifyDataSetChanged()
    }

    override fun subscribeUI(data: T) {}

    // On Success the flag selects onPageLoaded (true) or onPageEmpty (false). On Error it tells an
    // initial load (true) from a load-more failure (false), as onPageError logs. Both end the
    // refresh, and Loading starts its animation. A null data throws on the !! check.
    private fun subscribeStatus(status: Resource<Boolean>) {
        if (status is Resource.Success) {
            refresh.finishRefresh()
            if (status.data!!) {
                onPageLoaded()
            } else {
                onPageEmpty()
            }
        } else if (status is Resource.Loading) {
            onPageLoading()
        } else if (status is Resource.Error) {
            refresh.finishRefresh()
            onPageError(status.data!!)
        }
    }

    open fun onPageEmpty() {
        Log.e("page", "empty")
    }

    open fun onPageError(data: Boolean) {
        if (data) Log.e("page", "init error")
        else Log.e("page", "loadmore error")
    }

    open fun onPageLoading() {
        refresh.autoRefreshAnimationOnly()
    }

    open fun onPageLoaded() {
        Log.e("page", "loaded")
    }

    // Called by the pull-to-refresh listener, and open to subclasses for reloading on demand.
    fun refresh() = viewModel.refresh()
    // smooth defaults to false, so the pager jumps without animating.
    fun scrollToPosition(position: Int, smooth: Boolean = false) =
        pager.setCurrentItem(position, smooth)
}
