/*
 * Lets the user set up a remote interview with the person whose id arrives in the launch intent,
 * by choosing a job from the published job list, a date and a time, then sending the invitation.
 * The chosen job id is kept in a field, while the date, time and position text live in the views,
 * and the invite button reads all of them when tapped. The position picker has no click handler
 * from this code until the job list has loaded. When the server accepts, an invite message goes to
 * the user's chat and the screen closes.
 */
package com.ralvinia.quavorio.refactory.ui.company

import android.content.Context
import android.widget.DatePicker
import android.widget.RelativeLayout
import android.widget.TimePicker

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.view.dialog.BaseDialog
import com.ralvinia.quavorio.kotlin.view.dialog.XiaoMeiDialog
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.ui.DpBaseActivity
import com.ralvinia.quavorio.refactory.viewmodels.ChatViewModel
import com.ralvinia.quavorio.refactory.viewmodels.CompanyViewModel
import com.ralvinia.quavorio.refactory.viewmodels.IMViewModel
import com.ralvinia.quavorio.utils.JobUtils
import com.ralvinia.quavorio.view.Builder
import com.google.gson.internal.LinkedTreeMap
import com.xm.androidlv.net.resource.Resource

import kotlinx.android.synthetic.main.activity_remote_interview.*

import org.jetbrains.anko.internals.AnkoInternals

import java.util.Calendar

class RemoteInterviewActivity : DpBaseActivity<Any>() {
    /**
     * The synthetic view references used below, such as tv_date and rl_time, come from this
     * layout, so they work only after this call.
     */
    override fun bindLayout() {
        setContentView(R.layout.activity_remote_interview)
    }
    /**
     * Read lazily from the "user_id" extra that go puts in the intent. It is null if the activity
     * was started without that extra.
     */
    private val userId by lazy { intent.getStringExtra("user_id") }

    private val imViewModel by viewModels<IMViewModel> { InjectorUtil.providerIMViewModelFactory() }
    private val companyViewModel by viewModels<CompanyViewModel> { InjectorUtil.providerCompanyViewModelFactory() }

    override fun observableUI(observer: Observer<Resource<Any>>) {
        // The handler on rl_position is attached inside this observer, so it is set again each
        // time the list emits.
        companyViewModel.getPublishJobList("0","1"
        ).observe(this, Observer {
            doOnAction(it){ jobs ->
                    jobs?:return@doOnAction
                 findViewById<RelativeLayout>(R.id.rl_position)._onClickWithoutFast {
                     // Each job becomes one "job_id|title" string, for example job 12 titled
                     // "Designer" becomes "12|Designer". The dialog's listener returns a key and a
                     // value: the key is stored in jobId and the value is shown in tv_position.
                     val key = jobs.list.map {
                         "${it.job_id}|${it.title}"
                     }
                     XiaoMeiDialog(this).default.reBuild(
                         Builder().setTitle("面试职位")
                             .setData(key)
                             .setBuildListener{ key,value,id->
                                 tv_position.text = value
                                 jobId = key
                             }
                     ).show()

                 }
            }
        })
    }


    /**
     * Created once, on first use, and never refreshed. Both pickers treat it as the current
     * moment, so a screen left open keeps an old "now".
     */
    private val calendar by lazy { Calendar.getInstance() }
    /**
     * Null until a job is chosen in the dialog. It is passed on as it is when the invite is sent.
     */
    private var jobId:String? = null

    override fun initializeUI() {
        super.initializeUI()

        rl_date._onClickWithoutFast {
            BaseDialog(this).show {
                init { defaultConfig(it) }
                setCustomView(R.layout.layout_date_picker){
                     // The picker starts on the calendar's date. The listener runs on each change,
                     // so the shown date is updated before the user taps tv_select.
                     mParent.findViewById<DatePicker>(R.id.date_picker).init(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]) {
                        datePicker, i, i2, i3 ->
                        // DatePicker months are zero-based
                        val date = "$i-${i2 + 1}-$i3"
                        // Today's date, built unpadded in the same way as the picked one, is the
                        // lower bound. An earlier date shows a toast and leaves tv_date unchanged.
                        val selectedDay = JobUtils.getDateTime("${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DAY_OF_MONTH]}","yyyy-MM-dd")
                        if(JobUtils.getDateTime(date, "yyyy-MM-dd") < selectedDay){
                            toastError("请选择正确的日期")
                            return@init
                        }
                        tv_date.text = date
                    }
                    // This only closes the dialog. If the picker was never moved, tv_date keeps
                    // its earlier text, which may be empty.
                    click(R.id.tv_select) { _,dialog->
                        dialog.dismiss()
                    }
                }
            }

        }

        rl_time._onClickWithoutFast {
            BaseDialog(this).show {
                init { defaultConfig(it) }
                setCustomView(R.layout.layout_time_picker){
                     mParent.findViewById<TimePicker>(R.id.time_picker).setOnTimeChangedListener { timePicker, i, i2 ->
                        val date = "$i:$i2"
                        // Hour and minute are compared only when the chosen date is today or not
                        // yet picked; a later date accepts any clock time.
                        val today = "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DAY_OF_MONTH]}"
                        // The string comparison works because both sides are built the same
                        // unpadded way, for example month index 2 becomes "3" in each.
                        val checkTime = tv_date.text.isEmpty() || tv_date.text.toString() == today
                        val selectedTime = JobUtils.getDateTime("${calendar[Calendar.HOUR_OF_DAY]}:${calendar[Calendar.MINUTE]}","HH:mm")
                        if(checkTime && JobUtils.getDateTime(date, "HH:mm") < selectedTime){
                            toastError("请选择有效的时间")
                            return@setOnTimeChangedListener
                        }
                        tv_time.text = date

                    }
                    click(R.id.tv_select) { _,dialog->
                        dialog.dismiss()
                    }
                }
            }

        }
        btn_invite._onClickWithoutFast {
            // The result has the form "date time" with unpadded parts, so 9:07 is written "9:7".
            // Empty fields are not checked here.
            val startTime = tv_date.text.toString() + " " + tv_time.text.toString()
            val endTime = tv_date.text.toString() + " " + tv_time.text.toString()
            companyViewModel.addRemoteInterview(userId,jobId,tv_position.text.toString(),startTime,endTime).observe(this, Observer {
                doOnAction(it){
                 // The response is read as a Gson map. "talk_msg", "interview_id" and "msg" must be
                 // strings, or the casts throw.
                 it as LinkedTreeMap<String, Any>
                  // The chat id is userId prefixed with "dpy"; the invite goes there with the
                  // interview id its accept / decline row answers.
                  val toId = "dpy${userId}"
                  imViewModel.sendMessage(ChatViewModel.createSendRemoteInterviewMessage(it["talk_msg"] as String, toId)
                      .apply { setAttribute("interview_id", it["interview_id"] as String) })
                  toastCorrect(it["msg"] as String)
                  onBackPressed()
                }
            })
        }
    }
    companion object{
        fun go(context: Context,userId:String){
            // Passes userId under the "user_id" key that the lazy field reads.
            AnkoInternals.internalStartActivity(context, RemoteInterviewActivity::class.java, arrayOf("user_id" to userId))
        }
    }


}
