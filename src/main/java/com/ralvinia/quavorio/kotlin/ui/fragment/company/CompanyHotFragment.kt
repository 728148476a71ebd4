/*
 * Shows a paged, two-column staggered feed of user videos under a banner header, loaded from the
 * "near" video list endpoint. initView sets up the grid, a scroll listener and pull-to-refresh,
 * and both of these call lazyLoad, which sets pageNo from loadState and requests one page. On a
 * refresh the response's carousel feeds the header, and the video list is stripped of entries that
 * cannot play. showData then replaces or appends rows and sets loadState back to Idle. loadState
 * is the guard shared by every path: load-more fires only while Idle, and a failed load-more rolls
 * pageNo back.
 */
package com.ralvinia.quavorio.kotlin.ui.fragment.company

import android.content.Context
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.adapter.GlideImageLoader
import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.BaseViewHolder
import com.ralvinia.quavorio.kotlin.base.KotlinBaseFragment
import com.ralvinia.quavorio.kotlin.extentions.dp2px
import com.ralvinia.quavorio.kotlin.extentions.isFastClick
import com.ralvinia.quavorio.kotlin.ui.activity.WebActivity
import com.ralvinia.quavorio.refactory.model.data.HotIndexData
import com.ralvinia.quavorio.refactory.model.data.UserIndexData
import com.ralvinia.quavorio.refactory.ui.ContainerActivity
import com.ralvinia.quavorio.refactory.ui.NoRoleVideoPlayActivity
import com.ralvinia.quavorio.refactory.ui.company.CompanyRoleVideoPlayFragment
import com.peldavik.base.ui.view.banner.Banner
import com.peldavik.base.ui.view.banner.listener.OnBannerListener
import com.peldavik.base.util.StringUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.test_hot_list_fragment.*

class CompanyHotFragment : KotlinBaseFragment() {

    private var adapter: MyAdapter? = null
    // Starts as Refresh, so the first lazyLoad resets pageNo to 1 and replaces data. Scroll paging
    // stays blocked until a response or error sets Idle.
    private var loadState = LoadState.Refresh
    private var pageNo = 1

