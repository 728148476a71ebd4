/*
 * Binds recommended-candidate rows into layout_new_user_item. Each row shows an avatar with a
 * default portrait, and a video cover with shadow and play icon when the item has video info. It
 * also shows the name, a gender icon, base info, a contacted badge, a summary line and
 * expected-position tags. Each branch sets both the shown and the hidden state of its views, so
 * recycled rows are fully reset. showExpectTags rebuilds the tags as new TextViews in ll_tags on
 * every bind.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.DzRecommendVideoResp;
import com.ralvinia.quavorio.utils.StringUtils;
import com.peldavik.base.util.DimenUtils;
import com.peldavik.base.util.MobileUtil;
import com.peldavik.base.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserListAdapter extends BaseAdapter<DzRecommendVideoResp.ListBean> {

    public UserListAdapter(Context context) {
        super(context, R.layout.layout_new_user_item);
    }

    @Override
    protected void onBindData(BaseHolder holder, DzRecommendVideoResp.ListBean data, final int position) {
        // Only a non-blank avatar is loaded; otherwise user_logo shows the default portrait.
        if (!StringUtils.isBlank(data.getAvatar())) {
            GlideApp.with(mContext)
                    .load(data.getAvatar())
                    .apply(new RequestOptions().placeholder(R.drawable.default_portrait))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((ImageView) holder.getView(R.id.user_logo));
        } else {
            // Clearing first cancels an in-flight avatar load for an earlier item, then the
            // default portrait is set directly.
            GlideApp.with(mContext).clear((ImageView) holder.getView(R.id.user_logo));
            ((ImageView) holder.getView(R.id.user_logo)).setImageResource(R.drawable.default_portrait);
        }
        // Only the first video's cover is shown, and a null or empty list hides the cover, shadow
        // and play icon together.
        if (data.getVideo_info() != null && !data.getVideo_info().isEmpty()) {

            holder.getView(R.id.rlVideoCover).setVisibility(View.VISIBLE);
            holder.getView(R.id.ivShadow).setVisibility(View.VISIBLE);
            holder.getView(R.id.ivPlay).setVisibility(View.VISIBLE);
            GlideApp.with(mContext)
                    .load(data.getVideo_info().get(0).getCover_url())
                    .apply(new RequestOptions().placeholder(R.drawable.default_portrait))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((ImageView) holder.getView(R.id.videoCover));
        } else {
            holder.getView(R.id.rlVideoCover).setVisibility(View.GONE);
            holder.getView(R.id.ivShadow).setVisibility(View.GONE);
            holder.getView(R.id.ivPlay).setVisibility(View.GONE);
        }
        ((TextView) holder.getView(R.id.tv_user_name)).setText(data.getFull_name());

        // "女" selects the women icon; any other value selects the men icon.
        if (StringUtils.equals("女", data.getGender())) {
            ((CircleImageView) holder.getView(R.id.gender)).setImageResource(R.mipmap.ic_women_select);
        } else {
            ((CircleImageView) holder.getView(R.id.gender)).setImageResource(R.mipmap.ic_men_select);
        }

        String baseInfo = data.getBase_info();
        if (StringUtil.isBlank(baseInfo)) {
            holder.getView(R.id.tvBaseInfo).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tvBaseInfo).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tvBaseInfo)).setText(baseInfo);
        }

        // The literal "1" is on the left, so a null is_contacted hides the badge.
        if ("1".equals(data.is_contacted)) {
            holder.getView(R.id.iv_contacted).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_contacted).setVisibility(View.GONE);
        }

        // Joins city, age with "岁", experience and education with " / ". For example, city A, age
        // 28, experience B and education C give "A / 28岁 / B / C".
        holder.setText(R.id.tv_city, data.getCity() + " / " + data.getAge() + "岁 / " + data.getWork_experience_title() + " / " + data.getEducation_level());
        holder.setText(R.id.worked, data.getWork_job_position());
        holder.setText(R.id.dist, data.getDist());
        holder.setText(R.id.wages, data.getExpected_treatment_title());

        showExpectTags(holder, data);
    }

    private void showExpectTags(BaseHolder holder, DzRecommendVideoResp.ListBean data) {
        LinearLayout llTags = (LinearLayout) holder.getView(R.id.ll_tags);
        // Removing the old views first keeps tags from earlier binds of a recycled row from piling
        // up.
        llTags.removeAllViews();
        // With no expected position the cleared ll_tags stays empty.
        if (StringUtil.isBlank(data.getExpected_job_position())) {
            return;
        }
        // Accept both full-width and ASCII commas as separators
        String[] tags = data.getExpected_job_position().replace("，", ",").split(",");

        // For example, "cook，driver,clerk" gives three tags; an inner empty part such as "a,,b"
        // still yields an empty middle tag, because split drops only trailing empty strings.
        for (String tag : tags) {
            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each tag has a 5 dp gap on its right and 5 dp padding on every side.
            rl.rightMargin = DimenUtils.dp2px(5);

            textView.setBackgroundResource(R.drawable.shape_base_tag);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            int padding = MobileUtil.dpToPx(mContext, 5);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextColor(Color.parseColor("#626262"));
            textView.setTextSize(12);
            textView.setLayoutParams(rl);
            textView.setText(tag);

            // Setting a listener, even an empty one, makes the tag clickable, so taps on it are
            // handled by the tag.
            textView.setOnClickListener(v -> {

            });
            llTags.addView(textView);
        }
    }
}
