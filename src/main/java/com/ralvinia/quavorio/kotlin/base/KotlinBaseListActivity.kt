/*
 * Base screen for a paged list, where subclasses supply the adapter, the data Observable, the
 * title and the empty text. The presenter is attached in onCreate and detached in onDestroy.
 * Pull-to-refresh resets pageNo to 1 and sets the presenter state to REFRESH. Scrolling to the
 * last item while the adapter still has more increments pageNo and sets LOADMORE. Both paths then
 * call request(), which passes the subclass Observable to the presenter. The presenter reports
 * back through startLoading, showList and endLoading, which fill the adapter, stop paging and
 * switch the status view between empty and content.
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

/**
 * 集中处理列表的Activity的请求逻辑
 */
@Deprecated("使用 kotlinBaseListFragment")
abstract class KotlinBaseListActivity<T> : KotlinBaseActivity(), BaseListContract.View<T> {

    /**
     * Built by getPresenter() on first access, which is the attachView call in onCreate, so
     * subclasses swap the presenter by overriding getPresenter().
     */
    open val mPresenter: BaseListPresenter<T> by lazy { getPresenter() }
    /**
     * Built by getAdapter() on first access; initView configures header and footer on this same
     * instance before it is set on the RecyclerView.
     */
    val mAdapter: BaseAdapter<T> by lazy { getAdapter() }
    //拉取的页码
    var pageNo = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        // Attached before super.onCreate, so the presenter already has its view when the base
        // class creation code runs.
        mPresenter.attachView(this)
        super.onCreate(savedInstanceState)
    }//判断RecyclerView 是否滑到底部

    /**
     * Only reacts when scrolling comes to rest, so a fling triggers at most one bottom check.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    val list = findViewById<RecyclerView>(R.id.list)
                    val layoutManager = list.getLayoutManager();//判断是否滚动到底部
                    var lastPosition = 0
                    if (layoutManager is StaggeredGridLayoutManager) {
                        // A staggered grid reports one last visible position per span; the largest
                        // one is the bottom.
                        val  h = IntArray(layoutManager.spanCount)
                        //得到最后一个数据的位置
                        layoutManager.findLastVisibleItemPositions(h)
                        // For example, with two spans reporting [18, 19], lastPosition becomes 19.
                        lastPosition = finMax(h)
                    } else if (layoutManager is LinearLayoutManager) {
                        // Any other layout manager leaves lastPosition at 0.
                        lastPosition = layoutManager.findLastVisibleItemPosition()
                    }
                    if (mAdapter.isHasMore()) {//判断是否滑动到底部
                        if (layoutManager == null) throw  NullPointerException()//如果UI数据总数-1 ==  lastVisibleItemPosition 说明滑动到底部了,开始下拉加载更多数据
                        // For example, with 20 items including the footer, the last index is 19,
                        // so loading starts when position 19 is visible.
                        if (lastPosition == layoutManager.getItemCount() - 1) {//防止重复请求
                            // Load-more only starts while the presenter is IDLE. Setting LOADMORE
                            // before request() blocks another page request until the presenter
                            // changes the state.
                            var loadeState = mPresenter.mState==BaseListContract.View.LoadState.IDLE
                            yes(loadeState){
                                pageNo++
                                mPresenter.mState = BaseListContract.View.LoadState.LOADMORE
                                request();

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the largest entry. It reads arr[0], so it needs at least one element.
     */
    internal fun finMax(arr: IntArray): Int {
        var max = arr[0]
        for (item in arr) {
            if (item > max) {
                max = item
            }
        }
        return max
    }

    override fun bindLayoutId(): Int {
        return R.layout.activity_base_list
    }

    override fun initView() {
        super.initView()
        navigationView?.also {
            it.setTextTitle(getNavigationTitle())
        }
        initEmptyLayout()
        val list = findViewById<RecyclerView>(R.id.list)
        initRecycler(list)
        // The footer is always on, while the header is added only when needHeader() is true;
        // getHeaderView() supplies its layout.
        mAdapter.needFooter = true
        mAdapter.needHeader = needHeader()
        mAdapter.footerResId = R.layout.layout_base_footer
        if (needHeader()) {
            mAdapter.headerResId = getHeaderView();
        }
        findViewById<RecyclerView>(R.id.list).addOnScrollListener(onScrollListener)
        // Subclasses returning false from needRefresh() disable the pull gesture, but the listener
        // below is still set.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setEnabled(needRefresh())
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setColorSchemeResources(R.color.main_color)
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            // Refresh restarts from page 1 and marks REFRESH, so showList replaces the data
            // instead of appending.
            pageNo = 1
            mPresenter.mState = BaseListContract.View.LoadState.REFRESH
            request()
        }
    }

    override fun initListener() {
        super.initListener()
        // Forwards adapter clicks to the abstract onItemClick with the position the adapter
        // passes.
        mAdapter.setItemClickListener(object : BaseAdapter.ItemClickLintener<T> {
            override fun onItemClick(data: T, filtPosition: Int) {
                this@KotlinBaseListActivity.onItemClick(data, filtPosition)
            }
        })
    }

    abstract fun onItemClick(data: T, position: Int)

    abstract fun getNavigationTitle() : String

    private fun initEmptyLayout() {
        findViewById<MultipleStatusView>(R.id.statusView).setEmptyMsg(emptyMsg())
    }

    abstract fun emptyMsg(): String

    open fun initRecycler(recyclerView: RecyclerView) {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@KotlinBaseListActivity)
            getRecyclerItemDecoration()?.let { addItemDecoration(it) }
            adapter = mAdapter
        }
    }

    override fun request() {
        // doBeforeRequest runs on every call; a null Observable then skips the presenter entirely.
        doBeforeRequest();
        getDataObservable()?.run {
            mPresenter.getList(this)
        }

    }

    abstract fun getDataObservable(): Observable<BaseResponseList<T>>?

    open fun doBeforeRequest(){

    }

    override fun getHeaderView(): Int {
        return 0
    }

    open fun needHeader(): Boolean {
        return false
    }

    open fun needRefresh() = true

    /**
     * LOADMORE appends; REFRESH and any other state replace the adapter data.
     */
    override fun showList(list: List<T>, state: BaseListContract.View.LoadState) {
        when (state) {
            BaseListContract.View.LoadState.REFRESH ->
                mAdapter.setData(list)
            BaseListContract.View.LoadState.LOADMORE ->
                mAdapter.addData(list)
            else -> mAdapter.setData(list)

        }
        // A short page ends paging, for example 7 items against the default 10. This method never
        // turns hasMore back on; startLoading does that.
        if (list.size < getOnePageItemCount()) {
            mAdapter.hasMore(false)
        }
    }

    abstract fun getAdapter(): BaseAdapter<T>
    open fun getPresenter()=BaseListPresenter<T>()

    /**
     * Default divider is 10 by 10 dp in the light grey color below.
     */
    open fun getRecyclerItemDecoration(
    ): RecyclerView.ItemDecoration? =   getRecyclerItemDecoration(10,10)

    open fun getRecyclerItemDecoration(
        width:Int,height:Int
    ): RecyclerView.ItemDecoration= getRecyclerItemDecoration(Color.parseColor("#F2F2F2"),width,height)

    open fun getRecyclerItemDecoration(color: Int,width: Int,height: Int): RecyclerView.ItemDecoration {
        // Sizes go through dp2px, and the adapter's header and footer view types are passed along
        // with them.
        return  DefaultItemDecoration(color,
                dp2px(width),
                dp2px(height),
                BaseAdapter.ViewType.HEADER.type,
                BaseAdapter.ViewType.FOOTER.type
                )
    }

    override fun <R> showHeaderView(headInfo: R) {
        // The generic header value is handed to the adapter as Any.
        mAdapter.setHeaderData(headInfo as Any)
    }


    /**
     * 显示状态
     */
    override fun startLoading() {
        // REFRESH and LOADMORE re-enable hasMore before the request; any other state, such as the
        // first load, shows the swipe spinner instead.
        when (mPresenter.mState) {
            BaseListContract.View.LoadState.REFRESH -> mAdapter.hasMore(true)
            BaseListContract.View.LoadState.LOADMORE -> mAdapter.hasMore(true)
            else -> {
                findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(true)
            }
        }
    }

    /**
     * 显示完成
     */
    override fun endLoading(viewStatus:IBaseView.ViewStatus,viewMsg:String,requestCode:Int) {
        // The spinner is cleared on every outcome, and a failed request stops further load-more
        // attempts.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(false)
        if (viewStatus != IBaseView.ViewStatus.Success) {
            mAdapter.hasMore(false)
        }//如果数据是空的 且没有Header,请求之后显示数据为空
        // Empty is shown only when the adapter holds no items and there is no header, so a
        // header-only screen still shows content.
        yes (mAdapter.getDataSize() == 0 && !needHeader()
                ){
            findViewById<MultipleStatusView>(R.id.statusView).showEmpty();
        }no{
            findViewById<MultipleStatusView>(R.id.statusView).showContent();
        }
    }

    /**
     * 一页的数据量
     *
     * @return
     */
    open fun getOnePageItemCount(): Int {
        // Page size that showList compares against to decide whether more pages exist.
        return 10
    }

    override fun bindContext(): Context = this

    override  fun onDestroy() {
        super.onDestroy()
        // Detached after super.onDestroy, so the presenter keeps its view until base teardown
        // finishes.
        mPresenter.detachView()
    }


}
