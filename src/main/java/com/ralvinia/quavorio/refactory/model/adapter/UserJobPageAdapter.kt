/*
 * Pages JobBean items into dy_video_list_item rows through BasePageAdapter, which uses the
 * companion diff to match and compare items. Each bind fills the row's binding with the avatar,
 * job, company, city, experience, education, salary and distance text. A video cover with its
 * shadow and play icon is shown only when the job has a video. The communicate button opens
 * ChatActivity with company_id behind a "dpz" prefix.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralvinia.quavorio.GlideApp
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.bean.JobBean
import com.ralvinia.quavorio.databinding.DyVideoListItemBinding
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.refactory.ui.ChatActivity
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.adapter.BaseViewHolder

class UserJobPageAdapter(context: Context) : BasePageAdapter<JobBean>(context, diff) {


    override fun onBindItem(holder: BaseViewHolder, data: JobBean, position: Int) {

        // This cast holds only because rows are inflated from the layout that getItemLayoutId
        // returns.
        val viewBinding = holder.viewBinding as DyVideoListItemBinding

        GlideApp.with(mContext).load(data.avatar).diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(viewBinding.userLogo)

        // Visibility is set in both branches because rows are reused. Any has_video value other
        // than "0" reads video_info[0], so that case needs at least one entry in the list.
        if (data.has_video.equals("0")) {
            viewBinding.ivVideoCover.visibility = View.GONE
            viewBinding.ivShadow.visibility = View.GONE
            viewBinding.ivPlay.visibility = View.GONE
        } else {
            viewBinding.ivVideoCover.visibility = View.VISIBLE
            viewBinding.ivShadow.visibility = View.VISIBLE
            viewBinding.ivPlay.visibility = View.VISIBLE

            GlideApp.with(mContext).load(data.video_info[0].cover_url)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(viewBinding.ivVideoCover)
        }

        viewBinding.tvUser.text = data.contact_word
        viewBinding.tvCity.text = data.city
        viewBinding.tvYear.text = data.work_experience_word
        viewBinding.tvEducation.text = data.education
        viewBinding.tvJob.text = data.title_alias

        viewBinding.tvCompany.text = data.company_title
        viewBinding.tvSalary.text = data.base_treatment_word

        viewBinding.dist.text = data.dist

        viewBinding.tvCommunicate._onClickWithoutFast {
            // For example, company_id "7" opens chat with "dpz7".
            ChatActivity.go(mContext, "dpz" + data.company_id)
        }

    }

    override fun getItemLayoutId(): Int {
        return R.layout.dy_video_list_item
    }

    companion object {
        val diff = object : DiffUtil.ItemCallback<JobBean>() {
            override fun areItemsTheSame(oldItem: JobBean, newItem: JobBean): Boolean {
                // Two items count as the same row when their job_id matches, even if other fields
                // differ.
                return oldItem.job_id == newItem.job_id
            }

            override fun areContentsTheSame(oldItem: JobBean, newItem: JobBean): Boolean {
                // Contents count as unchanged when the toString() output is equal, so only changes
                // that toString reflects trigger a rebind.
                return oldItem.toString() == newItem.toString()
            }

        }
    }


}
