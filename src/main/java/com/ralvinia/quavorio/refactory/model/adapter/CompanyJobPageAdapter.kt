/*
 * Binds UserIndexData items to rows of a paged list inflated from layout_new_user_item. The diff
 * callback lets BasePageAdapter match rows by user_id and rebind a row only when its item is no
 * longer equal. onBindItem sets visibility in both branches of each check because rows are
 * recycled. It then ends by rebuilding the tag strip through showExpectTags.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ralvinia.quavorio.GlideApp
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.databinding.LayoutNewUserItemBinding
import com.ralvinia.quavorio.refactory.model.data.UserIndexData
import com.ralvinia.quavorio.utils.StringUtils
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.adapter.BaseViewHolder
import com.peldavik.base.util.DimenUtils
import com.peldavik.base.util.MobileUtil
import com.peldavik.base.util.StringUtil

class CompanyJobPageAdapter (context: Context) : BasePageAdapter<UserIndexData>(context, diff){
    companion object {
        /**
         * Must exist before any instance does, because it is passed to the superclass constructor.
         */
        val diff = object : DiffUtil.ItemCallback<UserIndexData>() {
            // The same user_id means the same row, even if other fields changed.
            override fun areItemsTheSame(oldItem: UserIndexData, newItem: UserIndexData): Boolean {
                return oldItem.user_id == newItem.user_id
            }

            // Relies on the equals of UserIndexData, so any difference triggers a rebind.
            override fun areContentsTheSame(oldItem: UserIndexData, newItem: UserIndexData): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.layout_new_user_item
    }

    override fun onBindItem(holder: BaseViewHolder, item: UserIndexData, position: Int) {
        // The cast holds only while the holder's binding was inflated from the layout returned by
        // getItemLayoutId; otherwise it throws ClassCastException.
        val binding : LayoutNewUserItemBinding = holder.viewBinding as LayoutNewUserItemBinding
        // A blank avatar skips the load entirely, and the view shows the default portrait.
        if(!StringUtils.isBlank(item.avatar)) {
            GlideApp.with(mContext).load(item.avatar).apply(RequestOptions().placeholder(R.drawable.default_portrait)).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.userLogo)
        } else {
            // Cancels any request still running for this recycled view, so an earlier avatar
            // cannot land on top of the default.
            GlideApp.with(mContext).clear(binding.userLogo)
            binding.userLogo.setImageResource(R.drawable.default_portrait)
        }

        // Only the first entry's cover_url is shown, and the cover, shadow and play icon appear or
        // disappear together.
        if (!item.video_info.isNullOrEmpty()) {
            binding.rlVideoCover.visibility = View.VISIBLE
            binding.ivShadow.visibility = View.VISIBLE
            binding.ivPlay.visibility = View.VISIBLE
            GlideApp.with(mContext).load(item.video_info[0].cover_url).apply(RequestOptions().placeholder(R.drawable.default_portrait)).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.videoCover)
        } else {
            binding.rlVideoCover.visibility = View.GONE
            binding.ivShadow.visibility = View.GONE
            binding.ivPlay.visibility = View.GONE
        }

        binding.tvUserName.text = item.full_name
        // Only the exact string "女" picks the women icon; any other gender value picks the men
        // icon.
        if(StringUtils.equals("女", item.gender)) {
            binding.gender.setImageResource(R.mipmap.ic_women_select)
        } else {
            binding.gender.setImageResource(R.mipmap.ic_men_select)
        }
        val base_info = item.base_info
        if (StringUtil.isBlank(base_info)) {
            binding.tvBaseInfo.visibility = View.GONE
        } else {
            binding.tvBaseInfo.visibility = View.VISIBLE
            binding.tvBaseInfo.text = base_info
        }
        // The contacted badge shows only when is_contacted is exactly "1".
        if ("1" == item.is_contacted) {
            binding.ivContacted.visibility = View.VISIBLE
        } else {
            binding.ivContacted.visibility = View.GONE
        }
        binding.tvCity.text ="${item.city} / ${item.age}岁 / ${item.work_experience_title} / ${item.education_level}"
        binding.worked.text = item.work_job_position
        binding.dist.text = item.dist
        binding.wages.text = item.expected_treatment_title
        showExpectTags(binding.llTags, item)
    }

    private fun showExpectTags(llTags: LinearLayout, item: UserIndexData) {
        // Clear tags left from a recycled item before deciding whether to show new ones
        llTags.removeAllViews()
        if (StringUtil.isBlank(item.expected_job_position)) {
            return
        }
        // Full-width commas become ASCII commas before splitting, and only trailing empty pieces
        // are dropped: "Java，Android," becomes "Java,Android," and then the two tags Java and
        // Android.
        val tagNames = item.expected_job_position
            .replace("，", ",")
            .split(",".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        for (tagName in tagNames) {
            val view = TextView(mContext)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Leaves a 5 dp gap to the right of each tag, including the last.
            layoutParams.rightMargin = DimenUtils.dp2px(5)
            view.setBackgroundResource(R.drawable.shape_base_tag)
            view.gravity = Gravity.CENTER_VERTICAL
            val paddingV = MobileUtil.dpToPx(mContext, 5)
            view.setPadding(paddingV, paddingV, paddingV, paddingV)
            view.setTextColor(Color.parseColor("#626262"))
            view.textSize = 12f
            view.layoutParams = layoutParams
            view.text = tagName
            // The listener makes the tag clickable, so a tap on a tag is taken by it and does
            // nothing.
            view.setOnClickListener { }
            llTags.addView(view)
        }
    }
}
