/*
 * Fills the header of a job-position detail list on top of what UserInfoAdapter binds: the title,
 * headcount, wage range, welfare tags, a score-based level and three statistics counts. Welfare
 * tags are laid out in rows that wrap, each row measured tag by tag against a width cap. Header
 * clicks are sent to an optional PositionListener with the position's JobDetailBean. Sharing first
 * fetches share info from Api and hands the response to the listener on the main thread. If no
 * listener is set, clicks have no visible effect.
 */
package com.ralvinia.quavorio.kotlin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.bean.PublishJobDetailResp.ListBean
import com.ralvinia.quavorio.bean.PublishJobDetailResp.ListBean.JobDetailBean
import com.ralvinia.quavorio.bean.ShareResp
import com.ralvinia.quavorio.kotlin.extentions.no
import com.ralvinia.quavorio.kotlin.extentions.yes
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.ofInt
import com.ralvinia.quavorio.kotlin.manager.AnimationManager
import com.ralvinia.quavorio.kotlin.view.RecruitLevelView
import com.ralvinia.quavorio.utils.CommonUtil
import com.ralvinia.quavorio.utils.JobUtils
import com.ralvinia.quavorio.view.WelfareView

import com.ralvinia.quavorio.api.Api

import io.reactivex.android.schedulers.AndroidSchedulers

class MyPositionDetailAdapter(context: Context)  : UserInfoAdapter(context){

    /**
     * Every callback is called with a safe call, so clicks are ignored while this is null, though
     * a share click still sends its request.
     */
    var listener : PositionListener? = null


    /**
     * Casts the header data to ListBean, so any other type throws. A null jobDetail skips the text
     * and every click handler, and a null statistics leaves the counts untouched.
     */
    override fun onBindHeader(holder: BaseViewHolder, data: Any) {
        super.onBindHeader(holder, data)
        val bean = data as ListBean

        bean.jobDetail?.run {
            with(holder.getView<TextView>(R.id.tvPositionName)){
                text = title //标题
            }
            with(holder.getView<TextView>(R.id.tvPositionCount)){
                // Strips any "名" and then appends one, so both "5" and "5名" show as "5名".
                text = "${head_count.replace("名", "")}名" //名额
            }
            with(holder.getView<TextView>(R.id.wages)){
                // For example, min 3000, max 5000, currency "元" and unit "月" give "3000~5000元/月".
                text = "${base_treatment_min}~$base_treatment_max$currency/$unit"//工资
            }
            //福利
            welfare_tags.isNotBlank().yes {
                holder.getView<TextView>(R.id.tvDefaultContact).visibility = View.GONE;
                addWelfares(holder.getView<LinearLayout>(R.id.ll_welfare), //福利标签
                        welfare_tags.replace(",", "，").split("，"))
            }.no{
                holder.getView<TextView>(R.id.tvDefaultContact).visibility = View.VISIBLE;
            }

            // 积分
            showLevelView(holder, weight)
            //预览
            holder.getView<View>(R.id.btnPreview).setOnClickListener { listener?.showPreview(this) }
            //简历
            holder.getView<View>(R.id.rl_resume).setOnClickListener{ listener?.showResume(this) }
            //面试
            holder.getView<View>(R.id.rl_focus).setOnClickListener{ listener?.showInterview(this) }
            //应邀商家
            holder.getView<View>(R.id.rl_store).setOnClickListener{ listener?.showMerchant(this) }
            //刷新职位
            holder.getView<View>(R.id.rl_Handle).setOnClickListener{ listener?.showRefreshJob(this) }
            //联系商家
            holder.getView<View>(R.id.rlConnect).setOnClickListener{ listener?.showChat(this) }
            //商家到访
            holder.getView<View>(R.id.rlGuest).setOnClickListener{ listener?.showVisit(this) }
            // 分享
            holder.getView<View>(R.id.rl_Share)._onClickWithoutFast {

                // Fetches share info on every click and observes it on the main thread. The
                // listener is only called when success is 1, and errors are only printed.
                Api.getInstance().getShareInfo(null, bean.jobDetail.job_id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if (it.success == 1)
                                listener?.showShare(it)
                        }) {
                            it.printStackTrace()
                        }
            }
        }

