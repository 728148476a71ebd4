/*
 * Video-list activity built on MyBaseActivity: getLayoutId supplies the layout, and initView finds
 * the video_list recycler and gives it a vertical ViewPagerLayoutManager.
 */
package com.ralvinia.quavorio.activity;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.MyBaseActivity;
import com.ralvinia.quavorio.bean.VideoBean;
import com.ralvinia.quavorio.shortvideo.player.ViewPagerLayoutManager;

public class BaseVideoActivity extends MyBaseActivity<VideoBean> {

    private RecyclerView videoRecycleView;

    private int firstVisibleItem, lastVisibleItem;
    @Override
    protected void initView() {
        // Runs the base setup first, before any view in the layout is looked up.
        super.initView();
        videoRecycleView = (RecyclerView) findViewById(R.id.video_list);
        // Vertical orientation makes the list move from top to bottom.
        ViewPagerLayoutManager viewPagerLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        videoRecycleView.setLayoutManager(viewPagerLayoutManager);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_video;
    }
}
