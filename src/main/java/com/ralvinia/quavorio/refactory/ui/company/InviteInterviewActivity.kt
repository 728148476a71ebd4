/*
 * Shows an interview-invitation form for one candidate, loaded through CompanyViewModel from the
 * ids and title passed as intent extras. observableUI starts two loads: the invite details, which
 * subscribeUI binds and wires up, and the publisher's job list, which fills a job picker. The job
 * picker and the location screen write their choices into the bound InviteInterviewData object, so
 * the send button submits those edits. After a successful send it posts an EventBus event, sets
 * result 21 and closes.
 */
package com.ralvinia.quavorio.refactory.ui.company

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.databinding.ActivityInviteInterviewBinding
import com.ralvinia.quavorio.dz.ChangeWishLocateActivity
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.view.dialog.XiaoMeiDialog
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.data.InviteInterviewData
import com.ralvinia.quavorio.refactory.model.data.PublishJobData
import com.ralvinia.quavorio.refactory.ui.DpBaseActivity
import com.ralvinia.quavorio.refactory.viewmodels.CompanyViewModel
import com.ralvinia.quavorio.view.Builder
import com.hyphenate.easeui.model.ChatMessageEvent
import com.xm.androidlv.net.resource.Resource
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

/**
 *    描述 : 邀请面试
 */
class InviteInterviewActivity : DpBaseActivity<InviteInterviewData>() {
    private val companyViewModel: CompanyViewModel by viewModels {
        InjectorUtil.providerCompanyViewModelFactory()
    }

    /**
     * Each extra is read only on first access and may be null, since callers can leave jobId,
     * applyId and title as null.
     */
    private val userId by lazy {
        intent.getStringExtra("user_id")
    }

    private val jobId by lazy {
        intent.getStringExtra("job_id")
    }

    private val applyId by lazy {
        intent.getStringExtra("apply_id")
    }

    private val title by lazy {
        intent.getStringExtra("title")
    }

    private lateinit var mBinding: ActivityInviteInterviewBinding


    companion object {
        fun go(
            context: Context,
            userId: String,
            jobId: String? = null,
            applyId: String? = null,
            title: String? = null
        ) {
            context.startActivity<InviteInterviewActivity>(
                "user_id" to userId,
                "job_id" to jobId,
                "apply_id" to applyId,
                "title" to title
            )
        }

        /**
         * Use this instead of go when the caller needs result code 21, which is set only after a
         * successful invite.
         */
        fun goForResult(
            activity: Activity,
            requestCode: Int,
            userId: String,
            jobId: String? = null,
            applyId: String? = null,
            title: String? = null
        ) {
            activity.startActivityForResult<InviteInterviewActivity>(
                requestCode,
                "user_id" to userId,
                "job_id" to jobId,
                "apply_id" to applyId,
                "title" to title
            )
        }
    }

    override fun bindLayout() {
        mBinding =
            DataBindingUtil.setContentView<ActivityInviteInterviewBinding>(
                this,
                R.layout.activity_invite_interview
            )
    }


    override fun observableUI(observer: Observer<Resource<InviteInterviewData>>) {
        // All four values go through as they are, including any null ones.
        companyViewModel.getInviteInterviewInfo(jobId, applyId, title, userId).also {
            it.observe(this, observer)
        }

        //获取发布的职位列表
        companyViewModel.getPublishJobList("0", "1").observe(this, Observer {
            subscribePublishJobList(it)
        })

    }

    override fun subscribeUI(data: InviteInterviewData) {
        super.subscribeUI(data)
        mBinding.invite = data
        // Request code 23 has to match the branch in onActivityResult that reads the chosen place.
        mBinding.rlPlace._onClickWithoutFast {
            //选择面试地址
            startActivityForResult<ChangeWishLocateActivity>(23)
        }


        mBinding.btnInvite._onClickWithoutFast {
            observeInvite(data)
        }
    }


    /**
     * 邀请面试
     */
    private fun observeInvite(data: InviteInterviewData) {
        // mBinding.invite is set to this same object in subscribeUI, so job and location edits
        // made on the binding are included in what is sent.
        companyViewModel.addInviteInterview(userId, applyId, data).observe(this, Observer { res ->
            doOnAction(res, nextAction = {
                //发送邀约成功事件
                EventBus.getDefault().post(ChatMessageEvent().apply {
                    resultStatus = "invite_success"
                })

                setResult(21)
                toastCorrect("邀约成功")
                this@InviteInterviewActivity.onBackPressed()
            })
        })
    }

    /**
     * 处理发布的职位列表
     */
    private fun subscribePublishJobList(res: Resource<PublishJobData>) {
        // The empty errorAction drops errors for this list, so after a failure the position row
        // has no picker.
        doOnAction(res, errorAction = {}, nextAction = { data ->
            data?.apply {
                mBinding.rlPosition._onClickWithoutFast { _ ->
                    val items = data.list.map { it.job_id + "|" + it.title }
                    XiaoMeiDialog(this@InviteInterviewActivity).default.reBuild(
                        Builder().setTitle("面试职位").setData(items).setBuildListener { params, text, _ ->
                            mBinding.tvPosition.text = text
                            // If the job list returns before the invite details, mBinding.invite
                            // is still null and this write does nothing.
                            mBinding.invite?.job_id = params
                        }
                    ).show()
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 23 is handled, and resultCode is not checked, so any returned intent
        // updates the form. A null intent changes nothing.
        when (requestCode) {
            23 -> {
                data?.apply {
                    val name = data.getStringExtra("name")
                    val lng = data.getStringExtra("current_lng")
                    val lat = data.getStringExtra("current_lat")


                    mBinding.tvAddress.text = name
                    // If an extra is missing, the value stored here is null and replaces any
                    // earlier coordinate.
                    mBinding.invite?.lat = lat
                    mBinding.invite?.lng = lng
                }
            }
        }
    }


}
