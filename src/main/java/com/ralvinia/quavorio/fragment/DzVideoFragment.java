/*
 * Shows a paged feed of recommended people in either a two-column grid or a single-column list,
 * and each mode has its own adapter, page counter and backing list. changeMode installs the
 * matching layout manager and adapter and loads that mode's next page. The adapters' load-more
 * callbacks fetch later pages, and each accepted response is appended after a 200 ms post and
 * advances the counter. Event bus events switch the mode or reset the grid. List rows open a
 * detail screen or, after a server check, a chat, while grid items open the player with the grid's
 * backing list.
 */
package com.ralvinia.quavorio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.DzVideoGridAdapter;
import com.ralvinia.quavorio.adapter.DzVideoListAdapter;
import com.ralvinia.quavorio.bean.CheckEasemobMsgResp;
import com.ralvinia.quavorio.bean.DzRecommendVideoResp;
import com.ralvinia.quavorio.bean.PositionsBean;
import com.ralvinia.quavorio.dz.DzPersonInfoActivity;
import com.ralvinia.quavorio.event.ChangeShowModeEvent;
import com.ralvinia.quavorio.event.SelectPositionEvent;
import com.ralvinia.quavorio.huanxin.ui.ChatActivity;
import com.ralvinia.quavorio.shortvideo.player.DzVideoPlayActivity;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DzVideoFragment extends BaseFragment {

    @BindView(R.id.rv_video)
    SwipeRecyclerView rvVideo;
    @BindView(R.id.loading_view)
    View mLoadingView;

    private DzVideoGridAdapter mGridAdapter;
    private DzVideoListAdapter mListAdapter;

    /**
     * mDzGridList receives every list appended to the grid adapter and is cleared whenever that
     * adapter is emptied, so a grid click position also indexes this list.
     */
    private List<DzRecommendVideoResp.ListBean> mDzGridList = new ArrayList<>();
    private List<DzRecommendVideoResp.ListBean> mDzListList = new ArrayList<>();

    /**
     * Each counter holds the next page number to request, starting at 1, and advances only when a
     * page is accepted.
     */
    private int mDzGridCurrentPage = 1;
    private int mDzListCurrentPage = 1;

    /**
     * Mode values are only compared with MODE_GRID, so any other value, MODE_LIST included,
     * selects the list layout.
     */
    public static final int MODE_GRID = 34961;
    public static final int MODE_LIST = 34962;
    private int mode = MODE_LIST;
    Unbinder unbinder;
    /**
     * job_type is sent with every page request, while jobId is only passed to the detail screen
     * and is replaced by a position selection event.
     */
    private String job_type;
    private String jobId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments, job_type and jobId stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            job_type = bundle.getString("job_type");
            jobId = bundle.getString("position_id");
        }
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        // Binding must come before initView, which reads rvVideo and mLoadingView.
        unbinder = ButterKnife.bind(this, view);
        // This registration is paired with the unregistration in onDestroyView. EventBus rejects
        // registering the same subscriber twice, so the pair must stay balanced when the view is
        // recreated.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    /**
     * The bundle is read in onCreateView under the keys job_type and position_id.
     */
    public static DzVideoFragment newInstance(Bundle bundle) {
        DzVideoFragment fragment = new DzVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        // The view can be recreated on the same fragment instance, so the counters and lists are
        // reset before new adapters are built; otherwise the first request would ask for a later
        // page.
        mDzGridCurrentPage = 1;
        mDzListCurrentPage = 1;
        mDzGridList.clear();
        mDzListList.clear();
        mGridAdapter = new DzVideoGridAdapter(getContext());
        mListAdapter = new DzVideoListAdapter(getContext());

        mGridAdapter.setOnItemClickListener(mOnGridItemListener);
        // The listener is bound to rvVideo, and the false flag keeps the full-screen loading view
        // hidden because these are footer loads.
        mGridAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadVideoGridData(false);
            }
        }, rvVideo);

        // Clicks come from child views of a row: the communicate button starts the chat check and
        // the row root opens the detail screen; any other child id is ignored.
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_communicate:
                        communicate(adapter, position);
                        break;
                    case R.id.ll_dz_list_item_root:
                        openResumeDetail(adapter, view, position);
                        break;
                }
            }
        });
        mListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadVideoListData(false);
            }
        }, rvVideo);


        // The initial mode is list, so the first load goes to the list endpoint.
        changeMode(mode);
    }

    /**
     * 进入简历详情
     * @param adapter
     * @param view
     * @param position
     */
    private void openResumeDetail(BaseQuickAdapter adapter, View view, int position) {
        // getX and getY give the row's position inside its parent, and they travel as the px and
        // py floats along with the avatar, name and both ids.
        float x = view.getX();
        float y = view.getY();
        DzRecommendVideoResp.ListBean listBean = (DzRecommendVideoResp.ListBean) adapter.getItem(position);
        Intent intent = new Intent(getActivity(), DzPersonInfoActivity.class);
        intent.putExtra("img_url", listBean.getAvatar());
        intent.putExtra("px", x);
        intent.putExtra("py", y);
        intent.putExtra("name", listBean.getFull_name());
        intent.putExtra("user_id", listBean.getUser_id());
        intent.putExtra("job_id", jobId);
        startActivity(intent);
    }

    private void communicate(BaseQuickAdapter adapter, int position) {
        DzRecommendVideoResp.ListBean listBean = (DzRecommendVideoResp.ListBean) adapter.getItem(position);
        getChatMsg(listBean);
    }

    /**
     * Sends the company id from shared preferences and the row's user id, each with a fixed
     * prefix. A success value of 1 opens the chat for the same prefixed id sent as to_user_id, any
     * other value shows the server message as a toast, and a network failure shows a fixed toast.
     */
    private void getChatMsg(DzRecommendVideoResp.ListBean listBean) {
        Map<String, String> params = new HashMap<>();
        params.put("from_user_id", "dpz" + SharedPreferenceUtil.getInfoString(getActivity(), "company_id"));
        params.put("to_user_id", "dpy" + listBean.getUser_id());
        OkHttpUtil.post(getContext(), "http://api.service.example/UCenter/check_easemob_msg", params, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                CheckEasemobMsgResp msgResp = JsonUtil.parseJsonToBean(result, CheckEasemobMsgResp.class);
                if (msgResp.getSuccess() == 1) {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("userId", "dpy" + listBean.getUser_id());
                    intent.putExtra("error", "");
                    startActivity(intent);
                } else {
                    MentionUtil.showToast(getActivity(), msgResp.getMsg());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(getActivity(), "网络异常，请稍后重试");
            }
        });
    }

    /**
     * Each call replaces the layout manager and adapter and loads with the full-screen loading
     * view. The counters are kept, so after grid pages 1 and 2 have loaded, switching to list and
     * back requests grid page 3 and appends it to the grid adapter's existing items.
     */
    public void changeMode(int mode) {
        this.mode = mode;
        if (mode == MODE_GRID) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            rvVideo.setLayoutManager(gridLayoutManager);
            rvVideo.setAdapter(mGridAdapter);
            loadVideoGridData(true);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            rvVideo.setLayoutManager(linearLayoutManager);
            rvVideo.setAdapter(mListAdapter);
            loadVideoListData(true);
        }
    }

    /**
     * topLoad is true for a first or reset load, which shows the full-screen loading view; footer
     * loads pass false because the adapter footer shows the progress.
     */
    private void loadVideoGridData(boolean topLoad) {
        if (topLoad) {
            mLoadingView.setVisibility(View.VISIBLE);
        } else {
            mLoadingView.setVisibility(View.GONE);
        }
        Map<String, String> params = new HashMap<>();
        params.put("page_id", mDzGridCurrentPage + "");
        params.put("job_type", job_type);
        OkHttpUtil.get(getContext(), "http://api.service.example/Recommend/home_video_user_list", params, new OkHttpCallBack.CallBackString() {

            @Override
            public void onResponse(String result) {
                // After onDestroyView unbinds, mLoadingView and rvVideo are null, so a response
                // that arrives late stops here.
                if (mLoadingView == null) {
                    return;
                }
                mLoadingView.setVisibility(View.GONE);
                DzRecommendVideoResp videoResp = JsonUtil.parseJsonToBean(result, DzRecommendVideoResp.class);
                // Any success value other than 1 leaves the page counter unchanged, adds nothing
                // and tells the footer that the load failed.
                if (videoResp.getSuccess() == 1) {
                    final DzRecommendVideoResp.PageBean pageInfo = videoResp.getPage();
                    final List<DzRecommendVideoResp.ListBean> list = videoResp.getList();
                    // The page is handled 200 ms later on rvVideo's queue, and the counter is read
                    // when the runnable runs, not when the response arrived.
                    rvVideo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (rvVideo == null) {
                                return;
                            }
                            // Example: with a page count of 2, a request for page 2 passes (2 <=
                            // 2), its items are appended and the counter becomes 3. The next
                            // request asks for page 3, which fails the test and ends loading. A
                            // missing page object counts as more to come.
                            if (pageInfo == null || mDzGridCurrentPage <= pageInfo.getPageCount()) {
                                //加载成功
                                mGridAdapter.setEnableLoadMore(true);
                                mGridAdapter.loadMoreComplete();
                                mGridAdapter.addData(list);
                                // Advances the grid counter and grid backing list.
                                mDzGridCurrentPage++;
                                mDzGridList.addAll(list);
                            } else {
                                //已加载全部数据
                                mGridAdapter.setEnableLoadMore(false);
                                mGridAdapter.loadMoreEnd(true);
                            }
                        }
                    }, 200);
                } else {
                    mGridAdapter.loadMoreFail();
                }
            }

            // On failure the loading view is hidden and the footer offers a retry; the counter
            // stays, so the same page is requested again.
            @Override
            public void onFailure(Call call, Exception e) {
                if (mLoadingView == null) {
                    return;
                }
                mLoadingView.setVisibility(View.GONE);
                mGridAdapter.loadMoreFail();
            }
        });

    }

    /**
     * Works like loadVideoGridData, but against the list endpoint, adapter, counter and backing
     * list.
     */
    private void loadVideoListData(boolean topLoad) {
        if (topLoad) {
            mLoadingView.setVisibility(View.VISIBLE);
        } else {
            mLoadingView.setVisibility(View.GONE);
        }
        Map<String, String> params = new HashMap<>();
        params.put("page_id", mDzListCurrentPage + "");
        params.put("job_type", job_type);
        OkHttpUtil.get(getContext(), "http://api.service.example/Recommend/home_user_list", params, new OkHttpCallBack.CallBackString() {

            @Override
            public void onResponse(String result) {
                if (mLoadingView == null) {
                    return;
                }
                mLoadingView.setVisibility(View.GONE);
                final DzRecommendVideoResp videoResp = JsonUtil.parseJsonToBean(result, DzRecommendVideoResp.class);
                if (videoResp.getSuccess() == 1) {
                    final DzRecommendVideoResp.PageBean pageInfo = videoResp.getPage();
                    final List<DzRecommendVideoResp.ListBean> list = videoResp.getList();
                    rvVideo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (rvVideo == null) {
                                return;
                            }
                            if (pageInfo == null || mDzListCurrentPage <= pageInfo.getPageCount()) {
                                //加载成功
                                mListAdapter.setEnableLoadMore(true);
                                mListAdapter.loadMoreComplete();
                                mListAdapter.addData(list);
                                mDzListCurrentPage++;
                                mDzListList.addAll(list);
                            } else {
                                //已加载全部数据
                                mListAdapter.setEnableLoadMore(false);
                                mListAdapter.loadMoreEnd(true);
                            }
                        }
                    }, 200);
                } else {
                    mListAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                if (mLoadingView == null) {
                    return;
                }
                mLoadingView.setVisibility(View.GONE);
                mListAdapter.loadMoreFail();
            }
        });

    }

    /**
     * Opens the player at the clicked position with the whole grid backing list. The cast to
     * Serializable lets the list travel in the intent, and it holds because the field is an
     * ArrayList.
     */
    private BaseQuickAdapter.OnItemClickListener mOnGridItemListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(getContext(), DzVideoPlayActivity.class);
            intent.putExtra("currentItem", position);
            intent.putExtra("list", (Serializable) mDzGridList);
            startActivity(intent);
        }
    };

    private void setDyVideoList(List<DzRecommendVideoResp.ListBean> list) {
        if (mode == MODE_GRID) {
            mDzGridCurrentPage++;
            mDzGridList.addAll(list);
        } else {
            mDzListCurrentPage++;
            mDzListList.addAll(list);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, and the pending network callbacks check for that before
        // touching them.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread, and changeMode touches
     * views, so the event must be posted from the main thread.
     */
    @Subscribe
    public void showModeChange(ChangeShowModeEvent event) {
        mode = event.getShowMode();
        changeMode(mode);
    }

    @Subscribe
    public void undateChooseWork(SelectPositionEvent positionEvent) {
        List<PositionsBean> mSelectList = positionEvent.getmSelectList();
        if (mSelectList.size() > 0) {
            mDzGridCurrentPage = 1;
            mDzGridList.clear();
            mGridAdapter.setNewData(null);
            jobId = mSelectList.get(0).getPosition_id()+"";
            loadVideoGridData(true);
        }
    }
}
