/*
 * Fills rvitem_job_list_adapter rows for published jobs: title, head count, salary, city,
 * experience, education, and counts of new applications, new interviews and merchants, each taken
 * straight from the bean.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.PublishJobListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PublishJobListAdapter extends BaseQuickAdapter<PublishJobListResp.ListBeanX.ListBean, BaseViewHolder> {

    private Context context;

    public PublishJobListAdapter(Context context) {
        super(R.layout.rvitem_job_list_adapter);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, PublishJobListResp.ListBeanX.ListBean item) {

        // All nine fields are set on every bind, so recycled rows carry nothing over from earlier
        // items.
        helper.setText(R.id.tvJobTitle, item.getTitle());
        helper.setText(R.id.tvHeadCount, item.getHead_count());
        helper.setText(R.id.tvSalary, item.getBase_treatment());
        helper.setText(R.id.tvJobCity, item.getJob_city());
        helper.setText(R.id.tvExperience, item.getWork_experience_title());
        helper.setText(R.id.tvEducationLevel, item.getEducation());
        helper.setText(R.id.tvResumeCount, item.getNew_job_apply());
        helper.setText(R.id.tvInterviewCount, item.getNew_job_interview());
        helper.setText(R.id.tvStoreContent, item.getMerchant_count());


    }
}
