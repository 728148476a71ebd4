/*
 * Header view that shows a flowing set of positions in a SwipeRecyclerView laid out by a
 * FlowLayoutManager. setNewData copies a given list into mList, the same list the adapter reads,
 * then refreshes the adapter and shows the content area. A null list hides the content area
 * instead.
 */
package com.ralvinia.quavorio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.WorkSelectFlowAdapter;
import com.ralvinia.quavorio.bean.PositionsBean;
import com.library.flowlayout.FlowLayoutManager;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectWorkHeader extends LinearLayout {

    /**
     * inflate with attachToRoot set to true returns the root, so this field refers to the header
     * itself.
     */
    private View mHeaderView;

    private View mContentView;

    private SwipeRecyclerView mRvSelectWork;

    private WorkSelectFlowAdapter mSelectAdapter;

    /**
     * Backing list shared with mSelectAdapter. It is mutated in place and never replaced, so the
     * adapter keeps seeing its changes.
     */
    List<PositionsBean> mList = new ArrayList<>();

    public SelectWorkHeader(Context context) {
        this(context,null);
    }

    public SelectWorkHeader(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SelectWorkHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        /**
         * 初始化View
         */
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.all_work_header,this,true);
        mContentView = mHeaderView.findViewById(R.id.contentView);
        mRvSelectWork = (SwipeRecyclerView) mHeaderView.findViewById(R.id.rv_choose_position);
        mSelectAdapter = new WorkSelectFlowAdapter(getContext(),mList);

        FlowLayoutManager layoutManager = new FlowLayoutManager();
        mRvSelectWork.setLayoutManager(layoutManager);
        mRvSelectWork.setAdapter(mSelectAdapter);
    }

    /**
     * 刷新Header数据
     */
    public void setNewData(List<PositionsBean> objectList){
        // A non-null but empty list still shows the content area, with no items in it.
        if(objectList != null){
            mList.clear();
            mList.addAll(objectList);
            mSelectAdapter.notifyDataSetChanged();
            show();
        }else {
            hide();
        }
    }

    public void hide(){
        // hide only acts on VISIBLE and show only on GONE, so an INVISIBLE content view is left as
        // it is by both.
        if(mContentView.getVisibility() == VISIBLE){
            mContentView.setVisibility(GONE);
        }
    }

    public void show(){
        if(mContentView.getVisibility() == GONE){
            mContentView.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns the live backing list, so callers that change it change what the adapter reads.
     */
    public List<PositionsBean> getSelectPositionList(){
        return mList;
    }

}
