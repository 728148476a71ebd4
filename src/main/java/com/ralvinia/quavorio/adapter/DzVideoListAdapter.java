/*
 * Renders candidate entries as dz_video_list_item rows: avatar, name with a gender icon, expected
 * salary, city, experience, education and expected position. The city is hidden when blank. The
 * communicate button and the row root are registered as child-click targets for the owning screen
 * to handle.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.DzRecommendVideoResp;
import com.ralvinia.quavorio.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DzVideoListAdapter extends BaseQuickAdapter<DzRecommendVideoResp.ListBean, BaseViewHolder> {

    private Context context;

    public DzVideoListAdapter(Context context) {
        super(R.layout.dz_video_list_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DzRecommendVideoResp.ListBean item) {
        /**
         * 图片
         */
        if (!StringUtils.isBlank(item.getAvatar())) {
            // Only non-blank avatars are loaded; otherwise any pending load is cleared and the image emptied.
            GlideApp.with(context).load(item.getAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.user_logo));
        } else {
            GlideApp.with(context).clear((ImageView) helper.getView(R.id.user_logo));
            ((ImageView) helper.getView(R.id.user_logo)).setImageDrawable(null);
        }
        TextView textView = helper.getView(R.id.tv_user_name);
        textView.setText(item.getFull_name());
        // Only an exact match with the literal shown picks the women icon; any other gender value
        // gets the men icon.
        if (StringUtils.equals("女", item.getGender())) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_women_select, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_men_select, 0);
        }
        helper.setText(R.id.tv_salary, item.getExpected_treatment_title());
        helper.setText(R.id.tv_city, item.getCity());
        helper.setText(R.id.tv_year, item.getWork_experience_title());
        helper.setText(R.id.tv_education, item.getEducation_level());
        // BaseViewHolder.setVisible switches between VISIBLE and INVISIBLE, so a blank city keeps
        // its space. Both branches are set so a recycled row is reset.
        if (StringUtils.isBlank(item.getCity())){
            helper.setVisible(R.id.tv_city,false);
        }else {
            helper.setVisible(R.id.tv_city,true);
        }
        helper.setText(R.id.tv_work1, item.getExpected_job_position());
        // Taps on these views go to the adapter's child-click listener with this row's position.
        helper.addOnClickListener(R.id.tv_communicate);
        helper.addOnClickListener(R.id.ll_dz_list_item_root);
    }
}
