/*
 * Shows the paged "recommend" list of user cards, filtered by city, position and extra parameters,
 * and opens a resume pager when a card is clicked. Each filter setter stores its value and, once
 * provideRepository has created the repository, also pushes it there. Values set earlier are
 * passed to the repository constructor instead. While its view exists, the fragment also listens
 * on EventBus for page numbers, loads that page and posts back the list of user ids on it.
 */
package com.ralvinia.quavorio.refactory.ui.company

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil
import com.ralvinia.quavorio.refactory.model.adapter.CompanyJobPageAdapter
import com.ralvinia.quavorio.refactory.model.data.UserIndexData
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository
import com.ralvinia.quavorio.refactory.model.repository.CompanyJobPageRepo
import com.ralvinia.quavorio.refactory.ui.BasePageFragment
import com.ralvinia.quavorio.refactory.ui.ContainerActivity
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.extentions.dp2px
import com.xm.androidlv.extentions.getResColor
import com.xm.androidlv.views.DefaultItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 公司主页：推荐
 */
class CompanyJobPageFragment : BasePageFragment<UserIndexData>() {

    // 当前城市名，去掉末尾的“市”
    var cityName: String = (PreferenceUtil.get("current_city", "") as String).let {
        // Removes every "市" in the stored city, not only a trailing one. For example, "杭州市"
        // becomes "杭州".
        if (it.contains("市")) it.replace("市", "") else it
    }
        get
        set(value) {
            // repo stays null until provideRepository runs, so earlier values live only in the
            // field and reach the repository through its constructor.
            repo?.cityName = value
            field = value
        }
    var cityId: String? = null
        set(value) {
            repo?.cityId = value
            field = value
        }
    var positionId: String? = null
        set(value) {
            repo?.positionId = value
            field = value
        }

    var filterParams: Map<String, String>? = null
        set(value) {
            repo?.filterParams = value
            field = value
        }

    private var repo: CompanyJobPageRepo? = null

    /**
     * Registered each time the view is created.
     * Unregistered in onDestroyView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard prevents registering twice when the view is created again. onDestroyView
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun bindAdapter(): BasePageAdapter<UserIndexData> {
        return CompanyJobPageAdapter(requireContext())
    }

    override fun provideRepository(): BasePageRepository<UserIndexData> {
        // The instance is kept so the filter setters, onEvent and onItemClick all work on the
        // repository the list uses.
        repo = CompanyJobPageRepo("recommend", positionId, cityName, cityId, filterParams)
        return repo!!
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return DefaultItemDecoration(
            requireContext().getResColor(R.color.divider_color),
            0,
            10.dp2px(),
            *intArrayOf(mAdapter.headType)
        )
    }

    /**
     * 按页码加载数据，并发送该页的用户ID列表
     */
    @Subscribe
    fun onEvent(pageNo: Int) {
        // Any Int posted on the default bus lands here. It loads that page with 10 items, then
        // posts the page's user ids in order as a List<String>. Nothing happens while repo is
        // null.
        repo?.getDataByPage(pageNo, 10) {
            val list = mutableListOf<String>()
            it.forEach { data ->
                list.add(data.user_id)
            }

            //发送用户ID列表
            EventBus.getDefault().post(list)
        }
    }


    override fun onItemClick(data: UserIndexData, position: Int) {
        val list = mutableListOf<String>()
        // Collects the ids of everything currently listed, in list order, so position indexes the
        // clicked user. It throws if the adapter has no list.
        mAdapter.currentList!!.forEach {
            list.add(it.user_id)
        }
        val pageNo = repo!!.currentPage
        // A null cityId or positionId is passed on as an empty string.
        val fragment = ResumePagerFragment(
            list,
            true,
            pageNo,
            cityId ?: "",
            cityName,
            positionId ?: "",
            position,
            true
        )

        ContainerActivity.goAndContainerFragment(requireContext(), fragment, null, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