    companion object {
        fun newInstance(): CompanyHotFragment {
            return CompanyHotFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.test_hot_list_fragment
    }

    override fun initView() {
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With GAP_HANDLING_NONE the layout manager does not move items between spans to close
        // gaps, so cards keep their columns while scrolling.
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        recyclerView.layoutManager = staggeredGridLayoutManager
        adapter = MyAdapter(context!!, R.layout.item_video_list)
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Size 2 matches the span count, because findLastVisibleItemPositions writes
                    // one last-visible index per column.
                    val lastPositions = IntArray(2)
                    val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                    layoutManager.findLastVisibleItemPositions(lastPositions)
                    val lastVisiblePosition = finMax(lastPositions)
                    // itemCount includes the header row, so with a header and 10 videos the last
                    // index is 10. Paging starts only when that row is visible and no request is
                    // running. pageNo is raised before the request and lowered again if it fails.
                    if (lastVisiblePosition == layoutManager.itemCount - 1 && loadState == LoadState.Idle) {
                        loadState = LoadState.LoadMore
                        pageNo++
                        lazyLoad()
                    }
                }
            }
        })
        swipe.setOnRefreshListener {
            loadState = LoadState.Refresh
            lazyLoad()
        }
    }

    // Returns the largest entry, e.g. [7, 8] gives 8. It reads arr[0] first, so it needs a
    // non-empty array, and its only caller passes two entries.
    private fun finMax(arr: IntArray): Int {
        var max = arr[0]
        for (i in arr) {
            if (i > max) {
                max = i
            }
        }
        return max
    }

    // On Refresh the page resets to 1. On LoadMore the page already raised by the scroll listener
    // is kept.
    override fun lazyLoad() {
        if (loadState == LoadState.Refresh) {
            pageNo = 1
        }
        loadCompanyCheckUserVideo()
    }

    private fun loadCompanyCheckUserVideo() {
        // The first doOnNext comes before observeOn, so the header data is stored upstream of the
        // main-thread switch. On the refresh path, showData's setData then redraws the list on the
        // main thread.
        Api.getInstance().defaultApi.homeVideoUserListV2("near", pageNo.toString())
                .doOnNext {
                    if (loadState == LoadState.Refresh) {
                        showHeader(it.carousel_list as ArrayList<HotIndexData.CarouselData>)
                    }
                }
                .map { filterVideoList(it.list as ArrayList<UserIndexData>) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { hideToastLoading() }
                .doOnNext {
                    // This ends the pull-to-refresh state only if it is open, so a
                    // scroll-triggered load leaves the swipe control alone. The error path does
                    // the same.
                    if (swipe.state.isOpening) {
                        swipe.finishRefresh(1000)
                    }
                }
                .subscribe({
                    showData(it)
                }, {
                    hideToastLoading()
                    // A failed load-more takes back the pageNo increment, so the next scroll asks
                    // for the same page again. A failed refresh keeps the rows already shown.
                    if (loadState == LoadState.LoadMore) {
                        pageNo--
                    }
                    // Going back to Idle after an error lets a later scroll retry paging.
                    loadState = LoadState.Idle
                    if (swipe.state.isOpening) {
                        swipe.finishRefresh(1000)
                    }
                })
    }

    private fun showHeader(data: ArrayList<HotIndexData.CarouselData>) {
        // An empty carousel leaves any earlier header data in place.
        if (data.isNotEmpty()) {
            adapter?.setHeaderDataWithoutNotify(data)
        }
    }

    private fun showData(listBean: ArrayList<UserIndexData>) {
        // The Idle branch changes nothing. It is only reached if a response arrives after the
        // state has already been reset.
        when (loadState) {
            LoadState.Refresh -> {
                adapter?.setData(listBean)
            }
            LoadState.LoadMore -> {
                adapter?.addDataNotifyInsert(listBean)
            }
            LoadState.Idle -> {
            }
        }
        // An empty first page shows the feed's empty state.
        emptyView.visibility = if (adapter?.getDataSize() == 0) View.VISIBLE else View.GONE
        // Back to Idle, which allows the next scroll-to-end to load another page.
        loadState = LoadState.Idle
    }

    // Removes entries in place through the iterator, which avoids a
    // ConcurrentModificationException, and returns the same list. For example, three entries, one
    // with null play_info and one with a blank play_url, leave one entry. A refresh page filtered
    // down to nothing shows the empty view.
    private fun filterVideoList(list: ArrayList<UserIndexData>): ArrayList<UserIndexData> {
        val it = list.iterator()
        while (it.hasNext()) {
            val data = it.next()
            if (data.play_info == null) {
                it.remove()
                continue
            }
            if (StringUtil.isBlank(data.play_info.play_url)) {
                it.remove()
            }
        }
        return list
    }

    enum class LoadState {
        Refresh,
        LoadMore,
        Idle
    }

    // This is an inner class so it can read the fragment's pageNo and requireContext. The init
    // block turns on a header row with the banner layout.
    inner class MyAdapter(val context: Context, resId: Int) : BaseAdapter<UserIndexData>(context, resId) {
        init {
            needHeader = true
            headerResId = R.layout.layout_home_index_header
        }

        override fun onBindHeader(holder: BaseViewHolder, data: Any) {
            super.onBindHeader(holder, data)
            // images is built in the same order as list, so a banner click position indexes
            // straight back into list.
            val list = data as List<HotIndexData.CarouselData>
            val images = list.map {
                it.img
            }
            val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            // Full span stretches the header across both columns instead of putting it in one.
            layoutParams.isFullSpan = true
            val banner = holder.getView<Banner>(R.id.banner)
            banner.setImageLoader(GlideImageLoader())
            banner.setDelayTime(3000)
            banner.setImages(images)
            banner.setOnBannerListener(object : OnBannerListener {
                override fun OnBannerClick(position: Int) {
                    bannerGoWhere(list[position])
                }
            })
            banner.start()
            val cardView = holder.getView<CardView>(R.id.cardView)
            cardView.visibility = View.VISIBLE
        }

        fun bannerGoWhere(bannerData: HotIndexData.CarouselData) {
            // "url" opens a web page, and "video" opens the player with that single id at index 0.
            // Any other type does nothing on click.
            when (bannerData.type) {
                "url" ->
                    WebActivity.go(mContext, bannerData.url)
                "video" ->
                    NoRoleVideoPlayActivity.goWithIds(requireContext(), listOf(bannerData.target_id), 0)
            }
        }

        override fun onBindData(holder: BaseViewHolder, data: UserIndexData, position: Int) {
            val img = holder.getView<ImageView>(R.id.img)
            collectImg(img, data)
            Glide.with(context)
                    .load(data.play_info.cover_url)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(holder.getView(R.id.img))
            Glide.with(context)
                    .load(data.avatar)
                    .into(holder.getView(R.id.head_img))
            // Html.fromHtml reads the font tag, so the expected job position is drawn in the
            // highlight colour after the age.
            val content = "${data.age}岁/ 我要找一份<font color='#FF7F6F'>#${data.expected_job_position}#</font>工作"
            val spanned = Html.fromHtml(content)
            holder.getView<TextView>(com.peldavik.base.R.id.content).text = spanned
            holder.getView<TextView>(R.id.wages).visibility = View.GONE
            holder.getView<TextView>(R.id.companyName).visibility = View.GONE
            holder.getView<TextView>(R.id.tv_company_name).text = data.full_name
            holder.getView<TextView>(R.id.play_num).text = data.play_info.view_count

            // isFastClick wraps the navigation, so the tap opens the player only when isFastClick
            // runs its block.
            holder.itemView.setOnClickListener {
                isFastClick {
                    itemClick(position)
                }
            }
        }

        fun itemClick(position: Int) {
            // Passes the whole loaded list, the current pageNo and the tapped data index to the
            // player fragment.
            ContainerActivity.goAndContainerFragment(requireContext(), CompanyRoleVideoPlayFragment(myData, pageNo, position))
        }

        fun addDataNotifyInsert(mData: java.util.ArrayList<UserIndexData>) {
            // the header occupies adapter position 0
            val start = myData.size + 1
            myData.addAll(mData)
            // Example: with a header and 10 rows, adding 5 gives start 11 and count 5, so the new
            // rows are placed after the header offset.
            notifyItemRangeInserted(start, mData.size)
        }

        private fun collectImg(imageView: ImageView, data: UserIndexData) {
            // These are resource integers in dp, converted to pixels to serve as the lower and
            // upper bounds of the cover height.
            val minHeight = resources.getInteger(R.integer.video_list_min_height).dp2px()
            val maxHeight = resources.getInteger(R.integer.video_list_max_height).dp2px()
            var finalHeight: Int
            val layoutParams = imageView.layoutParams

            // The cover height is half the video's reported height, clamped below. For example,
            // with bounds of 150 and 300 px, a 400 px video gives 200, and 1280 gives 640, which
            // clamps to 300.
            var imgHeight = data.play_info.height.toInt() / 2

            if (imgHeight < minHeight) {
                finalHeight = minHeight
            } else if (imgHeight > maxHeight) {
                finalHeight = maxHeight
            } else {
                finalHeight = imgHeight
            }

            layoutParams.height = finalHeight
            // The width fills the column, so only the height varies, and that produces the
            // staggered look.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            imageView.layoutParams = layoutParams
        }


    }
}
