/*
 * Lets the user pick a position from two linked lists that share one index space, both built from
 * the industry position data. Tapping a left item scrolls the left list to bring it to the top and
 * scrolls the right list to the same index. Scrolling the right list selects the left item at the
 * right list's first visible index. The flags isLeftCanLinsten and isRightCanLinsten stop the two
 * lists from driving each other in a loop, and both are reset when the right list goes idle. A
 * search screen opened with request code 1 can also return a chosen position, which is handed to
 * the right adapter.
 */
package com.ralvinia.quavorio.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.ChoosePositionLeftAdapter;
import com.ralvinia.quavorio.adapter.ChoosePositionRightAdapter;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.api.JobResponse;
import com.ralvinia.quavorio.base.MyBaseActivity;
import com.ralvinia.quavorio.bean.DzPositionData;
import com.ralvinia.quavorio.bean.PositionListData;
import com.ralvinia.quavorio.bean.PositionListItem;

import io.reactivex.Observable;

public class ChoosePositionActivity extends MyBaseActivity<DzPositionData> {

    private RecyclerView leftView;
    private RecyclerView rightView;
    private ChoosePositionLeftAdapter leftAdapter;
    /**
     * Source read from the intent extra from and forwarded to the right adapter.
     */
    private String from;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_position;
    }

    @Override
    protected void initData() {
        super.initData();
        //行业来源
        from = getIntent().getStringExtra("from");
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected Observable<JobResponse<DzPositionData>> requestOnStart() {
        return Api.getInstance().getIndustryPosition();
    }

    @Override
    protected void showData(DzPositionData data) {
        super.showData(data);
        leftView = findViewById(R.id.left_list);
        rightView = findViewById(R.id.right_list);
        showLeftView(data);
        // The whole data set goes to the search screen, and request code 1 matches the case
        // handled in onActivityResult.
        findViewById(R.id.ll_search).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            openActivity(com.ralvinia.quavorio.activity.register.SearchActivity.class, bundle, 1);
        });
    }

    private void showRightView(DzPositionData data) {
        rightView.setLayoutManager(new LinearLayoutManager(this));
        ChoosePositionRightAdapter adapter = new ChoosePositionRightAdapter(this);
        adapter.setFrom(from);
        adapter.setData(data);

        rightView.addOnScrollListener(new RightRecycleViewListener());

        rightView.setAdapter(adapter);
    }

    private void showLeftView(DzPositionData data) {
        leftView.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new ChoosePositionLeftAdapter(this);
        leftAdapter.setData(data);

        leftAdapter.setItemClickListener((viewHolder, item, position) -> {
            leftClick(item, position);
        });

        leftView.addOnScrollListener(new RecyclerViewListener());
        leftView.setAdapter(leftAdapter);
        // The right list gets its adapter and layout manager before the first left item is
        // clicked, because a left click scrolls the right list and reads its layout manager.
        showRightView(data);
        // Selects index 0 so the screen opens with the first left item chosen and the right list
        // aligned to it.
        leftAdapter.performItemClick(leftView, 0);
    }

    /**
     * Set when the left list needs a long smooth scroll, so that RecyclerViewListener finishes by
     * aligning mIndex to the top.
     */
    private boolean move = false;
    private boolean rightMove = false;
    private int mIndex = 0;
    private int mRightIndex = 0;
    /**
     * False while the right list drives the left one, so the resulting left click does not scroll
     * the right list back.
     */
    private boolean isLeftCanLinsten = true;
    private boolean isRightCanLinsten = true;
    /**
     * Last first-visible index of the right list that was passed to the left list. The left list
     * is clicked only when this index changes.
     */
    private int mRightFirstIndex = 0;
    private void leftClick(PositionListData data, int index) {
        moveToPosition(leftView, index);
        if (isLeftCanLinsten) {
            rightMoveToPosition(rightView, index);
        }
    }

    /**
     * 滚动RecyclerView到指定位置
     *
     * @param n
     */
    private void moveToPosition(RecyclerView recyclerView, int n) {
        mIndex = n;
        //获取第一个可见view的位置
        int firstItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        //获取最后一个可见view的位置
        int lastItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // There are three cases. A target at or above the first visible row is reached directly by
        // a smooth scroll. A visible target is scrolled to the top by its child's top offset; for
        // example, first=3 and n=5 use child 2. For a target below the screen, the smooth scroll
        // only brings it into view, so move asks the scroll listener to finish the alignment.
        if (n <= firstItemPosition) {// 如果跳转位置firstItem 之前(部分显示)，则直接滑动到next位置
            recyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItemPosition) {
            int top = recyclerView.getChildAt(n - firstItemPosition).getTop();
            recyclerView.smoothScrollBy(0, top);
        } else {
            recyclerView.smoothScrollToPosition(n);
            move = true;
        }
    }

    /**
     * 滚动RecyclerView到指定位置
     *
     * @param n
     */
    private void rightMoveToPosition(RecyclerView mRecyclerView, int n) {
        // Stops the right list's listener from clicking left items during this programmatic
        // scroll. It is turned back on when scrolling goes idle, or after a jump is laid out.
        isRightCanLinsten = false;
        mRightIndex = n;
        //获取第一个可见view的位置
        int firstItemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        //获取最后一个可见view的位置
        int lastItemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (n <= firstItemPosition) {// 如果跳转位置firstItem 之前(部分显示)，则直接滑动到next位置
            mRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItemPosition) {
            int top = mRecyclerView.getChildAt(n - firstItemPosition).getTop();
            mRecyclerView.smoothScrollBy(0, top);
        } else {
            // A far target on the right is jumped to at offset 0, which puts it at the top without
            // a follow-up scroll. No idle scroll state follows a jump, so the listener flag is
            // restored in a task posted to the view's queue.
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(n, 0);
            mRecyclerView.post(() -> isRightCanLinsten = true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so data is read only when the search screen
        // returned OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            /***搜索***/
            case 1:
                //选择了某职位
                PositionListItem listItem = (PositionListItem)data.getSerializableExtra("position");
                ChoosePositionRightAdapter adapter = (ChoosePositionRightAdapter) rightView.getAdapter();
                // Hands the chosen position to the right adapter's click handling, just as a tap
                // in the list would.
                adapter.onItemClick(listItem);
                break;
        }
    }

    class RightRecycleViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (rightMove) {
                rightMove = false;
                int n = mRightIndex - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (n >= 0 && n < recyclerView.getChildCount()) {
                    //获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = recyclerView.getChildAt(n).getTop();
                    //最后的移动
                    recyclerView.smoothScrollBy(0, top);
                }
            }
            if (isRightCanLinsten) {
                // Blocks the left click below from scrolling the right list back while the right
                // list is leading.
                isLeftCanLinsten = false;

                int firstItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (mRightFirstIndex != firstItemPosition) {
                    // Relies on the right list's first visible index also being a valid index in
                    // the left list.
                    leftAdapter.performItemClick(leftView, firstItemPosition);
                    mRightFirstIndex = firstItemPosition;
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Idle is where both flags are switched back on after a smooth scroll or a drag by the
            // user.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isRightCanLinsten = true;
                isLeftCanLinsten = true;
            }
        }
    }

    class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (move) {
                move = false;
                //获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                int n = mIndex - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // After a long smooth scroll from moveToPosition, the target is aligned to the top
                // only if it is now among the laid-out children. Otherwise the scroll stops where
                // it is.
                if (n >= 0 && n < recyclerView.getChildCount()) {
                    //获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = recyclerView.getChildAt(n).getTop();
                    //最后的移动
                    recyclerView.smoothScrollBy(0, top);
                }
            }
        }
    }
}
