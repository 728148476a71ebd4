/*
 * Shows daily tasks as rows with a progress button, and routes a tap to the screen that matches
 * the task's numeric link type. Binding marks each task as done or pending. Only pending rows get
 * a click listener, which parses link_type and passes it to taskWhere. Several routes finish the
 * current screen or clear the activity stack back to the main screen.
 */
package com.ralvinia.quavorio.kotlin.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.activity.ChoosePositionActivity
import com.ralvinia.quavorio.kotlin.data.QuestCenterData
import com.ralvinia.quavorio.kotlin.ui.activity.MyResumeActivity
import com.ralvinia.quavorio.kotlin.ui.activity.VideoRecordActivity
import com.ralvinia.quavorio.kotlin.ui.activity.company.MyCompanyInfoActivity
import com.ralvinia.quavorio.kotlin.ui.activity.user.MyInterviewListActivity
import com.ralvinia.quavorio.kotlin.view.cpb.CircularProgressButton
import com.ralvinia.quavorio.refactory.RouterUtil
import com.ralvinia.quavorio.refactory.ui.MainActivity
import com.ralvinia.quavorio.refactory.ui.company.PublishedJobActivity
import com.xm.androidlv.manager.StackManager

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

class QuestDayAdapter(context: Context) : BaseAdapter<QuestCenterData.TaskDay>(context, R.layout.item_quest_day) {

    override fun onBindData(holder: BaseViewHolder, data: QuestCenterData.TaskDay, position: Int) {
        holder.getView<TextView>(R.id.tvTitle).text = data.title
        holder.getView<TextView>(R.id.tv_points).text = data.add_points_text
        val cpbTask = holder.getView<CircularProgressButton>(R.id.cpbTask)
        // Any value other than "0", including an empty string, counts as done. The button then
        // shows full progress with a grey completed label and is disabled.
        if (data.is_done != "0") {
            cpbTask.apply {
                completeText = "已完成"
                setTextColor(Color.parseColor("#ACACAC"))
                setProgress(100)
                setEnabled(false)
            }
        } else {
            // A pending task resets progress to 0 and re-enables the button. This matters when a
            // recycled row last showed a done task.
            cpbTask.apply {
                text = data.link_text
                setTextColor(ContextCompat.getColor(mContext, R.color.main_font))
                setProgress(0)
                setEnabled(true)
            }
            cpbTask.setOnClickListener {
                fun click(v: View?){
                    // link_type must be a decimal integer string, because toInt throws a
                    // NumberFormatException otherwise.
                    taskWhere(data.link_type.toInt())
                }
                click(it)
            }
        }
    }

    /**
     * Codes without a branch, such as 7 and 10, match nothing in the when and do nothing.
     */
    internal fun taskWhere(linkType: Int) {
        when (linkType) {
            1 -> StackManager.finishOthersTo(MainActivity::class.java)
            2 -> {
                // Posts the integer 1 on the default EventBus, then clears the stack back to the
                // main screen, as code 1 does.
                EventBus.getDefault().post(1)
                StackManager.finishOthersTo(MainActivity::class.java)
            }
            3 -> {
                // This branch and the others that call finish cast the context to Activity. The
                // adapter must therefore be built with an Activity context, or these taps throw.
                PublishedJobActivity.go(mContext)
                (mContext as Activity).finish()
            }
            4 -> StackManager.finishOthersTo(MainActivity::class.java)
            5 -> {
                mContext.startActivity<MyCompanyInfoActivity>()
                (mContext as Activity).finish()
            }
            6 -> {
                RouterUtil.routeReceivedResume(mContext)
                (mContext as Activity).finish()
            }
            8 -> mContext.startActivity<VideoRecordActivity>()
            9 -> mContext.startActivity<ChoosePositionActivity>("from" to "complete_company_info_activity")
            11 -> StackManager.finishOthersTo(MainActivity::class.java)
            12 -> StackManager.finishOthersTo(MainActivity::class.java)
            13 -> StackManager.finishOthersTo(MainActivity::class.java)
            14 -> StackManager.finishOthersTo(MainActivity::class.java)
            15 -> {
                mContext.startActivity<MyResumeActivity>()
                (mContext as Activity).finish()
            }
            16 -> {
                mContext.startActivity<MyInterviewListActivity>()
                (mContext as Activity).finish()
            }

        }
    }
}
