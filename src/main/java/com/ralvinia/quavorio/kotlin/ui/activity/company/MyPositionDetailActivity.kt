/*
 * Shows one posted job, identified by the "job_id" extra, as a header above a paged list of users
 * fetched for that job. MyPositionDetailPresenter loads both the header and the list, and
 * requestOnResume makes the base class request again when the screen resumes.
 * MyPositionDetailAdapter sends header button taps back through the PositionListener overrides.
 * These either route to other screens or ask the presenter to add job weight, with a type of "1"
 * for share, "2" for plain refresh and "3" after using a card. endLoading watches the presenter's
 * request codes to confirm success and reload, to report failures, or to send the user to
 * PayPropActivity.
 */
package com.ralvinia.quavorio.kotlin.ui.activity.company

import android.widget.Toast
import cn.sharesdk.framework.Platform

import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.bean.PublishJobDetailResp
import com.ralvinia.quavorio.bean.ShareResp
import com.ralvinia.quavorio.dz.RecruitRelevanceStoreActivity
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.MyPositionDetailAdapter
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.KotlinBaseListActivity
import com.ralvinia.quavorio.kotlin.data.UserInfoData
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.extentions.toastWarning
import com.ralvinia.quavorio.kotlin.mvp.presenter.BaseListPresenter
import com.ralvinia.quavorio.kotlin.mvp.presenter.MyPositionDetailPresenter
import com.ralvinia.quavorio.kotlin.net.response.BaseResponseList
import com.ralvinia.quavorio.kotlin.view.dialog.BaseDialog
import com.ralvinia.quavorio.refactory.RouterUtil
import com.ralvinia.quavorio.refactory.ui.ContainerActivity
import com.ralvinia.quavorio.refactory.ui.company.ResumePagerFragment
import com.ralvinia.quavorio.refactory.ui.user.JobDetailPagerFragment
import com.ralvinia.quavorio.view.ShareDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import org.jetbrains.anko.startActivity

