package com.ralvinia.quavorio.refactory.ui.company

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.ralvinia.quavorio.BR
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.ui.activity.company.MyPositionDetailActivity
import com.ralvinia.quavorio.refactory.model.data.JobDetailData
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository
import com.ralvinia.quavorio.refactory.ui.BasePageFragment
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.adapter.BaseViewHolder
import kotlinx.coroutines.runBlocking
import org.jetbrains.anko.startActivity

/**
 * 发布的职位的一页: status "0" 招聘中, "1" 已招满 (sent as is_hcenough).
 */
class PublishedJobPageFragment() : BasePageFragment<JobDetailData>() {
    // status rides in the arguments, so the system can make the page anew (a turned device).
    constructor(status: String) : this() {
        arguments = Bundle().apply { putString("status", status) }
    }
    private val status: String get() = requireArguments().getString("status")!!

    private val diff = object : DiffUtil.ItemCallback<JobDetailData>() {
        override fun areItemsTheSame(oldItem: JobDetailData, newItem: JobDetailData) = oldItem.job_id == newItem.job_id
        override fun areContentsTheSame(oldItem: JobDetailData, newItem: JobDetailData) = oldItem == newItem
    }

    override fun bindAdapter(): BasePageAdapter<JobDetailData> {
        return object : BasePageAdapter<JobDetailData>(requireContext(), diff) {
            override fun onBindItem(holder: BaseViewHolder, data: JobDetailData, position: Int) {
                // 21 is the generated binding variable id "publish"
                holder.viewBinding.setVariable(BR.publish, data)
                holder.viewBinding.executePendingBindings()
            }

            override fun getItemLayoutId(): Int = R.layout.publish_position_list_item
        }
    }

    override fun provideRepository(): BasePageRepository<JobDetailData> {
        return object : BasePageRepository<JobDetailData>() {
            override fun pageInit(initSize: Int, onPage: (List<JobDetailData>, Int) -> Unit) {
                runBlocking {
                    val resource = repos { mService.getPublishJobList(status, "", "1") }
                    handlePageStatus(resource, resource.data?.list, true) { onPage(it, 2) }
                }
            }

            override fun getDataByPage(page: Int, size: Int, onPage: (List<JobDetailData>) -> Unit) {
                runBlocking {
                    val resource = repos { mService.getPublishJobList(status, "", page.toString()) }
                    handlePageStatus(resource, resource.data?.list) { onPage(it) }
                }
            }
        }
    }

    override fun onItemClick(data: JobDetailData, position: Int) {
        requireContext().startActivity<MyPositionDetailActivity>("job_id" to data.job_id, "title" to data.title, "from" to "publish")
    }
}
