/*
 * Base list screen that pages data into a RecyclerView through a BaseListPresenter. lazyLoad asks
 * the subclass for a request Observable and hands it to the presenter, and the View callbacks
 * startLoading, showList and endLoading update the adapter and status views. pageNo and the
 * presenter's mState hold the shared paging state. A swipe refresh resets pageNo to 1 with state
 * REFRESH, while scrolling to the last item at idle increments pageNo with state LOADMORE.
 * Subclasses supply the adapter, the Observable, the empty message and item clicks, and may
 * override the header, refresh and decoration hooks.
 */
package com.ralvinia.quavorio.kotlin.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.extentions.dp2px
import com.ralvinia.quavorio.kotlin.extentions.no
import com.ralvinia.quavorio.kotlin.extentions.yes
import com.ralvinia.quavorio.kotlin.mvp.contract.BaseListContract
import com.ralvinia.quavorio.kotlin.mvp.presenter.BaseListPresenter
import com.ralvinia.quavorio.kotlin.net.response.BaseResponseList
import com.ralvinia.quavorio.kotlin.ui.view.MultipleStatusView
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration
import io.reactivex.Observable

abstract class KotlinBaseListFragment<T> : KotlinBaseFragment(), BaseListContract.View<T> {

    /**
     * Lazy, so a subclass override of getPresenter is used. It is attached in onCreate and again
     * in initView for each new view, and detached in onDestroyView.
     */
    open val mPresenter by lazy { getPresenter() }

    /**
     * Built lazily from the subclass's getAdapter on first use, and the same adapter instance is
     * kept when the view is recreated.
     */
    val mAdapter by lazy { getAdapter() }

