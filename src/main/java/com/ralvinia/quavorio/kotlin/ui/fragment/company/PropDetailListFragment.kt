/*
 * Shows the current user's props for one status, read from the fragment's "type" argument, and
 * lets unused ones be redeemed. getDataObservable turns that status into a "0", "1" or "2" query
 * for Api.getMyProps. The base list fragment loads the data and binds it through
 * PropDetailAdapter, which receives the same status. Tapping an unused row opens a shared
 * PropDialog. The code the dialog reports is passed to goWhere, which navigates. Instances must
 * come from newInstance so that the argument exists.
 */
package com.ralvinia.quavorio.kotlin.ui.fragment.company

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.ralvinia.quavorio.activity.ChoosePositionActivity
import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.PropDetailAdapter
import com.ralvinia.quavorio.kotlin.base.KotlinBaseListFragment
import com.ralvinia.quavorio.kotlin.data.PropData
import com.ralvinia.quavorio.kotlin.net.response.BaseResponseList
import com.ralvinia.quavorio.kotlin.ui.activity.MyResumeActivity
import com.ralvinia.quavorio.kotlin.ui.activity.VideoRecordActivity
import com.ralvinia.quavorio.kotlin.ui.activity.company.MyCompanyInfoActivity
import com.ralvinia.quavorio.kotlin.ui.activity.user.MyInterviewListActivity
import com.ralvinia.quavorio.kotlin.view.dialog.PropDialog
import com.ralvinia.quavorio.refactory.RouterUtil
import com.ralvinia.quavorio.refactory.ui.MainActivity
import com.ralvinia.quavorio.refactory.ui.company.PublishedJobActivity
import com.xm.androidlv.manager.StackManager

import io.reactivex.Observable

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

class PropDetailListFragment : KotlinBaseListFragment<PropData>() {


    /**
     * Built on first tap and reused for later taps, so context must be attached by then.
     */
    private val propDialog: PropDialog by lazy {
        PropDialog(context!!)
    }

    /**
     * Maps each status to the query code, for example OUT_TIME sends "2"; the when is exhaustive
     * over all three enum values, so adding a value forces a new branch here.
     */
    override fun getDataObservable(): Observable<BaseResponseList<PropData>> {
        val type = when (type) {
            Type.UN_USE -> {
                "0"
            }

            Type.USED -> {
                "1"
            }

            Type.OUT_TIME -> {
                "2"
            }
        }
        return Api.getInstance().getMyProps(type)
    }
    override fun getAdapter(): BaseAdapter<PropData> {
        // The adapter gets the status too, so each tab can render its rows differently.
        return PropDetailAdapter(context!!, type)
    }

    /**
     * A missing argument yields null, and the cast to non-null Type then throws on first access.
     */
    private val type by lazy {
        arguments?.getSerializable("type") as Type
    }

    /**
     * Only unused props react to taps; rows in the used and expired tabs ignore clicks.
     */
    override fun onItemClick(data: PropData, position: Int) {
        if (type == Type.UN_USE) {
            propDialog.setData(data).show()
            propDialog.onUseAndGoWhere {
                goWhere(it)
            }
        }
    }


    override fun getRecyclerItemDecoration(): RecyclerView.ItemDecoration? {
        return super.getRecyclerItemDecoration(0, 1)
    }

    enum class Type {
        UN_USE,
        USED,
        OUT_TIME,
    }

    override fun emptyMsg(): String {
        return "暂无"
    }

    override fun getOnePageItemCount(): Int {
        return 10
    }


    // Opens the page that matches the target code reported by the prop dialog
    private fun goWhere(where: Int) {
        // Codes with no branch, such as 7 or 10, and code 0 do nothing. Branches that call
        // finishOthersTo clear activities above MainActivity. Branches that start a page and then
        // finish the host replace the current screen. Codes 8 and 9 keep it open.
        when (where) {
            0 -> {
            }

            1 -> {//首页
                StackManager.finishOthersTo(MainActivity::class.java);
            }

            2 -> {
                // Posts the Int 1 on the default bus before the stack is unwound, so a
                // MainActivity subscriber can react on return.
                EventBus.getDefault().post(1)
                StackManager.finishOthersTo(MainActivity::class.java);
            }

            3 -> {//看职位
                PublishedJobActivity.go(requireContext())
                activity?.finish()
            }

            4 -> {
                StackManager.finishOthersTo(MainActivity::class.java);
            }

            5 -> {
                context?.startActivity<MyCompanyInfoActivity>()
                activity?.finish()
            }

            6 -> {//简历页
                RouterUtil.routeReceivedResume(requireContext())
                activity?.finish()
            }

            8 -> {//录制视频
                context?.startActivity<VideoRecordActivity>()
            }

            9 -> {//完善更多信息
                context?.startActivity<ChoosePositionActivity>("from" to "complete_company_info_activity")
            }

            11 -> {
                StackManager.finishOthersTo(MainActivity::class.java);
            }

            12 -> {
                StackManager.finishOthersTo(MainActivity::class.java);
            }

            13 -> {
                StackManager.finishOthersTo(MainActivity::class.java);
            }

            14 -> {
                StackManager.finishOthersTo(MainActivity::class.java);
            }

            15 -> {//简历
                context?.startActivity<MyResumeActivity>()
                activity?.finish()
            }

            16 -> {//面试
                context?.startActivity<MyInterviewListActivity>()
                activity?.finish()
            }
        }
    }

    companion object {

        /**
         * The status travels in the arguments Bundle so the system can restore it when it
         * recreates the fragment.
         */
        fun newInstance(type: Type): PropDetailListFragment {
            val fragment = PropDetailListFragment()
            val bundle = Bundle()
            bundle.putSerializable("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
