/*
 * Binds each JobBean to a job card: the avatar, an optional video cover, text fields such as city,
 * salary and distance, and a button that opens a chat about the job's company.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.JobBean;
import com.ralvinia.quavorio.refactory.ui.ChatActivity;

public class JobListAdapter extends BaseAdapter<JobBean> {

    public JobListAdapter(Context context) {
        super(context, R.layout.dy_video_list_item);
    }

    @Override
    protected void onBindData(BaseHolder holder, JobBean data, int position) {
        // The avatar and the cover are both loaded with DiskCacheStrategy.ALL, so they are cached
        // on disk.
        GlideApp.with(mContext).load(data.avatar).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) holder.getView(R.id.user_logo));
        // has_video "0" hides the cover, shadow and play icon. Any other value shows them and
        // loads the cover of the first video_info entry, which must then exist. Both branches set
        // visibility because holders are reused.
        if (data.has_video.equals("0")) {
            holder.getView(R.id.ivVideoCover).setVisibility(View.GONE);
            holder.getView(R.id.ivShadow).setVisibility(View.GONE);
            holder.getView(R.id.ivPlay).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ivVideoCover).setVisibility(View.VISIBLE);
            holder.getView(R.id.ivShadow).setVisibility(View.VISIBLE);
            holder.getView(R.id.ivPlay).setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(data.video_info.get(0).getCover_url()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) holder.getView(R.id.ivVideoCover));
        }
        ((TextView) holder.getView(R.id.tv_user)).setText(data.contact_word);
        ((TextView) holder.getView(R.id.tv_city)).setText(data.city);
        ((TextView) holder.getView(R.id.tv_year)).setText(data.work_experience_word);
        ((TextView) holder.getView(R.id.tv_education)).setText(data.education);
        ((TextView) holder.getView(R.id.tv_job)).setText(data.title_alias);
        ((TextView) holder.getView(R.id.tv_company)).setText(data.company_title);
        ((TextView) holder.getView(R.id.tv_salary)).setText(data.base_treatment_word);
        ((TextView) holder.getView(R.id.dist)).setText(data.dist);

        // The listener is rebound on each bind so it captures this row's data.
        holder.getView(R.id.tv_communicate).setOnClickListener(v->{
            getChatMsg(data);
        });
    }

    private void getChatMsg(JobBean data) {
        // The chat id is company_id with "dpz" in front, so company 42 gives "dpz42".
        ChatActivity.Companion.go(mContext,"dpz"+data.company_id);
    }
}
