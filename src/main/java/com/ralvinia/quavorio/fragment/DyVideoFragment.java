/*
 * Shows a paged feed of recommended job videos for one position, either as a two-column grid or as
 * a single list, with a separate adapter, page counter and item list for each mode. onCreateView
 * reads the position id and job type from the arguments, binds the views, registers for EventBus
 * events and calls changeMode. changeMode installs the adapter for the current mode and requests
 * its next page, and each adapter's load-more callback requests further pages the same way. Events
 * switch the mode or reset both feeds for a new position. List-item taps open a job detail page
 * or, after a server check, a chat.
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
import com.ralvinia.quavorio.adapter.DyVideoGridAdapter;
import com.ralvinia.quavorio.adapter.DyVideoListAdapter;
import com.ralvinia.quavorio.bean.CheckEasemobMsgResp;
import com.ralvinia.quavorio.bean.DyRecommendVideoResp;
import com.ralvinia.quavorio.bean.PositionsBean;
import com.ralvinia.quavorio.dy.JobDetailActivityNewFirst;
import com.ralvinia.quavorio.event.ChangeShowModeEvent;
import com.ralvinia.quavorio.event.SelectPositionEvent;
import com.ralvinia.quavorio.huanxin.ui.ChatActivity;
import com.ralvinia.quavorio.shortvideo.player.DyVideoPlayActivity;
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

/**
 * 视频可见 Fragment 封装
 */
public class DyVideoFragment extends BaseFragment {

    /**
     * Set in onCreateView and released in onDestroyView; unbinding nulls rvVideo and mLoadingView,
     * and the network callbacks check mLoadingView for that.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_video)
    SwipeRecyclerView rvVideo;
    @BindView(R.id.loading_view)
    View mLoadingView;

    // 视频展示模式
    public static final int MODE_GRID = 0x8891;
    /**
     * changeMode treats any value other than MODE_GRID, including one carried by a
     * ChangeShowModeEvent, as list mode.
     */
    public static final int MODE_LIST = 0x8892;

