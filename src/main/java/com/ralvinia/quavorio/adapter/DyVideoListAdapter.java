/*
 * Renders recommended jobs as dy_video_list_item rows: company logo and name, city, experience,
 * education, job, company and salary. It does not handle taps itself. It registers the communicate
 * button and the row root as child-click targets, so the owning screen's child-click listener
 * decides what a tap does.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.DyRecommendVideoResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * BPush List
 */
public class DyVideoListAdapter extends BaseQuickAdapter<DyRecommendVideoResp.ListBean, BaseViewHolder> {

    private Context context;

    public DyVideoListAdapter(Context context) {
        super(R.layout.dy_video_list_item);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, DyRecommendVideoResp.ListBean item) {
        /**
         * 图片
         */
        GlideApp.with(context).load(item.getCompany().getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.user_logo));
        // getCompany() is read without a null check here and for the logo above, so every item
        // needs a company.
        helper.setText(R.id.tv_user, item.getCompany().getSub_title());
        helper.setText(R.id.tv_city, item.getCity());
        helper.setText(R.id.tv_year, item.getWork_experience_title());
        helper.setText(R.id.tv_education, item.getEducation());
        helper.setText(R.id.tv_job, item.getJob_title());
        helper.setText(R.id.tv_company, item.getCompany_title());
        helper.setText(R.id.tv_salary, item.getBase_treatment());
        // addOnClickListener sends taps to the adapter's OnItemChildClickListener together with
        // this row's position; if no listener is set, the tap does nothing.
        helper.addOnClickListener(R.id.tv_communicate);
        helper.addOnClickListener(R.id.ll_dy_list_item_root);  // for customer setting click event
    }
}