        // A count of "0" shows "-" in the hint colour, and any other value shows as it is. The
        // colour is only set in the zero branch.
        bean.statistics?.run {
            with(holder.getView<TextView>(R.id.tvResumeCount)){
                val data = if ("0" == this@run.resume) {
                    this.setTextColor(mContext.resources.getColor(R.color.dz_publishrecruit_text_content_hint_color))
                    "-"
                } else this@run.resume
                text = data //简历
            }
            with(holder.getView<TextView>(R.id.tvInterviewCount)){
                val data = if ("0" == this@run.interview) {
                    this.setTextColor(mContext.resources.getColor(R.color.dz_publishrecruit_text_content_hint_color))
                    "-"
                } else this@run.interview
                text = data //面试
            }
            with(holder.getView<TextView>(R.id.tvStoreContent)){
                val data = if ("0" == this@run.merchant) {
                    this.setTextColor(mContext.resources.getColor(R.color.dz_publishrecruit_text_content_hint_color))
                    "-"
                } else this@run.merchant
                text = data //商家
            }
        }
    }

    /**
     * Parses scoreStr with toInt, so a non-numeric string throws. Then maps it to a level by
     * hundreds: 0–100 is 1, 101–200 is 2, up to 801–900 is 9. Anything else, including negatives
     * and values above 900, falls to 10; for example 250 gives 3.
     */
    private fun showLevelView(holder: BaseViewHolder, scoreStr: String){
        val levelView = holder.getView<RecruitLevelView>(R.id.levelView)
        val tvJiValue = holder.getView<TextView>(R.id.tvJiValue)

        val level = if(scoreStr.toInt() in 0..100){
            1
        }else if(scoreStr.toInt() in 101..200){
            2
        }else if(scoreStr.toInt() in 201..300){
            3
        }else if(scoreStr.toInt() in 301..400){
            4
        }else if(scoreStr.toInt() in 401..500){
            5
        }else if(scoreStr.toInt() in 501..600){
            6
        }else if(scoreStr.toInt() in 601..700){
            7
        }else if(scoreStr.toInt() in 701..800){
            8
        }else if(scoreStr.toInt() in 801..900){
            9
        }else{
            10
        }

        levelView.selectLevel = level
        val score = scoreStr.toInt()
        // Counts the score text up from 0 to the score over 1000 ms.
        tvJiValue.ofInt(AnimationManager.AnimBuilder().apply { setDuration(1000L) }, intArrayOf(0, score)) { _, value ->
            tvJiValue.text = value.toString()
        }
    }

    /**
     * Lays out the tags as rows in a new container. Each row is capped at the screen width minus
     * 128dp, and each tag is measured with UNSPECIFIED specs to get its natural width.
     */
    fun addWelfares(contentwel: LinearLayout, strs: List<String>) {
        val mScreenWidth = JobUtils.getScreenWidth(mContext)
        val mINneLayout = LayoutInflater.from(mContext).inflate(R.layout.jobd_content_layout, null) as LinearLayout
        // The next tag to place; both loops share this index.
        var i = 0
        run {
            mINneLayout.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        while (i < strs.size) {
            var lastTotalWidth = 0
            val line = LinearLayout(mContext)
            val linePara = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            linePara.rightMargin = CommonUtil.dip2px(mContext, 1f)
            linePara.leftMargin = CommonUtil.dip2px(mContext, 1f)
            linePara.topMargin = CommonUtil.dip2px(mContext, 0f)
            line.layoutParams = linePara
            // Starts the row at 2dp to cover its 1dp left and right margins.
            lastTotalWidth += CommonUtil.dip2px(mContext, 2f)
            while (lastTotalWidth < mScreenWidth - CommonUtil.dip2px(mContext, 128f) && i < strs.size) {
                val view =
                        LayoutInflater.from(mContext).inflate(R.layout.job_direction_welfare, null)
                val llFinalLayout = view as LinearLayout
                val wv =
                        llFinalLayout.findViewById<View>(R.id.ItemText) as WelfareView
                wv.setLeftText(strs[i])
                llFinalLayout.tag = i
                val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                llFinalLayout.layoutParams = params
                llFinalLayout.requestLayout()
                llFinalLayout.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                // A tag that pushes the row plus 1dp past the cap ends the row. If the row is
                // empty, the tag is added anyway and the outer i++ moves past it. Otherwise i--
                // makes the outer i++ retry the same tag on a new row: with a cap of 600, a row at
                // 500 and a tag of 150, 650 > 600, so the tag goes to the next row.
                lastTotalWidth += llFinalLayout.measuredWidth
                if (lastTotalWidth + CommonUtil.dip2px(mContext, 1f) > mScreenWidth - CommonUtil.dip2px(
                                mContext,
                                128f
                        )
                ) {
                    // a tag wider than a whole line still gets a line of its own
                    if (line.childCount == 0) line.addView(llFinalLayout) else i--
                    break
                } else {
                    // Fits: advance and keep the tag in this row. Because a fitting tag keeps the
                    // width under the cap, the inner loop ends only by break or when every tag is
                    // placed.
                    i++
                    line.addView(llFinalLayout)
                }
            }
            mINneLayout.addView(line)
            // Undoes the i-- after a break, or steps past an oversized tag. Once every tag is
            // placed it pushes i past size, which ends the loop.
            i++
        }

        // Clears the tags from an earlier bind so rows do not pile up when the header is bound
        // again.
        contentwel.removeAllViewsInLayout()
        contentwel.addView(mINneLayout)
    }

    /**
     * Callbacks for header actions. Each gets the clicked position's JobDetailBean, except
     * showShare, which gets the fetched ShareResp.
     */
    interface PositionListener{
        fun showPreview(data : JobDetailBean) // 预览
        fun showResume(data : JobDetailBean) // 简历
        fun showInterview(data : JobDetailBean) //面试
        fun showMerchant(data : JobDetailBean) //商家
        fun showRefreshJob(data : JobDetailBean) //刷新
        fun showChat(data : JobDetailBean) //联系商家
        fun showVisit(data : JobDetailBean) //商家到访
        fun showShare(data : ShareResp) //分享
    }
}
