/*
 * Binds recommended-candidate items into the dz_video_list_item row through BaseAdapter's
 * onBindData hook. Each row shows the avatar, the name with a gender icon, the salary, city,
 * experience, education and expected position. A communicate button opens a chat with that user.
 * Every view the bind touches is set in both branches, so a recycled row keeps nothing from an
 * earlier item.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.DzRecommendVideoResp;
import com.ralvinia.quavorio.refactory.ui.ChatActivity;
import com.ralvinia.quavorio.utils.StringUtils;

public class ListTestAdapter extends BaseAdapter<DzRecommendVideoResp.ListBean> {

    public ListTestAdapter(Context context) {
        super(context, R.layout.dz_video_list_item);

    }

    @Override
    protected void onBindData(BaseHolder holder, DzRecommendVideoResp.ListBean data, final int position) {
        // Only a non-blank avatar is loaded; otherwise user_logo is cleared.
        if (!StringUtils.isBlank(data.getAvatar())) {
            GlideApp.with(mContext).load(data.getAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL).into(((ImageView) holder.getView(R.id.user_logo)));
        } else {
            // Clearing cancels any pending load on the recycled view, so an earlier row's avatar
            // cannot land in this one.
            GlideApp.with(mContext).clear((ImageView) holder.getView(R.id.user_logo));
        }
        TextView textView = ((TextView) holder.getView(R.id.tv_user_name));
        textView.setText(data.getFull_name());

        // Gender is compared against the literal "女", and any other value falls through to the men
        // icon.
        if (StringUtils.equals("女", data.getGender())) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_women_select, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_men_select, 0);
        }

        holder.setText(R.id.tv_salary, data.getExpected_treatment_title());
        holder.setText(R.id.tv_city, data.getCity());
        holder.setText(R.id.tv_year, data.getWork_experience_title());
        holder.setText(R.id.tv_education, data.getEducation_level());

        // A blank city hides tv_city, so the text set above is shown only for non-blank cities.
        if (StringUtils.isBlank(data.getCity())) holder.setVisible(R.id.tv_city, false);
        else holder.setVisible(R.id.tv_city, true);

        holder.setText(R.id.tv_work1, data.getExpected_job_position());

        // Each bind replaces the listener with one that captures this row's data, so a recycled
        // row opens the chat for its current item.
        holder.getView(R.id.tv_communicate).setOnClickListener(v -> getChatMsg(data));
    }

    private void getChatMsg(DzRecommendVideoResp.ListBean data) {
        // The chat target id is the user id with "dpy" in front, so user_id 42 gives "dpy42".
        ChatActivity.Companion.go(mContext, "dpy" + data.getUser_id());
    }

}
