/*
 * Shows a paged, two-column staggered feed of company job videos. initView sets up the grid, a
 * scroll listener that asks for the next page when the list comes to rest at its last item, and a
 * pull-to-refresh that reloads page one; both go through lazyLoad, which fetches from Api and
 * passes the list to showData. loadState is shared by all of these: Refresh or LoadMore tells
 * showData whether to replace or append, and both the success and error paths set it back to Idle,
 * which is what allows the next load-more. The adapter sizes each cover from the video height and
 * opens a player on tap.
 */
package com.ralvinia.quavorio.kotlin.ui.fragment.company

import android.content.Context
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
import com.ralvinia.quavorio.refactory.model.data.CompanyData
import com.ralvinia.quavorio.refactory.ui.NoRoleVideoPlayActivity
import com.peldavik.base.ui.view.font.FontTextView

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.test_hot_list_fragment.*

class CompanyRecommendFragment : KotlinBaseFragment() {

    companion object {
        fun newInstance(): CompanyRecommendFragment {
            val fragment =
                CompanyRecommendFragment()
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.test_hot_list_fragment
    }

    // Starts as Refresh, so the first lazyLoad resets to page one and replaces the data. A
    // load-more starts only from Idle, so only one can run at a time.
    private var loadState: LoadState = LoadState.Refresh
    // Page number sent to greatVideoJobList. It is raised before a load-more, reset to 1 on
    // refresh, and lowered again if a load-more fails.
    private var pageNo = 1

    override fun initView() {
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Keeps the layout manager from moving items between columns to close gaps, so items
        // already shown do not jump.
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        recyclerView.layoutManager = staggeredGridLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager =
                        recyclerView.layoutManager as StaggeredGridLayoutManager
                    // Sized to the span count of 2, because findLastVisibleItemPositions writes
                    // one last visible position per column.
                    val m = IntArray(2)
                    layoutManager.findLastVisibleItemPositions(m)
                    // The larger column end is compared with the last adapter index. For example,
                    // with 20 items and column ends 18 and 19, the max is 19, which equals 20 - 1,
                    // so the next page loads.
                    if (m.finMax() == layoutManager.itemCount - 1 && loadState == LoadState.Idle) {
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

    // Needs a non-empty array because it seeds from this[0]. Here the array always has two
    // entries.
    private fun IntArray.finMax(): Int {
        var max = this[0]
        forEach {
            if (it > max) {
                max = it
            }
        }
        return max
    }

    // The page reset happens here, so pull-to-refresh and the first load both request page 1.
    override fun lazyLoad() {
        if (loadState == LoadState.Refresh) {
            pageNo = 1
        }
        loadCompanyCheckUserVideo()
    }

    private fun loadCompanyCheckUserVideo(){
        // Results are moved to the main thread before any view is touched. Both doOnNext steps
        // clear the loading toast and close an open refresh header with a 1000 ms delay. map then
        // keeps only the list.
        Api.getInstance().greatVideoJobList(pageNo)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                hideToastLoading()
            }
            .doOnNext{
                if (swipe.state.isOpening) {
                    swipe.finishRefresh(1000)
                }
            }
            .map {
                it.list
            }
            .subscribe({
                showData(it as ArrayList<CompanyData>)
            },{
                hideToastLoading()
                if (swipe.state.isOpening) {
                    swipe.finishRefresh(1000)
                }
                if (loadState == LoadState.LoadMore) {
                    pageNo--
                }
                loadState = LoadState.Idle
            })
    }


    enum class LoadState {
        Refresh,
        LoadMore,
        Idle
    }

    private var adapter: MyAdapter? = null

    private fun showData(listBean: ArrayList<CompanyData>) {
        if (adapter == null) {
            // The adapter is created on the first response. context!! requires the fragment to be
            // attached at that time.
            adapter = MyAdapter(context!!, R.layout.item_video_list)
            recyclerView.adapter = adapter
        }
        // Refresh replaces the whole list, and LoadMore appends the new items with a range insert.
        // Idle leaves the adapter unchanged.
        when (loadState) {
            CompanyRecommendFragment.LoadState.Refresh -> {
                adapter?.setData(listBean)
            }
            CompanyRecommendFragment.LoadState.LoadMore -> {
                adapter?.addDataNotifyInsert(listBean)
            }
            else -> {
            }
        }
        // An empty first page shows the feed's empty state.
        emptyView.visibility = if (adapter?.itemCount == 0) View.VISIBLE else View.GONE
        // Setting Idle here is what lets the scroll listener start the next load-more.
        loadState = CompanyRecommendFragment.LoadState.Idle
    }

    inner class MyAdapter : RecyclerView.Adapter<MyViewHolder> {
        val context: Context
        val resId: Int
        constructor(context: Context, resId: Int) : super() {
            this.context = context
            this.resId = resId
        }

        var showFooter: Boolean = false
        val FOOTER: Int = 1

        val mData: ArrayList<CompanyData> = arrayListOf()


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val inflate = LayoutInflater.from(context).inflate(resId, parent, false)
            return MyViewHolder(inflate)
        }


        override fun getItemCount(): Int {
            return mData.size
        }


        override fun getItemViewType(position: Int): Int {
            if (showFooter) {
                if (position == this.mData.size) {
                    return FOOTER
                }
            }
            return super.getItemViewType(position)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

            // Indexes mData directly with the bound position.
            val itemData = mData[position]

            //1.修改目标高度
            collectImg(holder.img, itemData)

            //加载图片
            Glide.with(context).load(itemData.video_info.cover_url)
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(holder.img)

            Glide.with(context).load(itemData.company.logo).into(holder.headImg)

            holder.content.text =  "招聘${itemData.job_title}，${itemData.work_experience_title}"

            holder.wages.text = itemData.base_treatment

            holder.companyName.text = itemData.company_title

            holder.name.text = itemData.company.true_name

            holder.play_num.text = itemData.video_info.view_count

            // The position is captured at bind time and passed to itemClick.
            holder.itemView.setOnClickListener {
                isFastClick {
                    itemClick(position)
                }
            }
        }

        /**
         * Sends the video_info of every loaded item together with the tapped index, so the player
         * starts at the tapped video and keeps the adapter's order.
         */
        fun itemClick(position: Int) {
            val list = mData.map {
                it.video_info
            }
            NoRoleVideoPlayActivity.go(requireContext(), list, position)
        }

        //设置数据
        fun setData(mData: ArrayList<CompanyData>) {
            this.mData.clear()
            this.mData.addAll(mData)
            notifyDataSetChanged()
        }

        //添加数据
        fun addData(mData: ArrayList<CompanyData>) {
            this.mData.addAll(mData)
            notifyDataSetChanged()
        }

        //添加数据
        fun addDataNotifyInsert(mData: ArrayList<CompanyData>) {
            // The start position is taken before addAll. With 20 items and a batch of 10, this
            // calls notifyItemRangeInserted(20, 10). Here the parameter mData shadows the field,
            // so mData.size is the batch size.
            var startPos = this.mData.size
            this.mData.addAll(mData)
            notifyItemRangeInserted(startPos, mData.size)
        }

        private fun collectImg(imageView: ImageView, data: CompanyData) {
            // Both bounds come from integer resources converted with dp2px.
            val miniHeight: Int = resources.getInteger(R.integer.video_list_min_height).dp2px()
            val maxHeight: Int = resources.getInteger(R.integer.video_list_max_height).dp2px()

            val layoutParams = imageView.layoutParams

            //原始高度的一半
            val borHeight = data.video_info.height.toInt() / 2

            when {
                borHeight < miniHeight -> {
                    layoutParams.height = miniHeight
                }
                borHeight > maxHeight -> {
                    layoutParams.height = maxHeight
                }
                else -> {
                    layoutParams.height = borHeight
                }
            }
            // The column sets the width and only the height varies, which gives the staggered
            // look. Reassigning layoutParams applies the new size.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            imageView.layoutParams = layoutParams
        }
    }

    // Looks up each child view once by id from item_video_list, so binding does not repeat
    // findViewById.
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: ImageView
        val headImg: CircleImageView
        val content: FontTextView
        val name: FontTextView
        val play_num: FontTextView
        val wages: TextView
        val companyName: TextView
        init {
            img = itemView.findViewById(R.id.img)
            headImg = itemView.findViewById(R.id.head_img)
            content = itemView.findViewById(R.id.content)
            name = itemView.findViewById(R.id.name)
            play_num = itemView.findViewById(R.id.play_num)
            wages = itemView.findViewById(R.id.wages)
            companyName = itemView.findViewById(R.id.companyName)
        }
    }

    class MyFooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
