/*
 * Binds candidate profile rows: the avatar, an optional video cover, the name, a gender icon, a
 * summary line and a row of expected-job tags built at bind time. Each bind sets every view it
 * touches back to a known state. Rows are recycled and would otherwise show the previous
 * candidate's data. The class is open, so subclasses may replace or extend the binding.
 */
package com.ralvinia.quavorio.kotlin.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.data.UserInfoData
import com.ralvinia.quavorio.kotlin.extentions.loadWidthGlide
import com.ralvinia.quavorio.kotlin.extentions.no
import com.ralvinia.quavorio.kotlin.extentions.yes
import com.ralvinia.quavorio.utils.StringUtils
import com.peldavik.base.util.DimenUtils
import com.peldavik.base.util.MobileUtil
import com.peldavik.base.util.StringUtil

import de.hdodenhof.circleimageview.CircleImageView

open class UserInfoAdapter(context: Context) : BaseAdapter<UserInfoData>(context,R.layout.layout_new_user_item) {

    override fun onBindData(holder: BaseViewHolder, data: UserInfoData, position: Int) {
        // The placeholder shows while the avatar loads. A blank avatar skips the load and shows the placeholder.
        if (!StringUtils.isBlank(data.avatar)) {
            Glide.with(mContext).load(data.avatar).apply(RequestOptions().placeholder(R.drawable.default_portrait)).into(holder.getView<ImageView>(R.id.user_logo))
        } else {
            val ivLogo = holder.getView<ImageView>(R.id.user_logo)
            // Clearing cancels any pending Glide load on this recycled view. An earlier
            // candidate's avatar then cannot arrive later and replace the placeholder.
            Glide.with(mContext).clear(ivLogo)
            ivLogo.setImageResource(R.drawable.default_portrait)
        }
        // A null or empty list hides the cover, shadow
        // and play icon together. Otherwise only the first video's cover is shown.
        data.video_info.orEmpty().let {
            it.isNotEmpty().yes {
                val ivCover = holder.getView<ImageView>(R.id.videoCover)
                ivCover.visibility = View.VISIBLE
                ivCover.loadWidthGlide(it[0].cover_url)
                holder.getView<View>(R.id.ivShadow).visibility = View.VISIBLE
                holder.getView<View>(R.id.ivPlay).visibility = View.VISIBLE
            }.no {
                holder.getView<ImageView>(R.id.videoCover).visibility = View.GONE
                holder.getView<View>(R.id.ivShadow).visibility = View.GONE
                holder.getView<View>(R.id.ivPlay).visibility = View.GONE
            }
        }
        holder.getView<TextView>(R.id.tv_user_name).text = data.full_name
        // 性别
        if (StringUtils.equals("女", data.gender)) {
            holder.getView<CircleImageView>(R.id.gender).setImageResource(R.mipmap.ic_women_select)
        } else {
            holder.getView<CircleImageView>(R.id.gender).setImageResource(R.mipmap.ic_men_select)
        }
        //基本信息
        val baseInfo = data.base_info
        val tvBaseInfo = holder.getView<TextView>(R.id.tvBaseInfo)
        // A blank summary hides the view rather than leaving an empty gap. A non-blank summary
        // must set VISIBLE again, because a recycled row may have been hidden.
        baseInfo.isBlank().yes {
            tvBaseInfo.visibility = View.GONE
        }.no {
            tvBaseInfo.visibility = View.VISIBLE
            tvBaseInfo.text = baseInfo
        }

        // Joins three fields with " / ": for example, city A, 3 years and college give "A / 3
        // years / college". No field is checked for blank first.
        holder.getView<TextView>(R.id.tv_city).text = data.city + " / " +data.work_experience_title + " / "+data.education_level
        holder.getView<TextView>(R.id.worked).text = data.work_job_position
        holder.getView<TextView>(R.id.dist).text = data.dist
        holder.getView<TextView>(R.id.wages).text = data.expected_treatment_title
        //求职标签
        showExpectTags(holder, data)

    }

    private fun showExpectTags(holder: BaseViewHolder, item: UserInfoData) {
        val llTags = holder.getView<LinearLayout>(R.id.ll_tags)
        // Old tags must be removed first, because the container belongs to a recycled row and
        // would otherwise keep tags from earlier binds.
        llTags.removeAllViews()
        // A blank value builds no tags and returns after the container is cleared.
        if(StringUtil.isBlank(item.expected_job_position)) {
            return
        }
        // Splits on commas and drops only trailing empty pieces. "a,b," gives two tags, while
        // "a,,b" keeps the empty middle piece and makes three.
        val viewTags = item.expected_job_position.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (viewTag in viewTags) {
            // Each tag is a new TextView styled in code with a background shape, 12 sp grey text,
            // equal padding on all sides and a right margin that spaces it from the next tag.
            val tvTag = TextView(mContext)
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            params.rightMargin = DimenUtils.dp2px(5)
            tvTag.setBackgroundResource(R.drawable.shape_base_tag)
            tvTag.gravity = Gravity.CENTER_VERTICAL
            val padding = MobileUtil.dpToPx(mContext, 5)
            tvTag.setPadding(padding, padding, padding, padding)
            tvTag.setTextColor(Color.parseColor("#626262"))
            tvTag.textSize = 12f
            tvTag.layoutParams = params
            tvTag.text = viewTag
            llTags.addView(tvTag)

        }
    }
}
