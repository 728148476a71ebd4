/*
 * Builds a recommendation screen from two server calls that are fetched together and shown once
 * both have answered. One call fills a non-scrolling two-column grid of up to six job videos,
 * whose filtered list is kept for a button that opens the full player. The other fills a vertical
 * list of categories, each holding its own horizontal strip of videos. Tapping a grid cell or a
 * strip item opens the matching player activity with the tapped position and that list.
 */
package com.ralvinia.quavorio.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.BaseAdapter;
import com.ralvinia.quavorio.adapter.BaseHolder;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.api.HttpError;
import com.ralvinia.quavorio.api.JobListResponse;
import com.ralvinia.quavorio.api.NetErrorAction;
import com.ralvinia.quavorio.bean.CategoryVideoBean;
import com.ralvinia.quavorio.bean.DyRecommendVideoResp;
import com.ralvinia.quavorio.bean.DzRecommendVideoResp;
import com.ralvinia.quavorio.shortvideo.player.DyVideoPlayActivity;
import com.ralvinia.quavorio.shortvideo.player.DzVideoPlayActivity;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DimenUtils;
import com.peldavik.base.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecommendFragment extends BaseFragment {

    /**
     * Main video grid; showHomeVideo dereferences it, so it must be bound by doInitView before any
     * response arrives.
     */
    private RecyclerView recyclerView;
    private boolean isDz = false;
    /**
     * Filtered list from the last successful home response; null until then, and read by the check
     * button.
     */
    private List<DyRecommendVideoResp.ListBean> homeVideoList;

    /**
     * The flag stored under "isDz" is read back into the field in doInitData.
     */
    public static RecommendFragment newInstance(boolean isDz) {
        RecommendFragment fragment = new RecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDz", isDz);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void doInitView(View contentView) {
        super.doInitView(contentView);
        recyclerView = (RecyclerView) findViewById(R.id.video_list);
    }

    @Override
    protected void doInitListener() {
        super.doInitListener();

        // Does nothing before the first successful load or when filtering removed every entry.
        findViewById(R.id.btn_check).setOnClickListener(view -> {
            if (homeVideoList == null || homeVideoList.isEmpty()) return;

            goToVideo("0", homeVideoList);
        });
    }

    @Override
    protected void doInitData() {
        super.doInitData();
        isDz = getArguments().getBoolean("isDz");
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // zip emits only after both requests have produced a value, packing the two responses into
        // one array. An error from either request goes to NetErrorAction instead and neither
        // section is drawn.
        addDisposable(Observable.zip(Api.getInstance().homeVideoJobList("recommend", 1, null), Api.getInstance().recommendCategoryVideoList(), (dyRecommendVideoResp, jobListResponse) -> new Object[]{dyRecommendVideoResp, jobListResponse})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(os -> {
                    // Each show method checks its own success flag and reports its own error, so
                    // one section can still be drawn when the other failed.
                    showHomeVideo((DyRecommendVideoResp) os[0]);
                    showRecommendVideoResp((JobListResponse<CategoryVideoBean>) os[1]);
                    // When both responses report success, the content view appears 500 ms later.
                    if (((DyRecommendVideoResp) os[0]).getSuccess() == 1 && ((JobListResponse<CategoryVideoBean>) os[1]).getSuccess() == 1) {
                        mStateView.showContentViewDelay(500);
                    }
                }, new NetErrorAction(this::showError)));
    }

    /**
     * Fills the category list; a null list returns without reporting an error and leaves the
     * section empty.
     */
    private void showRecommendVideoResp(JobListResponse<CategoryVideoBean> rsp) {
        if (rsp.getSuccess() != 1) {
            showError(new HttpError("\u63a8\u8350\u52a0\u8f7d\u5931\u8d25"));
            return;
        }
        List<CategoryVideoBean> list = rsp.getList();
        if (list == null) {
            return;
        }
        RecyclerView cateListRv = (RecyclerView) findViewById(R.id.categoryList);
        // Vertical scrolling and nested scrolling are turned off so the list does not scroll
        // inside the page itself.
        cateListRv.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        cateListRv.setNestedScrollingEnabled(false);
        cateListRv.setHasFixedSize(true);
        cateListRv.setFocusable(false);
        cateListRv.addItemDecoration(new DefaultItemDecoration(Color.TRANSPARENT));
        BaseAdapter<CategoryVideoBean> adapter = new BaseAdapter<CategoryVideoBean>(getContext(), R.layout.item_category) {
            @Override
            protected void onBindData(BaseHolder holder, CategoryVideoBean bean, int position) {
                ((ImageView) holder.getView(R.id.img_group)).setImageResource(position % 2 == 0 ? R.drawable.icon_group_red : R.drawable.icon_group_blue);
                ((FontTextView) holder.getView(R.id.title)).setText(bean.title);
                ((FontTextView) holder.getView(R.id.sub_title)).setText(bean.title);
                // Each category row gets its nested horizontal list filled from its own converted
                // items.
                RecyclerView listRv = (RecyclerView) holder.getView(R.id.list);
                showCateList(listRv, bean.convertDyListBean());

            }

            @Override
            public int getItemCount() {
                // mData is the data passed to setData below.
                return mData.size();
            }
        };
        adapter.setData(list);
        cateListRv.setAdapter(adapter);
    }

    /**
     * Fills one category's horizontal strip; it is called on every bind of a category row.
     */
    private void showCateList(RecyclerView recyclerView, ArrayList<DzRecommendVideoResp.ListBean> list) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // A recycled row view already has the decoration, and adding another would stack the
        // margins; the check keeps it at one.
        if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each item gets 10 dp on the left and right and 5 dp on the top and bottom,
                // converted to pixels.
                outRect.set(DimenUtils.dp2px(10), DimenUtils.dp2px(5), DimenUtils.dp2px(10), DimenUtils.dp2px(5));
            }
        });
        BaseAdapter<DzRecommendVideoResp.ListBean> adapter = new BaseAdapter<DzRecommendVideoResp.ListBean>(getContext(), R.layout.item_cate_list) {
            @Override
            protected void onBindData(BaseHolder holder, DzRecommendVideoResp.ListBean bean, int position) {
                Glide.with(RecommendFragment.this.getContext()).load(bean.getPlay_info().getCover_url()).into(((ImageView) holder.getView(R.id.img)));
                ((FontTextView) holder.getView(R.id.title)).setText(bean.getPlay_info().getTitle());
            }

            @Override
            public int getItemCount() {
                // Counts the captured list rather than mData; both hold the same list after
                // setData.
                return list.size();
            }
        };
        adapter.setData(list);

        // The player receives the tapped position and the whole strip list, which is passed as an
        // ArrayList so it can go into the intent.
        adapter.setItemClickListener((BaseAdapter.onItemClickListener<DzRecommendVideoResp.ListBean>) (adapter1, item, position) -> {
            Intent intent = new Intent(getContext(), DzVideoPlayActivity.class);
            intent.putExtra("currentItem", position);
            intent.putExtra("list", list);
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Removes entries in place, so the caller's list itself shrinks and the same object is
     * returned. Entries with no video info or a blank play URL are dropped, because binding and
     * playback dereference both.
     */
    private List<DyRecommendVideoResp.ListBean> filterVideoList(List<DyRecommendVideoResp.ListBean> all) {
        for (Iterator<DyRecommendVideoResp.ListBean> it = all.iterator(); it.hasNext(); ) {
            DyRecommendVideoResp.ListBean bean = it.next();
            if (bean.getVideo_info() == null) {
                it.remove();
            } else if (StringUtil.isBlank(bean.getVideo_info().getPlay_url())) {
                it.remove();
            }
        }
        return all;
    }

    private void showHomeVideo(DyRecommendVideoResp body) {
        // A failed response reports an error and leaves the grid and homeVideoList as they were.
        if (body.getSuccess() != 1) {
            showError(new HttpError("\u9996\u9875\u52a0\u8f7d\u5931\u8d25"));
            return;
        }
        // body.getList() is the same object after filtering, so every later use of it sees only
        // playable entries.
        homeVideoList = filterVideoList(body.getList());
        // Two columns with vertical scrolling turned off so the grid grows to full height inside
        // the page.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        BaseAdapter<DyRecommendVideoResp.ListBean> adapter = new BaseAdapter<DyRecommendVideoResp.ListBean>(getContext(), R.layout.item_video_list) {
            @Override
            protected void onBindData(BaseHolder holder, DyRecommendVideoResp.ListBean bean, int position) {
                // Sets the cell height from the video's own height before the cover loads, which
                // gives the staggered grid its uneven rows.
                collectImg((ImageView) holder.getView(R.id.img), bean);
                Glide.with(RecommendFragment.this.getContext()).load(bean.getVideo_info().getCover_url()).into(((ImageView) holder.getView(R.id.img)));
                Glide.with(RecommendFragment.this.getContext()).load(bean.getCompany().getLogo()).into(((CircleImageView) holder.getView(R.id.head_img)));
                ((FontTextView) holder.getView(R.id.job)).setText(bean.getCompany_title() + " \u62db\u8058 " + bean.getJob_title());
                ((FontTextView) holder.getView(R.id.company)).setText(bean.getCompany().getTrue_name());
                ((FontTextView) holder.getView(R.id.play_num)).setText(bean.getVideo_info().getView_count());
            }
        };
        // Shows at most the first six entries; with ten filtered entries, subList(0, 6) keeps
        // indices 0 to 5.
        adapter.setData(body.getList().size() > 6 ? body.getList().subList(0, 6) : body.getList());
        adapter.setItemClickListener((BaseAdapter.onItemClickListener<DyRecommendVideoResp.ListBean>) (adapter1, item, position) -> {
            Intent intent = new Intent(getContext(), DyVideoPlayActivity.class);
            intent.putExtra("currentItem", position);
            // Sends the full filtered list, not only the six shown, so the player can move past
            // the grid's last cell; position indexes both lists the same way.
            intent.putExtra("list", (Serializable) body.getList());
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);


    }

    /**
     * Parses the height string with Integer.valueOf and halves it with integer division: "1280"
     * gives 640 px and "1281" gives 640 too. A value that is not a number throws
     * NumberFormatException.
     */
    private void collectImg(ImageView imageView, DyRecommendVideoResp.ListBean bean) {

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        final Integer height = Integer.valueOf(bean.getVideo_info().getHeight());
        params.height = height / 2;
        imageView.setLayoutParams(params);
    }

    /**
     * Used by the check button to open the player on the whole filtered list; unlike the grid
     * click, the index goes into the intent as a String.
     */
    private void goToVideo(String index, List<DyRecommendVideoResp.ListBean> list) {
        Intent intent = new Intent(getContext(), DyVideoPlayActivity.class);
        intent.putExtra("currentItem", index);
        intent.putExtra("list", (Serializable) list);
        startActivity(intent);
    }
}
