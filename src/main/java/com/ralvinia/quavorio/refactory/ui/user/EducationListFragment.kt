package com.ralvinia.quavorio.refactory.ui.user

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.databinding.EducationResumeItemNewBinding
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.refactory.model.data.EducationData
import com.ralvinia.quavorio.refactory.model.repository.ApiInterface
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository
import com.ralvinia.quavorio.refactory.ui.BasePageFragment
import com.ralvinia.quavorio.view.MyDialog
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.adapter.BaseViewHolder
import com.xm.androidlv.net.resource.Resource
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Each edit opened from this list triggers a reload of the whole list when the detail screen
 * returns.
 */
class EducationListFragment(private val resumeId: String) : BasePageFragment<EducationData>() {
    override fun onItemClick(data: EducationData, position: Int) {
        // Request code 1. The item is passed under "edu_data", and the result arrives in
        // onActivityResult.
        AnkoInternals.internalStartActivityForResult(
            requireActivity(),
            EducationDetailActivity::class.java,
            1,
            arrayOf("edu_data" to data)
        )
    }

    companion object {
        val diff = object : DiffUtil.ItemCallback<EducationData>() {
            override fun areContentsTheSame(
                oldItem: EducationData,
                newItem: EducationData
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: EducationData,
                newItem: EducationData
            ): Boolean {
                // Entries are matched by education_id, so an edited entry is rebound in place and
                // not removed and re-added.
                return oldItem.education_id == newItem.education_id
            }
        }
    }

    /** The list with an add row under it; the row opens an empty education of this resume. */
    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        val list = super.bindLayout(inflater, container)
        val foot = inflater.inflate(R.layout.experience_list_foot, container, false)
        foot.setOnClickListener {
            startActivityForResult(Intent(requireContext(), EducationDetailActivity::class.java).putExtra("resume_id", resumeId), 1)
        }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(foot)
        }
    }

    /** Asks, then deletes the education on the server and reloads the list. */
    private fun confirmDelete(data: EducationData) {
        lateinit var dialog: MyDialog
        dialog = MyDialog(requireContext(), "提示", "确认删除？", View.OnClickListener {
            dialog.dismiss()
            repo.delete(data.education_id) { if (it.isSuccess) doRefresh() else context?.toastError(it.message) }
        })
        dialog.show()
    }

    override fun bindAdapter(): BasePageAdapter<EducationData> = EducationListAdapter()
    /**
     * This is an inner class because its constructor calls requireContext(), so it can only be
     * built while the fragment is attached.
     */
    inner class EducationListAdapter :
        BasePageAdapter<EducationData>(requireContext(), diff) {
        override fun getItemLayoutId(): Int = R.layout.education_resume_item_new
        override fun onBindItem(
            holder: BaseViewHolder,
            data: EducationData,
            position: Int
        ) {
            // binding variable id of the item data
            holder.viewBinding.setVariable(1, data)
            (holder.viewBinding as EducationResumeItemNewBinding).ivMore.setOnClickListener { confirmDelete(data) }
        }

    }

    private val repo by lazy { EducationListRepo(resumeId) }

    override fun provideRepository(): BasePageRepository<EducationData> = repo
    class EducationListRepo(private val resumeId: String) : BasePageRepository<EducationData>() {
        override fun pageInit(initSize: Int, onPage: (List<EducationData>, Int) -> Unit) {
            repoStatus.postValue(Resource.Loading())
            // This blocks the calling thread until the request returns, so onPage runs before
            // pageInit returns.
            runBlocking {
                val resource = repos {
                    (getMService() as ApiInterface).getEducationExperience(resumeId, 1)

                }
                handlePageStatus(resource, resource.data, true) {
                    // Page 1 was just fetched, so 2 is handed on as the next page.
                    onPage(it, 2)
                }
            }
        }

        override fun getDataByPage(page: Int, size: Int, onPage: (List<EducationData>) -> Unit) {
        }

        fun delete(educationId: String, done: (Resource<Any>) -> Unit) {
            launch { done(repos { mService.delEducationExperience(educationId) }) }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list refreshes for any requestCode or resultCode, including a cancelled return.
        doRefresh()
    }
}
