/*
 * Builds a pull-to-refresh list in code and connects it to a view model made from the subclass's
 * repository. repoStatus ends the refresh animation and calls the loaded, empty or error hooks.
 * pageData hands each PagedList to the adapter. initializeUI uses the views and fields that
 * bindLayout creates, so bindLayout must run first. Subclasses supply the repository and the
 * adapter, and may override the hooks.
 */
package com.ralvinia.quavorio.refactory.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository
import com.ralvinia.quavorio.refactory.viewmodels.BasePageViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.extentions.getResColor
import com.xm.androidlv.net.resource.Resource
import com.xm.androidlv.views.DefaultItemDecoration

/**
 * A paged vertical list under pull-to-refresh. The repository provides the pages, the adapter
 * draws them (with an optional header fed by provideHeaderRepository).
 */
abstract class BasePageFragment<T> : DpBaseFragment<T>() {
    lateinit var mAdapter: BasePageAdapter<T>
    lateinit var mRecyclerView: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout

    /**
     * The factory runs only when the view model is first created, so a view model that is kept
     * keeps the repository it was built with.
     */
    private val pageViewModel: BasePageViewModel<T> by viewModels {
        InjectorUtil.providerPageViewModelFactory(provideRepository())
    }

    abstract fun provideRepository(): BasePageRepository<T>
    abstract fun bindAdapter(): BasePageAdapter<T>
    open fun onItemClick(data: T, position: Int) {}

    /** Lets the page observe the data of the list's header; what reaches observer is shown there. */
    open fun provideHeaderRepository(observer: Observer<Resource<Any?>>) {}

    open fun enabledRefresh() = true

    open fun getItemDecoration(): RecyclerView.ItemDecoration =
        DefaultItemDecoration(requireContext().getResColor(R.color.divider_color), 0, 0)

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        // There is no layout resource: the list and its refresh wrapper are built here and
        // returned as the fragment's view.
        mRecyclerView = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context) }
        refreshLayout = SmartRefreshLayout(inflater.context)
        refreshLayout.setRefreshContent(mRecyclerView)
        return refreshLayout
    }

    override fun initializeUI() {
        mAdapter = bindAdapter()
        mAdapter.onItemClick { data: T, position: Int -> onItemClick(data, position) }
        mRecyclerView.adapter = mAdapter
        mRecyclerView.addItemDecoration(getItemDecoration())
        refreshLayout.setEnableRefresh(enabledRefresh())
        // Only pull-to-refresh is enabled. The refresh layout's load-more gesture is turned off.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { doRefresh() }
        // Only Success reaches the header. Loading and Error replies leave the header as it was.
        provideHeaderRepository(Observer { if (it is Resource.Success) mAdapter.setHeaderData(it.data) })
    }

    override fun observableUI(observer: Observer<Resource<T>>) {
        // Status is observed before data. Both calls use the fragment itself as the lifecycle
        // owner.
        pageViewModel.repoStatus.observe(this, Observer { subscribeStatus(it) })
        pageViewModel.pageData.observe(this, Observer { subscribeUI(it) })
    }

    open fun subscribeUI(list: PagedList<T>) {
        mAdapter.submitList(list)
    }

    private fun subscribeStatus(status: Resource<Boolean>) {
        when (status) {
            is Resource.Success -> {
                refreshLayout.finishRefresh()
                // Success(true) means a page with items. Success(false), or a null value, is
                // treated as an empty list.
                if (status.data == true) onPageLoaded() else onPageEmpty()
            }
            is Resource.Loading -> onPageLoading()
            is Resource.Error -> {
                // Ends the refresh as failed. A true data value marks a failed first page.
                refreshLayout.finishRefresh(false)
                onPageError(status.data == true)
            }
        }
    }

    open fun onPageLoading() {}

    open fun onPageLoaded() {}

    open fun onPageEmpty() {
        Log.i("page", "empty")
    }

    /** isInit is true when the first page failed, false when a later page did. */
    open fun onPageError(isInit: Boolean) {
        Log.e("page", if (isInit) "init error" else "loadmore error")
    }

    fun getViewModel(): BasePageViewModel<T> = pageViewModel

    /** Loads the list again from its first page. */
    fun doRefresh() = pageViewModel.refresh()
}