    /**
     * Current page, starting at 1; reset by swipe refresh and incremented before each load-more
     * request.
     */
    var pageNo = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter.attachView(this)
    }

    open fun getPresenter(): BaseListPresenter<T> {
        return BaseListPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.base_layout_list
    }

    override fun initView() {

        mPresenter.attachView(this)

        initEmptyLayout()

        val recycler: RecyclerView = requireView().findViewById(R.id.list)

        initRecycler(recycler)

        // The footer is always enabled; the header layout id is set only when needHeader is true.
        mAdapter.apply {
            needFooter = true
            needHeader = needHeader()
            footerResId = R.layout.layout_base_footer
            needHeader().yes {
                headerResId = getHeaderView()
            }
        }

        requireView().findViewById<RecyclerView>(R.id.list).addOnScrollListener(onScrollListener)

        //初始化SwipeRefreshLayout
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).apply {
            isEnabled = needRefresh()
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setColorSchemeResources(R.color.main_color)

        // Refresh restarts paging: page 1 and the REFRESH state make showList replace the adapter
        // data instead of appending.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            pageNo = 1
            mPresenter.mState = BaseListContract.View.LoadState.REFRESH
            lazyLoad()
        }
    }

    override fun initListener() {
        super.initListener()
        mAdapter.setItemClickListener(object : BaseAdapter.ItemClickLintener<T> {
            override fun onItemClick(data: T, filtPosition: Int) {
                this@KotlinBaseListFragment.onItemClick(data, filtPosition)
            }
        })
    }

    abstract fun onItemClick(data: T, position: Int)

    private fun initEmptyLayout() {
        requireView().findViewById<MultipleStatusView>(R.id.statusView).setEmptyMsg(emptyMsg())
    }

    open fun initRecycler(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        getRecyclerItemDecoration()?.let { recyclerView.addItemDecoration(it) }
        recyclerView.adapter = mAdapter
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Checking only once scrolling settles avoids starting a request on every scroll
            // frame.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val recycler = requireView().findViewById<RecyclerView>(R.id.list)
            val layoutManager = recycler.layoutManager
            // For a staggered grid the last visible position is the largest of the per-span
            // positions; other layout managers yield 0, which matches itemCount - 1 only for a
            // one-item list.
            var lastPosition = if (layoutManager is StaggeredGridLayoutManager) {
                val into = IntArray(layoutManager.spanCount)
                layoutManager.findLastVisibleItemPositions(into)
                finMax(into)
            } else if (layoutManager is LinearLayoutManager) {
                layoutManager.findLastVisibleItemPosition()
            } else 0

            // Loads the next page only when the final adapter position, footer included, is
            // visible and the presenter state is IDLE; e.g. 10 items plus a footer give itemCount
            // 11, so last position 10 starts page 2.
            if (mAdapter.isHasMore() && lastPosition == layoutManager?.itemCount!! - 1) {
                (mPresenter.mState == BaseListContract.View.LoadState.IDLE).yes {
                    pageNo++
                    mPresenter.mState = BaseListContract.View.LoadState.LOADMORE
                    lazyLoad()
                }
            }
        }

    }


    /**
     * Reads arr[0] first, so the array must be non-empty; the caller sizes it by spanCount.
     */
    fun finMax(arr: IntArray): Int {
        var max = arr[0]
        arr.forEach {
            if (it > max) {
                max = it
            }
        }
        return max
    }

    /**
     * A null Observable from the subclass skips the request, but doBeforeRequest still runs.
     */
    override fun lazyLoad() {
        doBeforeRequest()
        getDataObservable()?.let { mPresenter.getList(it) }
    }

    open fun doBeforeRequest() {}

    override fun showList(list: List<T>, state: BaseListContract.View.LoadState) {
        (list.size < getOnePageItemCount()).yes {
            mAdapter.hasMore(false)
        }
        when (state) {
            BaseListContract.View.LoadState.REFRESH -> mAdapter.setData(list)
            BaseListContract.View.LoadState.LOADMORE -> mAdapter.addData(list)
            else -> mAdapter.setData(list)
        }
    }

    override fun <R : Any?> showHeaderView(headInfo: R) {
        mAdapter.setHeaderData(headInfo as Any)
    }

    abstract fun getDataObservable(): Observable<BaseResponseList<T>>?

    abstract fun getAdapter(): BaseAdapter<T>

    abstract fun emptyMsg(): String?


    open fun getOnePageItemCount(): Int {
        return 10
    }

    override fun startLoading() {
        // Paging loads turn hasMore back on before the response arrives; any other state, such as
        // the first load, shows the refresh spinner instead.
        when (mPresenter.mState) {
            BaseListContract.View.LoadState.REFRESH -> {
                mAdapter.hasMore(true)
            }
            BaseListContract.View.LoadState.LOADMORE -> {
                mAdapter.hasMore(true)
            }
            else -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
            }
        }
    }

    override fun endLoading(viewStatus: IBaseView.ViewStatus, viewMsg: String, requestCode: Int) {
        // A failed request turns hasMore off, so scrolling to the end will not load again until a
        // refresh turns it back on in startLoading.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        /*是否已经走到最后一页的判断在于网络状态*/
        (viewStatus != IBaseView.ViewStatus.Success).yes {
            mAdapter.hasMore(false)
        }
        /*空布局*/
        (mAdapter.getDataSize() == 0 && !needHeader()).yes {
            // The empty view appears only when the adapter holds no data and no header is used; a
            // list with a header always shows content.
            requireView().findViewById<MultipleStatusView>(R.id.statusView).showEmpty()
        }.no {
            requireView().findViewById<MultipleStatusView>(R.id.statusView).showContent()
        }
    }

    override fun getHeaderView(): Int = 0

    open fun needHeader(): Boolean = false

    open fun needRefresh(): Boolean = true

    /**
     * The default divider is 10dp by 10dp in #F2F2F2; the overloads below convert dp to px.
     */
    open fun getRecyclerItemDecoration(): RecyclerView.ItemDecoration? = getRecyclerItemDecoration(10, 10)

    fun getRecyclerItemDecoration(width: Int, height: Int): RecyclerView.ItemDecoration =
            getRecyclerItemDecoration(Color.parseColor("#F2F2F2"), width, height)

    fun getRecyclerItemDecoration(color: Int, width: Int, height: Int): RecyclerView.ItemDecoration =
            DefaultItemDecoration(color, width.dp2px(),
                    height.dp2px(), BaseAdapter.ViewType.HEADER.type, BaseAdapter.ViewType.FOOTER.type)

    /**
     * Throws if the fragment is not attached to a context.
     */
    override fun bindContext(): Context = context!!

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches along with the view; initView attaches the presenter again when a new view is
        // created.
        mPresenter.detachView()
    }
}
