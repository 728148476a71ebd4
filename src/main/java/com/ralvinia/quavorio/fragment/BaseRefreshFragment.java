/*
 * Base fragment for a paged list screen with pull-to-refresh and load-more. onCreateView builds
 * and wires the view once, then calls refresh. refresh resets pageNo to 1, and doRequest
 * subscribes to the subclass's getDataList Observable after disposing any earlier subscription.
 * Each response first clears the loading state. Then setDataStatus advances pageNo and the footer
 * state, and showData either replaces the adapter data and picks the list or empty layout, or
 * appends the page. Subclasses supply the adapter, the Observable for the current page, the page
 * size and the empty-screen texts and action; failures go to showErrorLayout.
 */
package com.ralvinia.quavorio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.BaseAdapter;
import com.ralvinia.quavorio.view.DefaultItemDecoration;
import com.peldavik.base.ui.view.loadmore.LoadMoreDefaultFooterView;
import com.peldavik.base.ui.view.loadmore.LoadMoreListViewContainer;
import com.peldavik.base.ui.view.loadmore.LoadMoreUIHandler;
import com.peldavik.base.ui.view.loadmore.PullToRefreshHeaderView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 列表类页面的基类
 *
 * @param <T> bean对象
 */
public abstract class BaseRefreshFragment<T> extends Fragment implements BaseAdapter.onItemClickListener<T>, AdapterView.OnItemLongClickListener {
    private LinearLayout loading_layout;
    private TextView mTv_msg, mTv_msg_remind;
    protected TextView mTv_Retry;
    protected View emptyLayout;
    protected RecyclerView mListView;
    protected PtrFrameLayout mRefreshLayout;
    protected LoadMoreListViewContainer mLoadMoreContainer;
    protected BaseAdapter<T> adapter;
    private View mRootView;
    /**
     * Page the next request is for, starting at 1; refresh resets it and setDataStatus raises it
     * after a full page.
     */
    protected int pageNo = 1;
    private ImageView iconEmpty;
    /**
     * Subscription of the request in flight; it is replaced on each doRequest and disposed in
     * onDestroy.
     */
    private Disposable mDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreation, so initView and the first refresh run only
        // the first time; later calls return the same view.
        if (mRootView == null) {
            int id = getLayoutId();
            // A non-zero id from getLayoutId selects the subclass layout, which must hold the same
            // ids that initView and initEmptyLayout look up.
            if (id != 0) {
                mRootView = inflater.inflate(id,null);
            } else {
                mRootView = inflater.inflate(R.layout.refresh_list_layout, null);
            }
            initView(mRootView);
            refresh();
        }
        return mRootView;
    }

    /**
     * Returning 0 selects the default refresh_list_layout.
     */
    protected int getLayoutId() {
        return 0;
    }

    protected void initView(View view) {
        initLoadingLayout();
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        emptyLayout = view.findViewById(R.id.empty_layout);
        initEmptyLayout(view);
        PullToRefreshHeaderView header = new PullToRefreshHeaderView(getActivity());
        mRefreshLayout.setHeaderView(header);
        mRefreshLayout.addPtrUIHandler(header);
        mRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                            // A pull starts only when the subclass allows it and the list is
                            // scrolled to its top; mListView is read at pull time, after it is
                            // assigned below.
                            return BaseRefreshFragment.this.canRefresh()
                                    && PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull goes through refresh, so pageNo becomes 1 and the response replaces the
                // list.
                refresh();
            }
        });
        mListView = mRefreshLayout.findViewById(R.id.list_view);
        initRecyclerView(mListView);
        getHeaderView();
        adapter = getDataAdapter();
        mListView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        // The adapter starts in load state LOADING, the same state set before every load-more request.
        adapter.setLoadState(BaseAdapter.LOADING);
        mLoadMoreContainer = mRefreshLayout.findViewById(R.id.load_more_container);
        mLoadMoreContainer.useDefaultFooter();
        View footerView = getFooterView();
        // A null from getFooterView falls back to the default footer. The resulting view is cast
        // to LoadMoreUIHandler below, so an override must return a view implementing it or a
        // ClassCastException follows. With showFooter false the view still gets UI callbacks but
        // is not attached.
        if (footerView == null){
            footerView =new LoadMoreDefaultFooterView(getContext());
        }
        footerView.setVisibility(View.GONE);
        if (showFooter())
            mLoadMoreContainer.setLoadMoreView(footerView);
        mLoadMoreContainer.setLoadMoreUIHandler((LoadMoreUIHandler)footerView);
        // Reaching the end requests the page held in pageNo, which setDataStatus has already
        // advanced.
        mLoadMoreContainer.setLoadMoreHandler((container) -> {
                adapter.setLoadState(BaseAdapter.LOADING);
                doRequest();
        });
    }


    protected boolean showFooter(){
        return true;
    }
    /**
     * The default is a vertical linear list with dividers; subclasses may override it for another
     * layout manager.
     */
    public void initRecyclerView(RecyclerView view) {
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        view.addItemDecoration(new DefaultItemDecoration());
    }

    private void initLoadingLayout() {
    }

    /**
     * showEmptyLayout and showErrorLayout use these widgets, so an overriding layout must contain
     * these ids.
     */
    protected void initEmptyLayout(View rootView) {
        mTv_msg = rootView.findViewById(R.id.mtv_msg);
        mTv_msg_remind = rootView.findViewById(R.id.mtv__msg_remind);
        mTv_Retry = rootView.findViewById(R.id.mtv_retry);
        iconEmpty = rootView.findViewById(R.id.icon_empty);
    }

    protected View getHeaderView() {
        return null;
    }

    protected View getFooterView() {
        return new LoadMoreDefaultFooterView(getContext());
    }

    protected abstract boolean canRefresh();

    protected abstract BaseAdapter<T> getDataAdapter();

    /**
     * Must return the request for the current pageNo; returning null makes doRequest show the
     * error layout without sending anything.
     */
    protected abstract Observable<List<T>> getDataList();

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Disposing keeps a pending response from touching views after destruction.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 下拉刷新
     */
    public void refresh() {
        pageNo = 1;
        doRequest();
    }

    /**
     * 获取数据
     */
    protected void doRequest() {
        // isRefresh is captured before the request because setDataStatus may raise pageNo before
        // showData runs. For example, a first page of 20 items with a page size of 20 sets pageNo
        // to 2, yet showData still receives isRefresh true.
        final boolean isRefresh = pageNo == 1;
        if (getDataList() == null) {
            showErrorLayout(true);
            return;
        }
        // The loading state is cleared and the page status updated before showData. On error, only
        // a refresh switches to the error layout; a failed load-more is reported in the footer.
        if (mDisposable != null) {
            // Disposing the earlier subscription keeps a stale page from arriving after the new
            // one, such as a load-more started before a pull-to-refresh.
            mDisposable.dispose();
        }
        // Results are observed on the main thread because every callback changes views.
        mDisposable = getDataList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(datas -> hideLoadingLayout())
                .doOnNext(datas -> setDataStatus(datas.size()))
                .subscribe(
                        datas -> {
                            showData(datas, isRefresh);
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            showErrorLayout(isRefresh);
                        }
                );
    }

    protected void showData(List<T> datas, boolean isRefresh) {
        if (isRefresh) {
            // setData runs even for an empty result, so an empty refresh clears the old rows
            // before the empty layout shows.
            adapter.setData(datas);
            if (datas == null || datas.isEmpty()) {
                showEmptyLayout();
            } else {
                showDataLayout();
            }
        } else {
            // A load-more page is appended. An empty page adds nothing, and setDataStatus has
            // already marked the end.
            showDataLayout();
            adapter.addData(datas);
        }
    }

    protected void showDataLayout() {
        mListView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
        emptyLayout.setVisibility(View.GONE);
    }

    // 设置状态，并且pageNo+1
    protected void setDataStatus(int num) {
        // With a page size of 20, 20 items mean more pages, so pageNo++ and state LOADING. 7 items mean
        // the last page, so pageNo stays and the state is LOAD_FINISH. 0 items also set isEmpty. If
        // getPageDataSize returns 0, every response counts as having more.
        boolean isEmpty = num == 0;
        boolean hasMore = num >= getPageDataSize();
        if (hasMore) {
            pageNo++;
        }
        mLoadMoreContainer.loadMoreFinish(isEmpty, hasMore, false);
        adapter.setLoadState(hasMore ? BaseAdapter.LOADING : BaseAdapter.LOAD_FINISH);
    }

    /**
     * 一页的数据量
     *
     */
    protected abstract int getPageDataSize();

    /**
     * Runs for every response and on the error path. It ends the header animation and sets state
     * LOAD_FINISH, which setDataStatus may then change to LOADING.
     */
    protected void hideLoadingLayout() {
        adapter.setLoadState(BaseAdapter.LOAD_FINISH);
        mRefreshLayout.refreshComplete();
        hideLoading();
    }

    protected void hideLoading() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 显示错误布局
     */
    protected void showErrorLayout(boolean isRefresh) {
        // Ends the header animation and the footer loading state before choosing where to show the
        // error.
        hideLoadingLayout();
        if (isRefresh) {
            emptyLayout.setVisibility(View.VISIBLE);
            isAdded();
            mTv_msg.setText("数据加载失败");
            mTv_msg_remind.setText("请检查你的手机是否联网");
            mTv_Retry.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            // Retry calls doRequest rather than refresh, so it repeats the request for the current
            // pageNo, which is 1 after a failed refresh.
            mTv_Retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doRequest();
                }
            });
        } else {
            // On a failed load-more the list stays and pageNo is unchanged, so the next load-more
            // asks for the same page again.
            mLoadMoreContainer.loadMoreError(-1,"加载失败");
        }
    }

    /**
     * 显示空布局
     */
    protected void showEmptyLayout() {
        // Reached only after a refresh with no items; it hides the list.
        emptyLayout.setVisibility(View.VISIBLE);
        Glide.with(this).load(noContentRes()).into(iconEmpty);
        mTv_msg.setText(getEmptyMsg());
        mTv_msg_remind.setText(getEmptyHintMsg());
        mListView.setVisibility(View.GONE);
        // A null action message hides the button; otherwise the button shows that text and runs
        // doEmptyAction when tapped.
        if (getEmptyActionMsg() == null) {
            mTv_Retry.setVisibility(View.GONE);
        } else {
            mTv_Retry.setVisibility(View.VISIBLE);
            mTv_Retry.setText(getEmptyActionMsg());
            mTv_Retry.setOnClickListener(view -> doEmptyAction());
        }
    }

    /**
     * Subclasses may override this to show another empty image.
     */
    protected int noContentRes(){
        return R.mipmap.quavorio_no_data;
    }


    protected abstract String getEmptyActionMsg();


    protected abstract void doEmptyAction();

    protected abstract String getEmptyHintMsg();

    protected abstract String getEmptyMsg();


    public void autoRefresh() {
        // Starts the header refresh in code; the PtrHandler's onRefreshBegin then calls refresh.
        mRefreshLayout.autoRefresh(false);
    }

    protected void goToActivity(Class clazz,Bundle bundle){

        Intent intent = new Intent(getContext(),clazz);
        // A null bundle starts the activity without extras.
        if (bundle != null){
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
