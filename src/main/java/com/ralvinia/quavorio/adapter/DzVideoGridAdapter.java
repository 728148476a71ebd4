/*
 * Shows candidate entries in a grid of video_grid_item cells. Each cell loads the play-info cover
 * through Glide and fills in the name, subtitle and expected position.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.DzRecommendVideoResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DzVideoGridAdapter extends BaseQuickAdapter<DzRecommendVideoResp.ListBean, BaseViewHolder> {

    private Context context;
    public DzVideoGridAdapter(Context context) {
        super(R.layout.video_grid_item);
        this.context = context;
    }



    /**
     * getPlay_info() is read without a null check, so every item needs play info before it is
     * bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, DzRecommendVideoResp.ListBean item) {
        /**
         * 图片
         */
        GlideApp.with(context).load(item.getPlay_info().getCover_url()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.iv_logo));
        // Every text is written on each bind, replacing whatever a recycled cell showed before.
        helper.setText(R.id.tv_user, item.getFull_name());
        helper.setText(R.id.tv_subtitle, item.getSub_title());
        helper.setText(R.id.tv_job_title, item.getExpected_job_position());
    }
}
