/*
 * Shows recommended jobs in a grid of video_dy_grid_item cells. Each cell gets the video cover
 * through Glide plus the job title, salary and company title.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.DyRecommendVideoResp;
import com.ralvinia.quavorio.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DyVideoGridAdapter extends BaseQuickAdapter<DyRecommendVideoResp.ListBean, BaseViewHolder> {

    private Context context;

    public DyVideoGridAdapter(Context context) {
        super(R.layout.video_dy_grid_item);
        // Used for the Glide requests; with an Activity context, Glide ties the loads to that
        // screen's lifecycle.
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, DyRecommendVideoResp.ListBean item) {
        // Video info must be non-null. A blank cover URL skips loading and clears the image view.
        if (!StringUtils.isBlank(item.getVideo_info().getCover_url()))
            GlideApp.with(context).load(item.getVideo_info().getCover_url()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.iv_logo));
        else
            GlideApp.with(context).clear((ImageView) helper.getView(R.id.iv_logo));

        // The texts are set on every bind, so a recycled cell never keeps another item's values.
        helper.setText(R.id.tv_work, item.getJob_title());
        helper.setText(R.id.tv_salary, item.getBase_treatment());
        helper.setText(R.id.tv_company, item.getCompany_title());
    }
}