class MyPositionDetailActivity : KotlinBaseListActivity<UserInfoData>(),
    MyPositionDetailAdapter.PositionListener {

    /**
     * The extra is read once, on first use, and then shared by the list query, the header query
     * and the share weight call.
     */
    private val jobId: String by lazy { intent.getStringExtra("job_id") }

    override fun getPresenter(): BaseListPresenter<UserInfoData> = MyPositionDetailPresenter()

    /**
     * pageNo comes from the base class, so each call builds a query for whichever page is current.
     */
    override fun getDataObservable(): Observable<BaseResponseList<UserInfoData>> = Api.getInstance().getUserByJobId(jobId, pageNo)

    override fun onItemClick(data: UserInfoData, position: Int) {
        // The resume pager gets a one-element list holding only this user's id.
        val fragment = ResumePagerFragment(mutableListOf(data.user_id), false)
        ContainerActivity.goAndContainerFragment(this, fragment)
    }

    override fun getNavigationTitle(): String {
        return "招聘详情"
    }

    override fun needHeader(): Boolean {
        return true
    }

    override fun requestOnResume(): Boolean {
        return true
    }

    override fun getHeaderView(): Int {
        return R.layout.position_detail_view
    }

    override fun getAdapter(): BaseAdapter<UserInfoData> {
        val adapter = MyPositionDetailAdapter(this)
        adapter.listener = this
        return adapter
    }

    /**
     * The header is fetched just before every list request. A resume or a request() after adding
     * weight therefore refreshes the header and the list together.
     */
    override fun doBeforeRequest() {
        super.doBeforeRequest()
        mPresenter.getHeader(Api.getInstance().publishJobDetail(jobId))
    }

    override fun showPreview(data: PublishJobDetailResp.ListBean.JobDetailBean) {
        // A null merchant_id becomes "", so the pair passed to the pager holds two non-null
        // strings.
        val bundle = mutableListOf(arrayOf(data.job_id, data.merchant_id ?: ""))
        val fragment = JobDetailPagerFragment(bundle, false, "mine")
        ContainerActivity.goAndContainerFragment(this,fragment)
    }

    override fun showResume(data: PublishJobDetailResp.ListBean.JobDetailBean) {
        RouterUtil.routeReceivedResume(this)
    }

    override fun showInterview(data: PublishJobDetailResp.ListBean.JobDetailBean) {
        RouterUtil.routeReceivedResume(this, 1)
    }

    override fun showMerchant(data: PublishJobDetailResp.ListBean.JobDetailBean) {
        startActivity<RecruitRelevanceStoreActivity>(
            "job_id" to data.job_id,
            "merchant_id" to data.merchant_id
        )
    }

    override fun showShare(data: ShareResp) {
        val dialog = ShareDialog(this)
        dialog.setShareList(data)
        dialog.setListener(object : ShareDialog.ShareListener {
            // Only a completed share adds weight, with type "1". Cancel and error do nothing.
            override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
                (mPresenter as MyPositionDetailPresenter).addJobWeight(mapOf("type" to "1", "job_id" to jobId))
            }

            override fun onCancel(platform: Platform?, i: Int) {
            }

            override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
            }

        })
        dialog.show()
    }

    override fun showRefreshJob(data: PublishJobDetailResp.ListBean.JobDetailBean) {
        // When is_can_weight_t2 is 1, the presenter is asked for the refresh count first. Any
        // other value adds type "2" weight straight away.
        if (data.is_can_weight_t2 == 1) {
            (mPresenter as MyPositionDetailPresenter).getRefreshCount(data)
        } else {
            (mPresenter as MyPositionDetailPresenter).addJobWeight(mapOf("type" to "2", "job_id" to data.job_id))

        }
    }

    override fun showChat(data: PublishJobDetailResp.ListBean.JobDetailBean) {
        CompanyRecentConnectActivity.startActivity(this,data.job_id)
    }

    /**
     * This is not a PositionListener override. propCount fills the dialog title string together
     * with "刷新卡".
     */
    fun showRefreProp(propCount: Int, data: PublishJobDetailResp.ListBean.JobDetailBean) {
        BaseDialog(this).show {
            setCustomView(R.layout.dialog_prop_count) {
                text(R.id.tvTitle) { text = resources.getString(R.string.dialog_prop_count, propCount, "刷新卡") }
                // Closing and both use buttons (使用, 立即使用) consume a card before dismissing.
                click(R.id.ivClose) { _, dialog -> conResume(data); dialog.dismiss() }
                click(R.id.btnDefault) { _, dialog -> conResume(data); dialog.dismiss() }
                click(R.id.btnUse) { _, dialog -> conResume(data); dialog.dismiss() }
            }
        }
    }

    private fun conResume(data: PublishJobDetailResp.ListBean.JobDetailBean) {
        // A prop of type "3" is consumed, and its result is observed on the main thread. A success
        // response then adds type "3" weight for this job. An unsuccessful response toasts the
        // server's msg, and a stream error toasts the throwable's text.
        Api.getInstance().companyConsumeProp("3", null).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isSuccess) {
                    (mPresenter as MyPositionDetailPresenter).addJobWeight(mapOf("type" to "3", "job_id" to data.job_id))
                } else {
                    toastError(it.msg);
                }
            }, { toastError(it.toString()) })
    }

    override fun showVisit(data: PublishJobDetailResp.ListBean.JobDetailBean) {
        startActivity<CompanyVisitActivity>()
    }
    /**
     * The three checks are independent, so one call can match more than one. For example,
     * REQUEST_ADD_WEIGHT with Success shows "加急成功" and calls request(), which reloads the list
     * and, through doBeforeRequest, the header.
     */
    override fun endLoading(viewStatus: IBaseView.ViewStatus, viewMsg: String, requestCode: Int) {
        super.endLoading(viewStatus, viewMsg, requestCode)
        if (requestCode == MyPositionDetailPresenter.REQUEST_ADD_WEIGHT && viewStatus == IBaseView.ViewStatus.Success) {
            toastCorrect("加急成功")
            request()
        }
        // This check applies to every request code, so any failed presenter request surfaces its
        // message.
        if (viewStatus == IBaseView.ViewStatus.Failed) {
            toastError(viewMsg)
        }
        // Done on REQUEST_REFRESH_COUNT opens PayPropActivity with "3", the same type string
        // conResume consumes. It also shows the message as a long warning toast.
        if(viewStatus == IBaseView.ViewStatus.Done && requestCode == MyPositionDetailPresenter.REQUEST_REFRESH_COUNT){
            PayPropActivity.go(this,"3")
            toastWarning(viewMsg, Toast.LENGTH_LONG)
        }
    }

    override fun emptyMsg(): String {
        return "没有推荐的人"
    }
}
