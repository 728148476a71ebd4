/*
 * Shows a paged list in a ViewPager2 with pull-to-refresh, while subclasses supply the repository,
 * adapter and item-click handling. The view model is built from provideRepository() the first time
 * it is used. Its pageData list goes to the adapter, and its repoStatus drives the refresh header
 * and the onPage* hooks. initializeUI reads views through view!!, so it must run after the
 * fragment's view exists.
 */
package com.xm.androidlv.architecture.mvvm.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xm.androidlv.R
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.architecture.mvvm.InjectorUtilExample
import com.xm.androidlv.architecture.mvvm.model.repository.BasePageRepository
import com.xm.androidlv.architecture.mvvm.viewmodels.BasePageViewModel
import com.xm.androidlv.databinding.FragmentBaseListPageBinding
import com.xm.androidlv.extentions.getResColor
import com.xm.androidlv.net.resource.Resource
import com.xm.androidlv.views.DefaultItemDecoration

/**
 * Description: The type Base page fragment.
 */
abstract class BaseListViewPagerFragment<T> : BaseFragment<T>() {

  /**
   * Set in bindLayout; only its root is used, and child views are still found by id through the
   * fragment's view.
   */
  private lateinit var viewBinding: FragmentBaseListPageBinding
  /**
   * Assigned in initializeUI; reading it earlier, for example in subscribeUI, throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var mAdapter: BasePageAdapter<T>

  override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): View {
    val view = DataBindingUtil.inflate<FragmentBaseListPageBinding>(
      inflater, R.layout.fragment_base_list_page, container, false
    )
    viewBinding = view
    return viewBinding.root
  }

  override fun initializeUI() {
    mAdapter = bindAdapter()
    mAdapter.onItemClick { data: T, position: Int -> onItemClick(data, position) }
    initViewPager()
    // Returning false from enabledRefresh() turns off the pull gesture, though the refresh
    // listener is still attached.
    view!!.findViewById<SmartRefreshLayout>(R.id.refresh).setEnableRefresh(enabledRefresh())
    view!!.findViewById<SmartRefreshLayout>(R.id.refresh)
      .setOnRefreshListener { viewModel.refresh() }
  }

  open fun initViewPager() {
    view!!.findViewById<ViewPager2>(R.id.pager).adapter = mAdapter
    view!!.findViewById<ViewPager2>(R.id.pager).addItemDecoration(getItemDecoration())
  }

  open fun getItemDecoration(): RecyclerView.ItemDecoration {
    return DefaultItemDecoration(
      context!!.getResColor(R.color.divider_color),
      0,
      0
    )
  }

  /**
   * 页面监听数据 这里会监听数据返回状态，初始化状态，刷新状态，和加载更多的状态
   */
  private fun observableUI() {
    // Both LiveData use the fragment as lifecycle owner, so callbacks stop while it is inactive.
    viewModel.repoStatus.observe(this) { subscribeStatus(it) }
    viewModel.pageData.observe(this) { subscribeUI(it) }
  }

  open fun subscribeUI(list: PagedList<T>) {
    mAdapter.submitList(list)
  }

  private fun subscribeStatus(status: Resource<Boolean>) {
    when (status) {
      is Resource.Success -> {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh()
        // A true flag means the page has items and false means empty; a null flag throws through
        // !!.
        if (status.data!!) {
          onPageLoaded()
        } else {
          onPageEmpty()
        }
      }
      is Resource.Loading -> { // 正在加载
        onPageLoading()
      }
      is Resource.Error -> { //加载错误
        // Success and Error both end the refresh animation started in onPageLoading.
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh()
        // The flag is true for an initial-load failure and false for a load-more failure, as
        // onPageError branches.
        onPageError(status.data!!)
      }
    }
  }

  open fun onPageEmpty() {
    Log.e("page", "empty")
  }

  open fun onPageError(data: Boolean) {
    if (data) {
      // 初始化错误
      Log.e("page", "init error")
    } else {
      // 加载更多错误
      Log.e("page", "loadmore error")
    }
  }

  open fun onPageLoading() {
    // 初始化正在加载
    view!!.findViewById<SmartRefreshLayout>(R.id.refresh).autoRefreshAnimationOnly()
  }

  open fun onPageLoaded() {
    // 加载成功
    Log.e("page", "loaded")
  }

  /**
   * Ignores the given observer and observes the view model's own status and page data instead.
   */
  override fun observableUI(observer: Observer<Resource<T>>) = observableUI()

  /**
   * Left empty because list updates arrive through subscribeUI(PagedList).
   */
  override fun subscribeUI(data: T) {}

  abstract fun provideRepository(): BasePageRepository<T>

  abstract fun bindAdapter(): BasePageAdapter<T>

  open fun enabledRefresh(): Boolean = true

  abstract fun onItemClick(data: T, position: Int)


  /**
   * Get view model with factory.
   */
  private val viewModel: BasePageViewModel<T> by viewModels {
    // The factory runs on first access of viewModel, so provideRepository() must be ready by then.
    InjectorUtilExample.providerPageViewModelFactory(provideRepository())
  }
}
