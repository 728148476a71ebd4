/*
 * Shows a paged, two-column staggered grid of video posts fetched from Api.homeVideoUserList with
 * the "near" filter, and opens the video player at the tapped post. It plugs into
 * BaseRefreshFragment by overriding its hooks. getDataList builds the request for the current
 * pageNo. showData either replaces or appends the results in the shared adapter. getDataAdapter
 * binds each post's cover, avatar and text, and each cover's height is set from the post's own
 * video height before its image loads.
 */
package com.ralvinia.quavorio.fragment;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.BaseAdapter;
import com.ralvinia.quavorio.adapter.BaseHolder;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.bean.DzRecommendVideoResp;
import com.ralvinia.quavorio.shortvideo.player.DzVideoPlayActivity;
import com.peldavik.base.ui.view.font.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotVideoFragment extends BaseRefreshFragment<DzRecommendVideoResp.ListBean> {

    public static Fragment newInstance() {
        return new HotVideoFragment();
    }

    @Override
    public void initRecyclerView(RecyclerView listview) {
        // Two vertical columns. GAP_HANDLING_NONE stops the manager from moving items between
        // columns on its own, so gaps are closed only by the invalidate call on scroll-state
        // change below.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        listview.setLayoutManager(layoutManager);
        listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Recomputing span assignments whenever scrolling starts or stops lets items
                // settle into columns without the automatic gap handling.
                layoutManager.invalidateSpanAssignments();
            }
        });

        ((DefaultItemAnimator) listview.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) listview.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations and their duration are turned off, so a rebind such as one after an
        // image load redraws the cell in place instead of cross-fading it.
        listview.getItemAnimator().setChangeDuration(0);
    }

    @Override
    protected void showData(List<DzRecommendVideoResp.ListBean> list, boolean clear) {
        // A clearing load replaces the whole list and chooses between the empty and data layouts,
        // where an empty or null page means nothing to show.
        if (clear) {
            adapter.setData(list);
            if (list == null || list.isEmpty()) {
                showEmptyLayout();
            } else {
                showDataLayout();
            }
        } else {
            // An appended page never switches to the empty layout, even when it brings no items.
            int oldSize = adapter.mData.size();
            mListView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            adapter.addDataWithoutNotify(list);
            // Only the new range is announced: with 10 items shown and 10 appended, this notifies
            // start 10 and count 10, so existing cells keep their place.
            adapter.notifyItemRangeInserted(oldSize, adapter.mData.size() - oldSize);
        }
    }

    @Override
    protected BaseAdapter<DzRecommendVideoResp.ListBean> getDataAdapter() {
        return new BaseAdapter<DzRecommendVideoResp.ListBean>(getContext(), R.layout.item_video_list) {
            @Override
            protected void onBindData(BaseHolder holder, DzRecommendVideoResp.ListBean item, int pos) {
                ImageView cover = (ImageView) holder.getView(R.id.img);
                // The height is fixed before Glide starts loading, so the cell has its final size
                // while the image is still arriving.
                HotVideoFragment.this.collectImg(cover, item);
                Glide.with(HotVideoFragment.this.getContext()).load(item.getPlay_info().getCover_url()).into((ImageView) holder.getView(R.id.img));
                Glide.with(HotVideoFragment.this.getContext()).load(item.getAvatar()).into((CircleImageView) holder.getView(R.id.head_img));
                ((FontTextView) holder.getView(R.id.title)).setText(item.getAge() + "岁/" + item.getGender() + " 我要找一份#" + item.getExpected_job_position() + "#工作");
                ((FontTextView) holder.getView(R.id.user_name)).setText(item.getFull_name());
                ((FontTextView) holder.getView(R.id.play_num)).setText(item.getPlay_info().getView_count());
            }
        };
    }

    private void collectImg(ImageView cover, DzRecommendVideoResp.ListBean item) {
        ViewGroup.LayoutParams lp = cover.getLayoutParams();
        // Half of the video's reported height, in pixels: a height of 1280 gives a 640-pixel
        // cover, and a value that is not numeric makes Integer.valueOf throw.
        lp.height = Integer.valueOf(item.getPlay_info().getHeight()) / 2;
        cover.setLayoutParams(lp);
    }

    @Override
    protected Observable<List<DzRecommendVideoResp.ListBean>> getDataList() {
        return Api.getInstance().homeVideoUserList("near", pageNo).map(jobListResp -> {
            List<DzRecommendVideoResp.ListBean> list = jobListResp.getList();
            // RxJava 2 map must not return null, so a missing list becomes an empty one, which
            // showData then treats as an empty page.
            return list == null ? new ArrayList<>() : list;
        });
    }

    @Override
    protected boolean canRefresh() {
        return true;
    }

    @Override
    protected String getEmptyMsg() {
        return "没有职位";
    }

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
    protected int getPageDataSize() {
        return 10;
    }

    @Override
    public void onClick(View v, DzRecommendVideoResp.ListBean data, int pos) {
        Intent intent = new Intent(getContext(), DzVideoPlayActivity.class);
        intent.putExtra("currentItem", pos);
        // The player gets the whole loaded list plus the tapped index. The cast works only if the
        // adapter's list instance implements Serializable.
        intent.putExtra("list", (Serializable) adapter.mData);
        startActivity(intent);
    }
}
