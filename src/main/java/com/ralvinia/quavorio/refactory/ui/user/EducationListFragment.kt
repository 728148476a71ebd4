/*
 * Shows one resume's education entries as a list. The repository fetches them by the resume id
 * held in the arguments, and the adapter binds each entry to an item layout. Tapping an entry
 * opens the detail screen for a result, and the list reloads when that screen returns.
 */
package com.ralvinia.quavorio.refactory.ui.user

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.ralvinia.quavorio.BR
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.refactory.model.data.EducationData
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository
import com.ralvinia.quavorio.refactory.ui.BasePageFragment
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.adapter.BaseViewHolder
import com.xm.androidlv.net.resource.Resource
import kotlinx.coroutines.runBlocking
import org.jetbrains.anko.internals.AnkoInternals

class EducationListFragment() : BasePageFragment<EducationData>() {
    // The resume id rides in the arguments, so the system can make the list anew (a turned device).
    constructor(resumeId: String) : this() {
        arguments = Bundle().apply { putString("resume_id", resumeId) }
    }
    /**
     * This is read again on each use. requireArguments() throws if no arguments were set, and the
     * !! throws if the key is missing, so the fragment must get this bundle.
     */
    private val resumeId: String get() = requireArguments().getString("resume_id")!!

    override fun onItemClick(data: EducationData, position: Int) {
        // The entry goes out under the extra "edu_data" with request code 1.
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
                // If the id matches but the fields differ, DiffUtil rebinds that row in place.
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: EducationData,
                newItem: EducationData
            ): Boolean {
                // The education_id alone decides row identity, so two entries with the same id
                // count as one row.
                return oldItem.education_id == newItem.education_id
            }
        }
    }

    override fun bindAdapter(): BasePageAdapter<EducationData> = EducationListAdapter()
    inner class EducationListAdapter :
        BasePageAdapter<EducationData>(requireContext(), diff) {
        override fun getItemLayoutId(): Int = R.layout.education_resume_item_new
        override fun onBindItem(
            holder: BaseViewHolder,
            data: EducationData,
            position: Int
        ) {
            // binding variable id of the item data
            holder.viewBinding.setVariable(BR.data, data)
        }

    }

    override fun provideRepository(): BasePageRepository<EducationData> = EducationListRepo(resumeId)
    class EducationListRepo(private val resumeId: String) : BasePageRepository<EducationData>() {
        override fun pageInit(initSize: Int, onPage: (List<EducationData>, Int) -> Unit) {
            repoStatus.postValue(Resource.Loading())
            // runBlocking makes pageInit return only after the request and onPage have finished,
            // on whichever thread called it.
            runBlocking {
                val resource = repos {
                    // Page 1 is always requested, whatever initSize is.
                    getMService().getEducationExperience(resumeId, 1)

                }
                handlePageStatus(resource, resource.data, true) {
                    // 2 is passed back as the next page to load.
                    onPage(it, 2)
                }
            }
        }

        override fun getDataByPage(page: Int, size: Int, onPage: (List<EducationData>) -> Unit) {
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list reloads for every result, including a cancelled one, and for any request code.
        doRefresh()
    }
}
