/*
 * Shows a paged two-column staggered list of entries fetched with Api.greatVideoUserList,
 * supporting pull-to-refresh and loading more when the last item is reached. One loadState field
 * drives the flow. The refresh listener or scroll listener sets it, lazyLoad resets pageNo for
 * Refresh, and loadUserCheckCompanyVideo fetches the page. showData then replaces or appends rows
 * according to that state and returns it to Idle. A failed request also returns the state to Idle
 * and undoes a load-more's page increment. MyAdapter binds cover, avatar, caption and view count,
 * and a click opens NoRoleVideoPlayActivity with every loaded play_info.
 */
package com.ralvinia.quavorio.kotlin.ui.fragment.user

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.kotlin.base.KotlinBaseFragment
import com.ralvinia.quavorio.kotlin.extentions.dp2px
import com.ralvinia.quavorio.kotlin.extentions.isFastClick
import com.ralvinia.quavorio.refactory.model.data.UserIndexData
import com.ralvinia.quavorio.refactory.ui.NoRoleVideoPlayActivity
import com.peldavik.base.ui.view.font.FontTextView
import com.peldavik.base.util.StringUtil
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.test_hot_list_fragment.*

class UserRecommendFragment : KotlinBaseFragment() {

    companion object {
        fun newInstance() = UserRecommendFragment()
    }

