/*
 * Shows a paged, two-column staggered grid of video job posts on top of BaseRefreshFragment.
 * getDataList requests page pageNo from the "near" video job list and maps each response to a
 * list, dropping entries without video info or a play URL. showData then replaces the adapter's
 * data on a refresh or appends it when loading more. Each card's cover height comes from the
 * video's reported height, and a click opens the player with the tapped position and the full
 * loaded list.
 */
package com.ralvinia.quavorio.fragment;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.BaseAdapter;
import com.ralvinia.quavorio.adapter.BaseHolder;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.bean.DyRecommendVideoResp;
import com.ralvinia.quavorio.shortvideo.player.DyVideoPlayActivity;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DimenUtils;
import com.peldavik.base.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The type argument fixes the item type for the adapter, the data stream and the click callback.
 */
public class UserHotFragment extends BaseRefreshFragment<DyRecommendVideoResp.ListBean> {

    public static Fragment newInstance() {
        UserHotFragment firstFragment = new UserHotFragment();
        return firstFragment;
    }


    /**
     * Ten items are requested per page; filtering in getDataList can make a delivered page
     * shorter.
     */
    @Override
    protected int getPageDataSize() {
        return 10;
    }


    @Override
    public void initRecyclerView(RecyclerView recyclerView) {
        // Padding goes only on the left and bottom, 5 dp each, so the top and right edges stay
        // flush.
        recyclerView.setPadding(DimenUtils.dp2px(5),0,0,DimenUtils.dp2px(5));
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager does not move items to close column gaps by
        // itself, so the scroll listener below reassigns spans instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling settles, spans are recomputed and decorations redrawn to fix
                // uneven columns; the instanceof check skips this if another layout manager has
                // been set.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    layoutManager.invalidateSpanAssignments();
                    recyclerView.invalidateItemDecorations();
                }
            }

        });
    }



    @Override
    protected void showData(List<DyRecommendVideoResp.ListBean> list, boolean isRefresh) {
        // A refresh replaces the whole data set, and a null or empty result switches to the empty
        // layout rather than an empty grid.
        if (isRefresh) {
            adapter.setData(list);
            if (list == null || list.isEmpty()) {
                showEmptyLayout();
            } else {
                showDataLayout();
            }

        } else {
            adapter.mData.size();
            Log.e("addDataWithoutNotify","addDataWithoutNotify");
            // Load-more pages go through addDataWithoutNotify rather than setData, so this branch
            // does not replace the items already shown.
            adapter.addDataWithoutNotify(list);
        }
    }

    @Override
    protected BaseAdapter<DyRecommendVideoResp.ListBean> getDataAdapter() {
        return new BaseAdapter<DyRecommendVideoResp.ListBean>(getContext(), R.layout.item_video_list) {
            @Override
            protected void onBindData(BaseHolder baseHolder, DyRecommendVideoResp.ListBean bean, int pos) {
                // The image is sized before Glide loads it, so each grid cell takes its height
                // from the video metadata rather than from the loaded bitmap.
                ImageView img=(ImageView) baseHolder.getView(R.id.img);
                collectImg(img,bean);
                Glide.with(UserHotFragment.this.getContext()).load(bean.getVideo_info().getCover_url()).into(((ImageView)baseHolder.getView(R.id.img)));
                Glide.with(UserHotFragment.this.getContext()).load(bean.getCompany().getLogo()).into(((CircleImageView)baseHolder.getView(R.id.head_img)));
                FontTextView introText=(FontTextView) baseHolder.getView(R.id.introTextView);
                introText.setText(bean.getCompany_title()+" 招聘 "+bean.getJob_title());
                FontTextView nameTextview=(FontTextView) baseHolder.getView(R.id.nameTextview);
                nameTextview.setText(bean.getCompany().getTrue_name());
                FontTextView playNum=(FontTextView) baseHolder.getView(R.id.play_num);
                playNum.setText(bean.getVideo_info().getView_count());

            }
        };
    }


    /**
     * Sets the cover's height to half of the video height reported in video_info and its width to
     * fill the column. For example, a height of "1280" gives 640. A value that is not a number
     * makes Integer.valueOf throw, and a null video_info would fail here, but filterVideoList
     * removes those entries before they reach the adapter.
     */
    private void collectImg(ImageView imageView, DyRecommendVideoResp.ListBean bean) {
        ViewGroup.LayoutParams layoutParams=imageView.getLayoutParams();
        int height=Integer.valueOf(bean.getVideo_info().getHeight())/2;
        layoutParams.height=height;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        imageView.setLayoutParams(layoutParams);
    }

    @Override
    protected boolean canRefresh() {
        // Pull-to-refresh stays enabled for this list.
        return true;
    }

    @Override
    protected String getEmptyMsg() {
        return "没有职位";
    }

    /**
     * No hint or action text is supplied for the empty state, and doEmptyAction below does
     * nothing.
     */
    @Override
    protected String getEmptyHintMsg() {
        return null;
    }

    @Override
    protected String getEmptyActionMsg() {
        return null;
    }

    @Override
    protected void doEmptyAction() {
    }


    @Override
    protected Observable<List<DyRecommendVideoResp.ListBean>> getDataList() {

        // pageNo is inherited state from the base class; the third query argument is passed as
        // null.
        return Api.getInstance().
                homeVideoJobList("near", pageNo,null)
                .map(new Function<DyRecommendVideoResp, List<DyRecommendVideoResp.ListBean>>() {
                    @Override
                    public List<DyRecommendVideoResp.ListBean> apply(DyRecommendVideoResp dyRecommendVideoResp) {
                        List<DyRecommendVideoResp.ListBean> listBeans =dyRecommendVideoResp.getList();
                        // A missing list becomes an empty one, so showData receives an empty list
                        // rather than null.
                        if(listBeans==null){
                            return new ArrayList<>();
                        }
                        return filterVideoList(listBeans);//过滤没有视频的视频
                    }
                });
    }

    /**
     * Removes entries in place through the iterator, which avoids ConcurrentModificationException,
     * and returns the same list instance, so it must be mutable. Example: [A with no video_info, B
     * with a blank play_url, C] leaves [C].
     */
    private List<DyRecommendVideoResp.ListBean> filterVideoList(List<DyRecommendVideoResp.ListBean> listBeans) {
        Iterator<DyRecommendVideoResp.ListBean> iterator=listBeans.iterator();
        while (iterator.hasNext()){
            DyRecommendVideoResp.ListBean bean=iterator.next();
            if(bean.getVideo_info()==null){
                iterator.remove();
                // The continue is needed because the next check dereferences video_info.
                continue;
            }
            if(StringUtil.isBlank(bean.getVideo_info().getPlay_url())){
                iterator.remove();
            }
        }
        return listBeans;
    }

    /**
     * Passes the tapped index together with the adapter's whole list, so position indexes into
     * that list; the Serializable cast succeeds only if the adapter's list implementation is
     * serializable.
     */
    @Override
    public void onClick( View v, DyRecommendVideoResp.ListBean bean,int position) {
        Intent intent=new Intent(getContext(), DyVideoPlayActivity.class);
        intent.putExtra("currentItem",position);
        intent.putExtra("list",(Serializable)adapter.mData);
        startActivity(intent);
    }
}
