/*
 * Binds each industry group's title into the tv_job view of the home_job_select_item layout; the
 * rows come from the base adapter's own data, which the caller supplies after construction.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.AllWorkResp;

/**
 * The column of industry group titles beside the position lists.
 */
public class WorkLabelAdapter extends BaseQuickAdapter<AllWorkResp.ListBean.IndustriesBean, BaseViewHolder> {

    public WorkLabelAdapter(Context context) {
        super(R.layout.home_job_select_item);
        // mContext is the base adapter's field, set here from the argument.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllWorkResp.ListBean.IndustriesBean item) {
        helper.setText(R.id.tv_job, item.getTitle());
    }
}
