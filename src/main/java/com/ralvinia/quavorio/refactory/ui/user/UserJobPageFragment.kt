/*
 * Shows a paged list of JobBean items for the saved current city, and lets other screens page
 * through the same list over EventBus. The repository is built once in provideRepository from the
 * four properties' values at that moment. After that, each property setter also writes through to
 * the stored repo. An Int posted on the default bus makes onEvent load that page and post back its
 * job and merchant ids. A row tap sends the ids of the loaded rows and the repo's current page to
 * JobDetailPagerFragment.
 */
package com.ralvinia.quavorio.refactory.ui.user

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.bean.JobBean
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil
import com.ralvinia.quavorio.refactory.model.adapter.UserJobPageAdapter
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository
import com.ralvinia.quavorio.refactory.model.repository.UserJobPageRepo
import com.ralvinia.quavorio.refactory.ui.BasePageFragment
import com.ralvinia.quavorio.refactory.ui.ContainerActivity
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.extentions.dp2px
import com.xm.androidlv.extentions.getResColor
import com.xm.androidlv.views.DefaultItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UserJobPageFragment : BasePageFragment<JobBean>() {
    /**
     * Stays null until provideRepository runs, so values set earlier are kept only in the backing
     * fields and reach the repository through its constructor.
     */
    private var repo: UserJobPageRepo? = null
    var cityId: String? = null
        set(value) {
            repo?.cityId = value
            field = value
        }
    var cityName: String = ""
        set(value) {
            repo?.cityName = value
            field = value
        }
    var filterParams: Map<String, String>? = null
        set(value) {
            repo?.filterParams = value
            field = value
        }

    var positionId: String? = null
        set(value) {
            repo?.positionId = value
            field = value
        }

    init {
        // 城市名去掉末尾的“市”
        val currentCity = PreferenceUtil.get("current_city", "") as String
        // This runs during construction, while repo is still null, so only the field is set;
        // replace drops every occurrence of the character, not just the last one.
        cityName = if (currentCity.contains("市")) {
            currentCity.replace("市", "")
        } else {
            currentCity
        }
    }

    // Registered in onViewCreated and unregistered in onDestroyView.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check is needed because onViewCreated runs again when the view is rebuilt on the
        // same instance, and EventBus throws when a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun bindAdapter(): BasePageAdapter<JobBean> {
        return UserJobPageAdapter(requireContext())
    }

    override fun provideRepository(): BasePageRepository<JobBean> {
        // The reference is kept so the setters, onEvent and onItemClick can reach the same
        // repository that the list uses.
        return UserJobPageRepo("near", positionId, cityName, cityId, filterParams).also {
            repo = it
        }
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return DefaultItemDecoration(
            requireContext().getResColor(R.color.divider_color),
            0, 10.dp2px(),
            *intArrayOf(mAdapter.headType)
        )
    }

    @Subscribe
    fun onEvent(index: Int) {
        // Any Int posted on the default bus lands here and asks for that page with a size of 10.
        // For example, index 2 gives up to 10 [job_id, merchant_id] pairs, posted back as one
        // ArrayList.
        repo?.getDataByPage(index, 10) {
            val result = arrayListOf<Array<String>>()
            for (job in it) {
                result.add(arrayOf(job.job_id, job.merchant_id))
            }

            EventBus.getDefault().post(result)
        }
    }

    override fun onItemClick(data: JobBean, position: Int) {
        val result = arrayListOf<Array<String>>()
        // The pairs keep the adapter's order, so position still points at the tapped job; null
        // cityId and positionId are sent as empty strings.
        for (job in mAdapter.currentList!!) {
            result.add(
                    arrayOf(
                            job.job_id,
                            job.merchant_id
                    )
            )
        }
        ContainerActivity.goAndContainerFragment(
            this.requireContext(), JobDetailPagerFragment(
                result, true, "job", repo!!.currentPage,
                cityId ?: "", cityName, positionId ?: "", position
            ), null, null
        )
    }

    override fun onPageError(isRefresh: Boolean) {
        super.onPageError(isRefresh)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This is the unregister half of the guarded register in onViewCreated.
        EventBus.getDefault().unregister(this)
    }
}
