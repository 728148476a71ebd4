/*
 * Binds list rows with an avatar, name, city, experience, education, job, company, salary and
 * distance text, plus an optional video cover. A tap on the communicate button starts a chat
 * check. getChatMsg posts the current user's ID, the row's company ID and the job ID to a
 * message-check endpoint. The response code then decides between opening the chat screen directly,
 * opening it with an error message attached, or showing a toast. A failed request and an
 * unparseable response end in the same toast.
 */
package com.ralvinia.quavorio.kotlin.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.bean.CheckEasemobMsgResp
import com.ralvinia.quavorio.kotlin.data.CompanyInfoData
import com.ralvinia.quavorio.kotlin.extentions.loadWidthGlide
import com.ralvinia.quavorio.kotlin.extentions.no
import com.ralvinia.quavorio.kotlin.extentions.yes
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.refactory.ui.ChatActivity
import com.ralvinia.quavorio.utils.JsonUtil
import com.ralvinia.quavorio.utils.MentionUtil
import com.quavorio.netmodule.OkHttpCallBack
import com.quavorio.netmodule.OkHttpUtil

import okhttp3.Call

class CompanyInfoAdapter(context: Context) :
    BaseAdapter<CompanyInfoData>(context, R.layout.dy_video_list_item) {
    override fun onBindData(holder: BaseViewHolder, item: CompanyInfoData, position: Int) {
        // If the avatar fails to load, the default job photo drawable is shown instead.
        Glide.with(mContext)
            .load(item.avatar).apply(
                RequestOptions().error(mContext.resources.getDrawable(R.drawable.default_job_photo))
            ).into(holder.getView<ImageView>(R.id.user_logo))

        // Every bind sets all text fields and all video visibilities, so a recycled row never
        // keeps a previous item's values.
        holder.getView<TextView>(R.id.tv_user).text = item.true_name
        holder.getView<TextView>(R.id.tv_city).text = item.city
        holder.getView<TextView>(R.id.tv_year).text = item.work_experience_word
        holder.getView<TextView>(R.id.tv_education).text = item.education
        holder.getView<TextView>(R.id.tv_job).text = item.title_alias
        holder.getView<TextView>(R.id.tv_company).text = item.company_title
        holder.getView<TextView>(R.id.tv_salary).text = item.base_treatment_word
        holder.getView<TextView>(R.id.dist).text = item.dist
        // The listener captures this row's item, so a recycled holder gets a fresh listener on
        // each bind.
        holder.getView<View>(R.id.tv_communicate).setOnClickListener {
            getChatMsg(item)
        }
        // A null or empty list hides the cover, shadow and play views.
        item.video_info.orEmpty().let {
            no(yes(it.isNotEmpty()) {
                holder.getView<ImageView>(R.id.ivVideoCover).apply {
                    visibility = View.VISIBLE
                    // Only the first video's cover is loaded, whatever the list length.
                    loadWidthGlide(it[0].cover_url)
                }
                holder.getView<View>(R.id.ivShadow).visibility= View.VISIBLE
                holder.getView<View>(R.id.ivPlay).visibility = View.VISIBLE
            }) {
                holder.getView<ImageView>(R.id.ivVideoCover).visibility = View.GONE
                holder.getView<View>(R.id.ivShadow).visibility= View.GONE
                holder.getView<View>(R.id.ivPlay).visibility = View.GONE
            }
        }
    }

    private fun getChatMsg(item: CompanyInfoData) {
        // Both user IDs are sent with fixed prefixes, and the chat screen is later opened with the
        // same "dpz"-prefixed company ID.
        val params = hashMapOf<String, String>(
            "from_user_id" to "dpy" + RoleManager.instance.user.user_id,
            "to_user_id" to "dpz" + item.company_id,
            "job_id" to item.job_id
        )

        OkHttpUtil.post(
            mContext,
            "https://api.app.example//ChatMsg/check_easemob_msg_by_user",
            params,
            object : OkHttpCallBack.CallBackString() {
                override fun onResponse(response: String) {
                    // A response that does not parse shows the same toast as a failed request.
                    val checkRespData = JsonUtil.parseJsonToBean(response, CheckEasemobMsgResp::class.java)
                        ?: return MentionUtil.showToast(mContext, "网络异常，请稍后重试")
                    // A success of 1 opens the chat through ChatActivity.go. A success of 2 starts
                    // ChatActivity with the user ID, the row's name as nickName and the server
                    // message as error. Any other value only toasts the message.
                    if (checkRespData.success == 1) {
                        ChatActivity.go(mContext, "dpz" + item.company_id)
                    } else if (checkRespData.success == 2) {
                        mContext.startActivity(Intent(mContext, ChatActivity::class.java).apply {
                            putExtra("userId", "dpz" + item.company_id)
                            putExtra("nickName", item.true_name)
                            putExtra("error", checkRespData.msg)
                        })
                    } else {
                        MentionUtil.showToast(mContext, checkRespData.msg)
                    }
                }

                override fun onFailure(call: Call, e: Exception) {
                    MentionUtil.showToast(mContext, "网络异常，请稍后重试")
                }
            })
    }
}
