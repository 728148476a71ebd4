/*
 * Lets a user pick a date and time for a remote interview on one job and send the invitation. go()
 * puts the company id, job id and job title into the intent, and the activity reads them back
 * lazily under the same keys. The date and time dialogs write straight into tv_date and tv_time.
 * The invite button joins those two labels and posts them through userViewModel. On success, it
 * sends the server's talk_msg as an IM message through imViewModel and closes the screen.
 */
package com.ralvinia.quavorio.refactory.ui.user

import android.content.Context
import android.widget.DatePicker
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Button
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.view.dialog.BaseDialog
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.ui.DpBaseActivity
import com.ralvinia.quavorio.refactory.viewmodels.ChatViewModel
import com.ralvinia.quavorio.refactory.viewmodels.IMViewModel
import com.ralvinia.quavorio.refactory.viewmodels.UserViewModel
import com.ralvinia.quavorio.utils.JobUtils
import com.google.gson.internal.LinkedTreeMap
import com.xm.androidlv.net.resource.Resource
import org.jetbrains.anko.startActivity
import java.util.Calendar

/**
 * 远程面试页面
 */
class UserRemoteInterviewActivity : DpBaseActivity<Any>() {

    /**
     * Created on first access and never advanced, so it holds that moment's date. The date picker
     * opens on that day and uses it as the earliest allowed date.
     */
    private val calendar: Calendar by lazy { Calendar.getInstance() }
    private val userViewModel: UserViewModel by viewModels { InjectorUtil.providerUserViewModelFactory(this) }
    private val imViewModel: IMViewModel by viewModels { InjectorUtil.providerIMViewModelFactory() }

    /**
     * These keys must match the ones written in go(). If the activity is started another way, the
     * extra can be missing and the value is null.
     */
    private val jobId by lazy { intent.getStringExtra("job_id") }
    private val jobTitle by lazy { intent.getStringExtra("job_title") }
    private val companyId by lazy { intent.getStringExtra("company_id") }

    companion object {
        /**
         * Every extra is a non-null String here, so all three values are present when the activity
         * is opened through this method.
         */
        fun go(context: Context, companyId: String, jobId: String, jobTitle: String) {
            context.startActivity<UserRemoteInterviewActivity>("company_id" to companyId, "job_id" to jobId, "job_title" to jobTitle)
        }
    }

    override fun bindLayout() {
        setContentView(R.layout.activity_remote_interview)
    }

    override fun initializeUI() {
        super.initializeUI()
        //选择日期
        findViewById<RelativeLayout>(R.id.rl_date)._onClickWithoutFast {
            BaseDialog(this).show {
                init { defaultConfig(it) }
                setCustomView(R.layout.layout_date_picker) {
                    val datePicker = mParent.findViewById<DatePicker>(R.id.date_picker)
                    // The listener fires on every change inside the dialog, so tv_date updates as
                    // the user scrolls. Tapping tv_select only dismisses the dialog.
                    datePicker.init(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE]) { _, y, m, d ->
                        // DatePicker months are zero-based
                        val select = "$y-${m + 1}-$d"
                        // The reference date is rebuilt as a string in the same format as the
                        // selection, so both sides go through the same parse before they are
                        // compared.
                        val old = JobUtils.getDateTime("${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DATE]}", "yyyy-MM-dd")
                        // A day earlier than the stored date shows an error and leaves tv_date
                        // unchanged. For example, picking the 9th when the stored date is the
                        // 10th. The same day or any later day is accepted.
                        if (JobUtils.getDateTime(select, "yyyy-MM-dd") < old) {
                            this@UserRemoteInterviewActivity.toastError("请选择正确的日期")
                        } else {
                            this@UserRemoteInterviewActivity.findViewById<TextView>(R.id.tv_date).text = select
                        }
                    }
                    click(R.id.tv_select) { _, dialog ->
                        dialog.dismiss()
                    }
                }
            }
        }
        //选择时间
        findViewById<RelativeLayout>(R.id.rl_time)._onClickWithoutFast {
            BaseDialog(this).show {
                init { defaultConfig(it) }
                setCustomView(R.layout.layout_time_picker) {
                    val timePicker = mParent.findViewById<TimePicker>(R.id.time_picker)
                    // Hours and minutes are written without zero padding, so 9 hours 5 minutes
                    // shows as "9:5". As with dates, the label updates on each change.
                    timePicker.setOnTimeChangedListener { _, h, m ->
                        val select = "$h:$m"
                        this@UserRemoteInterviewActivity.findViewById<TextView>(R.id.tv_time).text = select
                    }
                    click(R.id.tv_select) { _, dialog ->
                        dialog.dismiss()
                    }
                }
            }
        }
        findViewById<Button>(R.id.btn_invite)._onClickWithoutFast {
            // Both values are the tv_date text, a space, then the tv_time text. If a dialog was
            // never used, that label keeps its layout text.
            val interviewTime = "${findViewById<TextView>(R.id.tv_date).text} ${findViewById<TextView>(R.id.tv_time).text}"
            val talkMsg = "${findViewById<TextView>(R.id.tv_date).text} ${findViewById<TextView>(R.id.tv_time).text}"
            // The result is observed with this activity as the lifecycle owner, so updates stop
            // once the activity is destroyed.
            userViewModel.addRemoteInterview(companyId, jobId, jobTitle, interviewTime, talkMsg).observe(this, Observer { res ->
                doOnAction(res) {
                    // The result is cast to a map that must hold String values under "talk_msg",
                    // "interview_id" and "msg". A missing key or a non-string value makes the casts
                    // below throw.
                    it as LinkedTreeMap<String, Any>
                    // The conversation id is "dpz" followed by companyId. The server's talk_msg is
                    // sent there as the invite, with the interview id its accept / decline row answers.
                    val hxid = "dpz$companyId"
                    imViewModel.sendMessage(ChatViewModel.createSendRemoteInterviewMessage(it["talk_msg"] as String, hxid)
                        .apply { setAttribute("interview_id", it["interview_id"] as String) })
                    toastCorrect(it["msg"] as String)
                    // Called only after the IM message is handed off and the toast is shown, so
                    // the screen closes on success only.
                    onBackPressed()
                }
            })
        }
    }

    override fun observableUI(observer: Observer<Resource<Any>>) {
        // Fills the position label from the intent's job title. It does not use the observer
        // passed in.
        findViewById<TextView>(R.id.tv_position).text = jobTitle
    }
}