    private DyVideoGridAdapter mGridAdapter;
    private DyVideoListAdapter mListAdapter;
    /**
     * Mirrors the grid adapter's data in the same order, since both are appended together; the
     * grid click handler passes this list with the tapped position to the player.
     */
    private List<DyRecommendVideoResp.ListBean> mDyGridList = new ArrayList<DyRecommendVideoResp.ListBean>();
    private List<DyRecommendVideoResp.ListBean> mDyListList = new ArrayList<DyRecommendVideoResp.ListBean>();
    /**
     * Next page to request for each mode, starting at 1. Each successful page with data advances
     * it by one, and a new position resets both to 1.
     */
    private int mDyGridCurrentPage = 1;
    private int mDyListCurrentPage = 1;
    /**
     * Sent as position_id with every feed request; taken from the arguments and replaced by the
     * first entry of a SelectPositionEvent.
     */
    private String jobId;
    private String job_type;
    private int mode = MODE_LIST; // 默认为 list

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read before initView, because the first request, built by changeMode,
        // sends jobId and job_type; without arguments both stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            job_type = bundle.getString("job_type");
            jobId = bundle.getString("position_id");
        }


        View view = inflater.inflate(R.layout.fragment_video, container, false);
        // Binding must come before initView, which attaches adapters to rvVideo and shows
        // mLoadingView.
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so the subscriber methods below run only
        // while the view is bound.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    /**
     * onCreateView reads these arguments under the keys job_type and position_id.
     */
    public static DyVideoFragment newInstance(Bundle bundle) {
        DyVideoFragment dyFragment = new DyVideoFragment();
        //组装参数
        dyFragment.setArguments(bundle);
        return dyFragment;
    }

    private void initView() {
        mGridAdapter = new DyVideoGridAdapter(getContext());
        mListAdapter = new DyVideoListAdapter(getContext());
        // Only grid items open the player; list items act through the child-view clicks below.
        mGridAdapter.setOnItemClickListener(mOnGridItemListener);

        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks on child views with other ids do nothing.
                switch (view.getId()) {
                    case R.id.ll_dy_list_item_root: //Item 点击
                        openJobDetail(adapter, position);
                        break;
                    case R.id.tv_communicate: // 沟通
                        communicate(adapter, position);
                        break;
                }
            }
        });

        // Each load-more trigger requests that mode's next page without showing the loading view.
        mGridAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadVideoGridData(false);
            }
        }, rvVideo);

        mListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadVideoListData(false);
            }
        }, rvVideo);

        // mode defaults to list, so the first request is for the list feed.
        changeMode(mode);
    }

    /**
     * 打开职位详情页
     */
    private void openJobDetail(BaseQuickAdapter adapter, int position) {
        DyRecommendVideoResp.ListBean item =
                (DyRecommendVideoResp.ListBean) adapter.getItem(position);
        // The detail screen receives the tapped item's job and merchant ids.
        Intent intent = new Intent(getActivity(), JobDetailActivityNewFirst.class);
        intent.putExtra("job_id", item.getJob_id());
        intent.putExtra("merchant_id", item.getMerchant_id());
        startActivity(intent);
    }

    /**
     * 立即沟通
     */
    private void communicate(BaseQuickAdapter adapter, int position) {
        DyRecommendVideoResp.ListBean item =
                (DyRecommendVideoResp.ListBean) adapter.getItem(position);
        getChatMsg(item);
    }

    /**
     * 获取聊天 Msg
     */
    private void getChatMsg(final DyRecommendVideoResp.ListBean item) {
        Map<String, String> params = new HashMap<>();
        // The sender and receiver ids are the stored user_id and the item's company id with fixed
        // prefixes; the same receiver id is passed to ChatActivity as userId.
        params.put("from_user_id", "dpy" + SharedPreferenceUtil.getInfoString(getContext(), "user_id"));
        params.put("to_user_id", "dpz" + item.getCompany().getCompany_id());
        params.put("job_id", item.getJob_id());

        OkHttpUtil.post(getContext(), "https://api.jobs.example//ChatMsg/check_easemob_msg_by_user", params, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                final CheckEasemobMsgResp msgResp = JsonUtil.parseJsonToBean(result, CheckEasemobMsgResp.class);
                // Result code 1 opens the chat with the server's greeting text. Code 2 opens it
                // with the server message as the error extra. Any other value only shows that
                // message.
                if (msgResp.getSuccess() == 1) { // 获取成功，打开聊天
                    Intent intent = new Intent(getContext(), ChatActivity.class);
                    intent.putExtra("userId", "dpz" + item.getCompany().getCompany_id());
                    intent.putExtra("nickName", item.getCompany().getTrue_name());
                    intent.putExtra("extra_say_hello", msgResp.getList().getHello_msg());
                    startActivity(intent);
                } else if (msgResp.getSuccess() == 2) { // 打开聊天页面，并传入错误信息
                    Intent intent = new Intent(getContext(), ChatActivity.class);
                    intent.putExtra("userId", "dpz" + item.getCompany().getCompany_id());
                    intent.putExtra("nickName", item.getCompany().getTrue_name());
                    intent.putExtra("error", msgResp.getMsg());
                    startActivity(intent);
                } else { // 获取失败，toast
                    MentionUtil.showToast(getContext(), msgResp.getMsg());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(getContext(), "网络异常，请稍后重试");
            }
        });
    }

    /**
     * 切换视频展示模式
     */
    public void changeMode(int modeGridOrList) {
        // Page counters and item lists are not reset here, so switching back to a mode keeps its
        // loaded items and requests the page after the last one added.
        mode = modeGridOrList;
        if (modeGridOrList == MODE_GRID) { // 将mode 切换为 Grid
            GridLayoutManager grid = new GridLayoutManager(getContext(), 2);
            rvVideo.setLayoutManager(grid);
            rvVideo.setAdapter(mGridAdapter);
            loadVideoGridData(true);
        } else { // 将mode 切换为 List
            LinearLayoutManager linear = new LinearLayoutManager(getContext());
            rvVideo.setLayoutManager(linear);
            rvVideo.setAdapter(mListAdapter);
            loadVideoListData(true);
        }
    }

    /**
     * 加载视频 Grid 数据
     */
    private void loadVideoGridData(boolean loading) {
        // true is used for a first or reset request and shows the loading view; false is used for
        // load-more and hides it.
        if (loading) {
            mLoadingView.setVisibility(View.VISIBLE);
        } else {
            mLoadingView.setVisibility(View.GONE);
        }
        Map<String, String> params = new HashMap<>();
        params.put("page_id", mDyGridCurrentPage + "");
        params.put("position_id", jobId);
        params.put("user_type", job_type);
        OkHttpUtil.get(getContext(), "https://api.jobs.example/Recommend/home_video_job_list", params, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                // The view may be unbound while the request is in flight; unbind nulls
                // mLoadingView, so a late response stops here.
                if (mLoadingView == null) return;
                mLoadingView.setVisibility(View.GONE);
                final DyRecommendVideoResp resp = JsonUtil.parseJsonToBean(result, DyRecommendVideoResp.class);
                if (resp.getSuccess() == 1) {
                    final DyRecommendVideoResp.PageInfoBean pageInfo = resp.getPageInfo();
                    final List<DyRecommendVideoResp.ListBean> list = resp.getList();
                    // Applying the page is delayed by 200 ms on rvVideo's queue, and the page
                    // counter advances only inside that runnable.
                    rvVideo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // With pageCount 3, pages 1 to 3 are appended and the counter reaches
                            // 4. The request for page 4 then takes the else branch, which discards
                            // that response and ends load-more. A missing pageInfo counts as more
                            // data.
                            if (pageInfo == null || mDyGridCurrentPage <= pageInfo.getPageCount()) { // 有数据
                                mGridAdapter.setEnableLoadMore(true);
                                mGridAdapter.loadMoreComplete();
                                mGridAdapter.addData(list);
                                mDyGridCurrentPage++;
                                mDyGridList.addAll(list);
                            } else { // 没有数据啦
                                mGridAdapter.setEnableLoadMore(false);
                                mGridAdapter.loadMoreEnd(true);
                            }
                        }
                    }, 200);
                } else {
                    // A server-side failure leaves the page counter unchanged, so the next
                    // load-more asks for the same page again.
                    mGridAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                if (mLoadingView == null) return;
                mLoadingView.setVisibility(View.GONE);
                mGridAdapter.loadMoreFail();
            }
        });
    }

    /**
     * 加载视频 List 数据
     */
    private void loadVideoListData(boolean loading) {
        // Works like loadVideoGridData, but calls a different endpoint and uses the list adapter,
        // page counter and item list.
        if (loading) {
            mLoadingView.setVisibility(View.VISIBLE);
        } else {
            mLoadingView.setVisibility(View.GONE);
        }
        Map<String, String> params = new HashMap<>();
        params.put("page_id", mDyListCurrentPage + "");
        params.put("position_id", jobId);
        params.put("user_type", job_type);
        OkHttpUtil.get(getContext(), "https://api.jobs.example/Recommend/home_job_list", params, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                if (mLoadingView == null) return;
                mLoadingView.setVisibility(View.GONE);
                final DyRecommendVideoResp resp = JsonUtil.parseJsonToBean(result, DyRecommendVideoResp.class);
                if (resp.getSuccess() == 1) {
                    final DyRecommendVideoResp.PageInfoBean pageInfo = resp.getPageInfo();
                    final List<DyRecommendVideoResp.ListBean> list = resp.getList();
                    rvVideo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (pageInfo == null || mDyListCurrentPage <= pageInfo.getPageCount()) { // 有数据
                                mListAdapter.setEnableLoadMore(true);
                                mListAdapter.loadMoreComplete();
                                mListAdapter.addData(list);
                                mDyListCurrentPage++;
                                mDyListList.addAll(list);
                            } else { // 没有数据啦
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
                if (mLoadingView == null) return;
                mLoadingView.setVisibility(View.GONE);
                mListAdapter.loadMoreFail();
            }
        });
    }

    private void setDyVideoList(List<DyRecommendVideoResp.ListBean> list) {
        if (mode == MODE_GRID) {
            mDyGridCurrentPage++;
            mDyGridList.addAll(list);
        } else {
            mDyListCurrentPage++;
            mDyListList.addAll(list);
        }
    }

    /**
     * Created with the fragment, before onCreateView, so initView can attach it. Opens the player
     * at the tapped position with the whole grid item list, which must match the adapter's order.
     */
    private BaseQuickAdapter.OnItemClickListener mOnGridItemListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(getContext(), DyVideoPlayActivity.class);
            intent.putExtra("currentItem", position);
            intent.putExtra("list", (Serializable) mDyGridList);
            startActivity(intent);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, rvVideo and mLoadingView are null; pending callbacks check mLoadingView
        // before touching any view.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void showModeChange(ChangeShowModeEvent mode) {
        // Stores the new mode and rebuilds the RecyclerView for it, requesting that mode's next
        // page.
        this.mode = mode.getShowMode();
        changeMode(this.mode);
    }

    /**
     * 选择的职位更该了，更新数据
     */
    @Subscribe
    public void undateChooseWork(SelectPositionEvent event) {
        List<PositionsBean> mSelectList = event.getmSelectList();
        // An empty selection changes nothing; otherwise only the first selected position is used.
        if (mSelectList.size() > 0) {
            jobId = mSelectList.get(0).getPosition_id() + "";
            // Both modes are reset, but only the visible one reloads now; the other starts again
            // from page 1 when changeMode next switches to it.
            mDyGridCurrentPage = 1;
            mDyListCurrentPage = 1;
            mDyGridList.clear();
            mDyListList.clear();
            // Emptying the adapters removes the old items, so page 1 of the new position is not
            // appended after them.
            mGridAdapter.setNewData(new ArrayList<DyRecommendVideoResp.ListBean>());
            mListAdapter.setNewData(new ArrayList<DyRecommendVideoResp.ListBean>());
            // 更新数据
            if (mode == MODE_GRID) {
                loadVideoGridData(true);
            } else {
                loadVideoListData(true);
            }
        }

    }
}
