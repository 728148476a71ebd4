package com.ralvinia.quavorio.refactory.ui.company

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.ralvinia.quavorio.BR
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.databinding.ItemReceivedResumeBinding
import com.ralvinia.quavorio.kotlin.data.UserInfoData
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.refactory.RouterUtil
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository
import com.ralvinia.quavorio.refactory.ui.BasePageFragment
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.adapter.BaseViewHolder
import com.xm.androidlv.net.resource.Resource
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * 收到的简历的一页: the resumes of one state, sent as status of List/company_resume_list.
 */
class ReceivedResumePageFragment(private val type: ReceivedType) : BasePageFragment<UserInfoData>() {

    enum class ReceivedType(val status: String) { AWAIT("0"), INTERVIEW("2"), REFUSE("4") }

    override fun bindAdapter(): BasePageAdapter<UserInfoData> =
        object : BasePageAdapter<UserInfoData>(requireContext(), diff) {
            override fun getItemLayoutId(): Int = R.layout.item_received_resume

            override fun onBindItem(holder: BaseViewHolder, data: UserInfoData, position: Int) {
                holder.viewBinding.setVariable(BR.info, data)
                holder.viewBinding.executePendingBindings()
                (holder.viewBinding as ItemReceivedResumeBinding).apply {
                    rlQuestion.visibility = if (data.answer_list.isNullOrEmpty()) View.GONE else View.VISIBLE
                    btnQuestion._onClickWithoutFast { InterviewAnswerActivity.go(requireContext(), ArrayList(data.answer_list)) }
                }
            }
        }

    override fun provideRepository(): BasePageRepository<UserInfoData> =
        object : BasePageRepository<UserInfoData>() {
            override fun pageInit(initSize: Int, onPage: (List<UserInfoData>, Int) -> Unit) {
                repoStatus.postValue(Resource.Loading())
                runBlocking {
                    val response = repos { mService.getCompanyResumeList(type.status, 1) }
                    handlePageStatus(response, response.data, true) { onPage(it, 2) }
                }
            }

            override fun getDataByPage(page: Int, size: Int, onPage: (List<UserInfoData>) -> Unit) {
                launch {
                    val response = repos { mService.getCompanyResumeList(type.status, page) }
                    handlePageStatus(response, response.data) { onPage(it) }
                }
            }
        }

    override fun onItemClick(data: UserInfoData, position: Int) {
        RouterUtil.routeResume(requireContext(), arrayListOf(data.user_id), false)
    }

    companion object {
        private val diff = object : DiffUtil.ItemCallback<UserInfoData>() {
            override fun areItemsTheSame(oldItem: UserInfoData, newItem: UserInfoData) = oldItem.user_id == newItem.user_id
            override fun areContentsTheSame(oldItem: UserInfoData, newItem: UserInfoData) = oldItem == newItem
        }
    }
}