    override fun initView() {
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE keeps the manager from shifting items between spans to close gaps, so
        // cards keep their column while scrolling.
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        recyclerView.layoutManager = manager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager =
                        recyclerView.layoutManager as StaggeredGridLayoutManager
                    // findLastVisibleItemPositions fills one slot per span, and the larger slot is
                    // the last visible item. For example, with 20 items and spans ending at 18 and
                    // 19, finMax gives 19, which equals itemCount - 1, so the bottom is reached.
                    if (finMax(layoutManager.findLastVisibleItemPositions(IntArray(2))) == layoutManager.itemCount - 1) {
                        // Only Idle may start a page load, so repeated idle scroll events cannot
                        // fire overlapping requests. Idle is set again in showData, or when a
                        // request fails.
                        if (loadState == LoadState.Idle) {
                            loadState = LoadState.LoadMore
                            // The page is advanced before the request; the error branch of
                            // loadUserCheckCompanyVideo takes it back, so a failed load-more
                            // retries the same page.
                            pageNo++
                            lazyLoad()
                        }
                    }

                }
            }
        })
        swipe.setOnRefreshListener {
            loadState = LoadState.Refresh
            lazyLoad()
        }
    }

    // Starts as Refresh so the first lazyLoad requests page 1 and showData replaces the list
    // instead of appending.
    private var loadState = LoadState.Refresh

    enum class LoadState {
        Refresh,
        LoadMore,
        Idle
    }

    // Reads arr[0] before looping, so the array must have at least one element; the caller passes
    // one slot per span.
    private fun finMax(arr: IntArray): Int {
        var max = arr[0]
        for (i in arr) {
            if (i > max) {
                max = i
            }
        }
        return max
    }

    private var adapter: MyAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.test_hot_list_fragment
    }


    override fun lazyLoad() {
        // Refresh restarts paging at 1, while LoadMore keeps the page already incremented by the
        // scroll listener.
        if (loadState == LoadState.Refresh) {
            pageNo = 1
        }

        loadUserCheckCompanyVideo()

    }

    private fun loadUserCheckCompanyVideo() {
        Api.getInstance().greatVideoUserList(pageNo)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                hideToastLoading()
            }.doOnNext {
                // The refresh header is closed only if it is open, so a load-more response leaves
                // it untouched.
                if (swipe.state.isOpening) {
                    swipe.finishRefresh(1000)
                }
            }
            .map {
                it.list
            }
            .subscribe({

                showData(it as ArrayList<UserIndexData>)
            }, {
                hideToastLoading()
                // Only a load-more advanced pageNo, so only that case steps it back.
                if (loadState == LoadState.LoadMore) {
                    pageNo--
                }
                loadState = LoadState.Idle
                if (swipe.state.isOpening) {
                    swipe.finishRefresh(1000)
                }
            })
    }

    private var pageNo = 1

    private fun showData(listBean: ArrayList<UserIndexData>) {
        if (adapter == null) {
            // The adapter is created on the first response and reused afterwards; context!!
            // requires the fragment to still be attached.
            adapter = MyAdapter(context!!, R.layout.item_video_list)
            recyclerView.adapter = adapter
        }
        when (loadState) {
            LoadState.Refresh -> {
                adapter?.setData(listBean)
            }
            LoadState.LoadMore -> {
                adapter?.addDataNotifyInsert(listBean)
            }
            LoadState.Idle -> {}
        }
        // An empty first page shows the feed's empty state.
        emptyView.visibility = if (adapter?.itemCount == 0) View.VISIBLE else View.GONE
        loadState = LoadState.Idle
    }


    // Removes, in place through the iterator, every entry whose play_info is null or whose
    // play_url is blank, and returns the same list instance.
    private fun filterVideoList(list: ArrayList<UserIndexData>): ArrayList<UserIndexData> {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.play_info == null) {
                iterator.remove()
            } else {
                if (StringUtil.isBlank(next.play_info.play_url)) {
                    iterator.remove()
                }
            }
        }
        return list
    }


    inner class MyAdapter(val context: Context, val resId: Int) :
        RecyclerView.Adapter<MyViewHolder>() {

        var showFooter = false
        val FOOTER = 1
        val mData: ArrayList<UserIndexData> = arrayListOf<UserIndexData>()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            // Every view type inflates the same item layout into a MyViewHolder.
            return when (viewType) {
                else -> {
                    var view = LayoutInflater.from(context).inflate(resId, parent, false)
                    MyViewHolder(view)
                }
            }
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        override fun getItemViewType(position: Int): Int {
            // FOOTER is reported only when showFooter is set and the position equals the data
            // size.
            if (showFooter && position == mData.size) {
                return FOOTER
            }
            return super.getItemViewType(position)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val data = mData[position]
            // collectImg sets the image height before Glide loads the cover, so the card takes its
            // clamped size while the image is still loading.
            collectImg(holder.img, data)
            Glide.with(context).load(data.play_info.cover_url)
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(holder.img)
            Glide.with(context).load(data.avatar).into(holder.headImg)

            // The caption puts the age first and wraps the expected job position in # marks inside
            // a font tag. Html.fromHtml turns the tag into a colored span, so for age 25 only the
            // #position# part is tinted.
            var spanned =
                Html.fromHtml(data.age + "岁/ 我要找一份<font color='#FF7F6F'>#${data.expected_job_position}#</font>工作")
            holder.content.text = spanned
            holder.name.text = data.full_name
            // Wages and company name are hidden for every row in this list.
            holder.wages.visibility = View.GONE
            holder.companyName.visibility = View.GONE
            holder.play_num.setText(data.play_info.view_count)
            holder.itemView.setOnClickListener {
                isFastClick { itemClick(position) }
            }
        }

        /**
         * Passes every loaded play_info in list order together with the clicked index, so the
         * player opens at the tapped entry and can move through the rest.
         */
        fun itemClick(position: Int) {
            val list = mData.map {
                it.play_info
            }
            NoRoleVideoPlayActivity.go(this@UserRecommendFragment.requireContext(),list,position)
        }

        fun setData(mData: ArrayList<UserIndexData>) {
            this.mData.clear()
            this.mData.addAll(mData)
            notifyDataSetChanged()
        }

        fun addData(mData: ArrayList<UserIndexData>) {
            this.mData.addAll(mData)
            notifyDataSetChanged()
        }

        /**
         * The old size marks where the new rows begin. For example, 10 existing rows plus 10 new
         * ones give notifyItemRangeInserted(10, 10), which leaves rows already bound untouched,
         * unlike addData.
         */
        fun addDataNotifyInsert(mData: ArrayList<UserIndexData>) {
            var intValue = this.mData.size
            this.mData.addAll(mData)
            notifyItemRangeInserted(intValue, mData.size)
        }

        /**
         * The height is half of play_info.height, clamped to the min and max integer resources
         * after dp2px conversion. For example, 800 becomes 400, then is raised to min if below it
         * or lowered to max if above it. Width -1 is MATCH_PARENT, so the image fills its column.
         */
        private fun collectImg(imageView: ImageView, data: UserIndexData) {
            val min = dp2px(resources.getInteger(R.integer.video_list_min_height))
            val max = dp2px(resources.getInteger(R.integer.video_list_max_height))
            val layoutParams = imageView.layoutParams

            var height = Integer.valueOf(data.play_info.height) / 2
            if (height < min) {
                height = min
            } else if (height > max) {
                height = max
            }
            layoutParams.height = height
            layoutParams.width = -1
            imageView.layoutParams = layoutParams
        }

    }

    class MyFooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    // The views are looked up once when the holder is created, and every later bind reuses them.
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img = itemView.findViewById<ImageView>(R.id.img)
        val headImg = itemView.findViewById<CircleImageView>(R.id.head_img)
        val content = itemView.findViewById<FontTextView>(R.id.content)
        val name = itemView.findViewById<FontTextView>(R.id.name)
        val play_num = itemView.findViewById<FontTextView>(R.id.play_num)
        val wages = itemView.findViewById<TextView>(R.id.wages)
        val companyName = itemView.findViewById<TextView>(R.id.companyName)
    }

}
