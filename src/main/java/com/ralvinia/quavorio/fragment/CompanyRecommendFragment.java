/*
 * Shows a company-side recommendation page with two lists, both filled from one zipped pair of API
 * requests: a two-column staggered grid of candidate videos, and a vertical list of categories
 * that each hold a horizontal video row. lazyLoad waits for both responses and then, on the main
 * thread, hands each one to its show method. Each show method either reports an error through
 * showError or builds a layout manager and adapter for its list. The grid's items are kept in
 * homeVideoList so the check button can later open the whole set in DzVideoPlayActivity. Tapping a
 * grid item or a row item opens a player activity with the tapped index and that list.
 */
package com.ralvinia.quavorio.fragment;

import android.content.Intent;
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
import com.ralvinia.quavorio.bean.DyRecommendVideoResp;
import com.ralvinia.quavorio.bean.DzRecommendVideoResp;
import com.ralvinia.quavorio.bean.VideoBean;
import com.ralvinia.quavorio.entity.CompanyCategoryBean;
import com.ralvinia.quavorio.shortvideo.player.DyVideoPlayActivityBak;
import com.ralvinia.quavorio.shortvideo.player.DzVideoPlayActivity;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DimenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompanyRecommendFragment extends BaseFragment {

    /**
     * Grid list for the home videos, looked up in doInitView and filled by showHomeVideo.
     */
    private RecyclerView recyclerView;
    /**
     * Items of the last successful home video response; null until one arrives, which the check
     * button tests before opening the player.
     */
    private List<DzRecommendVideoResp.ListBean> homeVideoList;


    /**
     * The bundle is empty; it only gives the fragment a non-null arguments object.
     */
    public static CompanyRecommendFragment newInstance() {
        CompanyRecommendFragment fragment = new CompanyRecommendFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void doInitView(View rootView) {
        super.doInitView(rootView);
        recyclerView = (RecyclerView) findViewById(R.id.video_list);
    }

    @Override
    protected void doInitListener() {
        super.doInitListener();
        // Does nothing until homeVideoList holds at least one item, then opens the player at the
        // start of that list.
        findViewById(R.id.btn_check).setOnClickListener(v -> {
            if (homeVideoList != null && !homeVideoList.isEmpty()) {
                goToVideo("0", homeVideoList);
            }
        });
    }

    @Override
    protected void doInitData() {
        super.doInitData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Observable.zip emits once, after both requests have emitted, and packs the two responses
        // into an Object array in the order [home videos, categories]. An error from either
        // request goes to NetErrorAction and the success handler does not run. The subscription is
        // handed to addDisposable.
        addDisposable(Observable.zip(Api.getInstance().homeVideoUserList("near", 1),
                Api.getInstance().companyRecommendCategoryVideoList(),
                (dzRecommendVideoResp, jobListResponse) -> new Object[]{dzRecommendVideoResp, jobListResponse})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(objects -> {
                    // These casts depend on the order in which the zip function built the array.
                    DzRecommendVideoResp dzRecommendVideoResp = (DzRecommendVideoResp) objects[0];
                    JobListResponse<CompanyCategoryBean> jobListResponse = (JobListResponse<CompanyCategoryBean>) objects[1];
                    showHomeVideo(dzRecommendVideoResp);
                    showRecommendVideoResp(jobListResponse);
                    // Scheduled only when neither show method above reported a failure flag
                    // through showError.
                    if (dzRecommendVideoResp.getSuccess() == 1 && jobListResponse.getSuccess() == 1) {
                        mStateView.showContentViewDelay(500L);
                    }
                }, new NetErrorAction(this::showError)));
    }

    /**
     * Builds the vertical category list; each category row fills its nested horizontal list
     * through showCateList when it is bound. A success flag other than 1 reports an error instead,
     * and a null list leaves the view untouched.
     */
    private void showRecommendVideoResp(JobListResponse<CompanyCategoryBean> jobListResponse) {
        if (jobListResponse.getSuccess() != 1) {
            showError(new HttpError("推荐加载失败"));
            return;
        }
        List<CompanyCategoryBean> cateList = jobListResponse.getList();
        if (cateList == null) {
            return;
        }

        RecyclerView categoryList = (RecyclerView) findViewById(R.id.categoryList);
        // This manager reports that it cannot scroll vertically, so the list lays out all its rows
        // without scrolling them itself.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        categoryList.setLayoutManager(manager);
        categoryList.setNestedScrollingEnabled(false);
        categoryList.setHasFixedSize(true);
        categoryList.setFocusable(false);
        categoryList.addItemDecoration(new DefaultItemDecoration(0));

        BaseAdapter<CompanyCategoryBean> cateAdapter = new BaseAdapter<CompanyCategoryBean>(getContext(), R.layout.item_category) {
            @Override
            protected void onBindData(BaseHolder baseHolder, CompanyCategoryBean companyCategoryBean, int position) {
                ImageView group = (ImageView) baseHolder.getView(R.id.img_group);
                // Odd positions get the blue icon and even ones the red, e.g. position 0 red, 1
                // blue, 2 red.
                group.setImageResource(position % 2 != 0 ? R.drawable.icon_group_blue : R.drawable.icon_group_red);
                FontTextView fontTextView = (FontTextView) baseHolder.getView(R.id.title);
                fontTextView.setText(companyCategoryBean.title);
                ((FontTextView) baseHolder.getView(R.id.sub_title)).setText(companyCategoryBean.title);

                RecyclerView recyclerView = (RecyclerView) baseHolder.getView(R.id.list);
                // The nested list lives in a recycled row view, so it gets a fresh layout manager
                // and adapter on every bind.
                CompanyRecommendFragment.this.showCateList(recyclerView, companyCategoryBean.convertDyListBean());
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }
        };
        cateAdapter.setData(cateList);
        categoryList.setAdapter(cateAdapter);
    }

    /**
     * Sets up one category's horizontal row: a horizontal manager, item spacing, and an adapter
     * over data whose clicks open DyVideoPlayActivityBak at the tapped index.
     */
    private void showCateList(RecyclerView recyclerView, ArrayList<DyRecommendVideoResp.ListBean> data) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        // The decoration is added only while none is attached, because this method runs again each
        // time a row is rebound with the same RecyclerView; adding it every time would stack the
        // offsets.
        if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Offsets are converted from dp to pixels: 10dp on the left and right and 5dp
                // above and below each cover.
                outRect.set(DimenUtils.dp2px(10), DimenUtils.dp2px(5), DimenUtils.dp2px(10), DimenUtils.dp2px(5));
            }
        });


        BaseAdapter<DyRecommendVideoResp.ListBean> adapter = new BaseAdapter<DyRecommendVideoResp.ListBean>(getContext(), R.layout.item_cate_list) {
            @Override
            protected void onBindData(BaseHolder baseHolder, DyRecommendVideoResp.ListBean videoBean, int index) {
                Glide.with(CompanyRecommendFragment.this.getContext()).load(videoBean.getVideo_info().getCover_url()).into((ImageView) baseHolder.getView(R.id.img));
                FontTextView fontTextView = (FontTextView) baseHolder.getView(R.id.title);
                fontTextView.setText(videoBean.getVideo_info().getTitle());
            }

            @Override
            public int getItemCount() {
                // Counts the captured data list, which setData below also receives.
                return data.size();
            }
        };
        adapter.setData(data);
        adapter.setItemClickListener((view, videoBean, index) -> {
            Intent intent = new Intent(getContext(), DyVideoPlayActivityBak.class);
            intent.putExtra("currentItem", index);
            // The player gets the row's items converted to VideoBean, not the raw response beans.
            intent.putExtra("list", compatList(data));
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Maps each item's video_info to a VideoBean in the same order, so an index in the row is the
     * same index in the result; an empty input gives an empty list.
     */
    public ArrayList<VideoBean> compatList(List<DyRecommendVideoResp.ListBean> videoList) {
        ArrayList<VideoBean> videoBeans = new ArrayList<>();
        for (DyRecommendVideoResp.ListBean videoBean : videoList) {
            videoBeans.add(videoBean.getVideo_info().compatVideoBean());
        }
        return videoBeans;
    }

    /**
     * Fills the two-column grid from the home video response, or reports an error when its success
     * flag is not 1. homeVideoList is set first so the check button opens the same items the grid
     * shows.
     */
    private void showHomeVideo(DzRecommendVideoResp dzRecommendVideoResp) {
        if (dzRecommendVideoResp.getSuccess() != 1) {
            showError(new HttpError("首页加载失败"));
            return;
        }
        homeVideoList = dzRecommendVideoResp.getList();
        // Two vertical columns, with vertical scrolling switched off as in the category list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        BaseAdapter<DzRecommendVideoResp.ListBean> adapter = new BaseAdapter<DzRecommendVideoResp.ListBean>(getContext(), R.layout.item_video_list) {
            @Override
            protected void onBindData(BaseHolder baseHolder, DzRecommendVideoResp.ListBean listBean, int position) {
                // The cell height is set before the cover loads, so each cell is sized from the
                // video's reported height rather than from the loaded bitmap.
                CompanyRecommendFragment.this.collectImg((ImageView) baseHolder.getView(R.id.img), listBean);
                Glide.with(CompanyRecommendFragment.this.getContext()).load(listBean.getPlay_info().getCover_url()).into((ImageView) baseHolder.getView(R.id.img));
                Glide.with(CompanyRecommendFragment.this.getContext()).load(listBean.getAvatar()).into((CircleImageView) baseHolder.getView(R.id.head_img));
                ((FontTextView) baseHolder.getView(R.id.sex_age)).setText(listBean.getAge() + "岁/" + listBean.getGender() + " 我要找一份#" + listBean.getExpected_job_position() + "#工作");
                ((FontTextView) baseHolder.getView(R.id.name)).setText(listBean.getFull_name());
                ((FontTextView) baseHolder.getView(R.id.play_num)).setText(listBean.getPlay_info().getView_count());
            }
        };
        adapter.setData(dzRecommendVideoResp.getList());
        adapter.setItemClickListener((view, info1, index) -> {
            Intent intent = new Intent(getContext(), DzVideoPlayActivity.class);
            intent.putExtra("currentItem", index);
            // The response's list is passed as Serializable, so this extra depends on the runtime
            // list and its items being serializable; the int index points into this same list.
            intent.putExtra("list", (Serializable) dzRecommendVideoResp.getList());
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sets the image height to half of the video's height string parsed as an integer, e.g. "1280"
     * gives 640 pixels; a non-numeric string makes Integer.valueOf throw NumberFormatException.
     * The width keeps its layout value.
     */
    private void collectImg(ImageView img, DzRecommendVideoResp.ListBean listBean) {
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.height = Integer.valueOf(listBean.getPlay_info().getHeight()) / 2;
        img.setLayoutParams(layoutParams);
    }

    /**
     * Starts DzVideoPlayActivity with the given start item and the whole list, under the same
     * extra keys that the grid's item click uses.
     */
    private void goToVideo(String currentItem, List<DzRecommendVideoResp.ListBean> list) {
        Intent intent = new Intent(getContext(), DzVideoPlayActivity.class);
        intent.putExtra("currentItem", currentItem);
        intent.putExtra("list", (Serializable) list);
        startActivity(intent);
    }

}
