/*
 * Shows a paged two-column staggered feed of job video cards under a banner header, loading each
 * page from Api.homeVideoJobListV2. The loadState field drives the flow: pull-to-refresh sets
 * Refresh and lazyLoad resets pageNo to 1, while reaching the last item in Idle sets LoadMore and
 * advances pageNo before lazyLoad. A Refresh response stores the carousel as header data and
 * replaces the list, and a LoadMore response is appended. Both success and failure return
 * loadState to Idle, which re-enables the next bottom-of-list load. Tapping a card opens a video
 * player over the loaded list, and tapping a banner routes by its type.
 */
package com.ralvinia.quavorio.kotlin.ui.fragment.user

import android.content.Context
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
import com.ralvinia.quavorio.refactory.model.data.CompanyData
import com.ralvinia.quavorio.refactory.model.data.HotIndexData
import com.ralvinia.quavorio.refactory.ui.ContainerActivity
import com.ralvinia.quavorio.refactory.ui.NoRoleVideoPlayActivity
import com.ralvinia.quavorio.refactory.ui.user.JobDetailActivity
import com.ralvinia.quavorio.refactory.ui.user.UserRoleVideoPlayFragment
import com.peldavik.base.ui.view.banner.Banner
import com.peldavik.base.util.StringUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.user_hot_list_fragment.*
import org.jetbrains.anko.internals.AnkoInternals

class HotFragment : KotlinBaseFragment()  {
    companion object {
        fun newInstance(): HotFragment {
            return HotFragment()
        }
    }

    /**
     * Refresh is the starting state, so the first lazyLoad fetches page 1 and fills the header;
     * only in Idle can a bottom scroll start another request.
     */
    enum class LoadState{
        Refresh,LoadMore,Idle
    }
    private var adapter : MyAdapter? = null
    private var loadState = LoadState.Refresh
    /**
     * 1-based page index sent with each request and also handed to the player screen on item
     * click.
     */
    private var pageNo = 1

    override fun getLayoutId(): Int {
        return R.layout.user_hot_list_fragment
    }

    override fun initView() {
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE//防止item交换位置
        recyclerView.layoutManager = staggeredGridLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Checking only once scrolling stops keeps a single scroll from firing repeated
                // load checks.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    val lm = recyclerView.layoutManager as StaggeredGridLayoutManager
                    // Sized to the two spans set above; the last visible position of each column
                    // is written into it.
                    val lastVisibleItems = IntArray(2)
                    lm.findLastVisibleItemPositions(lastVisibleItems)
                    val lastPosition = finMax(lastVisibleItems)
                    // The larger of the two column positions must be the last adapter position,
                    // e.g. {7, 9} with itemCount 10 gives 9 == 10-1 and triggers a load.
                    if(lastPosition == lm.itemCount-1){
                        // The Idle guard blocks a second page request while a refresh or load-more
                        // is still pending.
                        if(loadState == LoadState.Idle) {
                            loadState = LoadState.LoadMore
                            pageNo++
                            lazyLoad()
                        }
                    }
                }
            }

        })
        // context!! requires the fragment to be attached when initView runs.
        adapter = MyAdapter(context!!)
        recyclerView.adapter = adapter
        swipe.setOnRefreshListener {
            loadState = LoadState.Refresh
            lazyLoad()
        }
    }

    /**
     * Seeds with arr[0] and keeps the largest element, so it expects a non-empty array; e.g. [7,
     * 9] returns 9.
     */
    private fun finMax(arr : IntArray):Int{
        var max = arr[0]
        arr.forEach {
            if(it>max)
                max = it
        }
        return max
    }

    /**
     * For LoadMore, pageNo already holds the value the scroll listener incremented, so only
     * Refresh needs it reset here.
     */
    override fun lazyLoad() {
        if(loadState == LoadState.Refresh){
            pageNo = 1
        }
        loadUserCheckCompanyVideo()
    }

    private fun loadUserCheckCompanyVideo(){
        // The header step runs before observeOn, so it executes on the emitting scheduler; it
        // stores header data without notifying, and the list update in showData follows on the
        // main thread.
        Api.getInstance().homeVideoJobListV2("near",pageNo,null)
                .doOnNext {
                    if(loadState == LoadState.Refresh){
                        showHeader(it.carousel_list as ArrayList<HotIndexData.CarouselData>)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { hideToastLoading() }
                .doOnNext { if(swipe.state.isOpening) swipe.finishRefresh(1000) }
                .subscribe(
                        { showData(it.list as ArrayList<CompanyData>) },
                        {
                            hideToastLoading()
                            // A failed page is asked for again at the next bottom scroll.
                            if(loadState == LoadState.LoadMore) pageNo--
                            loadState = LoadState.Idle
                            if(swipe.state.isOpening) swipe.finishRefresh(1000)
                        }
                )
    }

    /**
     * An empty carousel leaves any previously stored header data in place.
     */
    private fun showHeader(data:ArrayList<HotIndexData.CarouselData>){
        if(data.isNotEmpty()){
            adapter?.setHeaderDataWithoutNotify(data)
        }
    }

    /**
     * Refresh replaces the list, LoadMore appends with a ranged insert notification, and Idle
     * leaves the adapter unchanged.
     */
    private fun showData(listBean : ArrayList<CompanyData>){
        when(loadState){
            LoadState.LoadMore -> adapter?.addDataNotifyInsert(listBean)
            LoadState.Refresh -> adapter?.setData(listBean)
            LoadState.Idle -> {}
        }
        // An empty first page shows the feed's empty state.
        emptyView.visibility = if (adapter?.getDataSize() == 0) View.VISIBLE else View.GONE
        loadState = LoadState.Idle
    }

    private fun filterVideoList(list : ArrayList<CompanyData>):ArrayList<CompanyData>{
        val newData = list.iterator()
        while (newData.hasNext()){
            val data = newData.next()
            if(data.video_info == null){
                newData.remove()
                continue
            }
           if(StringUtil.isBlank(data.video_info.play_url)){
               newData.remove()
           }
        }
        return list
    }

  /**
   * An inner class so it can read pageNo and the fragment's context; with the header enabled in
   * init, adapter position 0 is the banner and the cards follow it.
   */
  inner class MyAdapter(val context: Context) : BaseAdapter<CompanyData>(context,R.layout.item_video_list){
        init {
            needHeader = true
            headerResId = R.layout.layout_home_index_header
        }

        /**
         * Sizes the cover first so the staggered cell has its height before Glide fills it, then
         * binds the logo and text fields.
         */
        override fun onBindData(holder: BaseViewHolder, data: CompanyData, position: Int) {
            val imgV = holder.getView(R.id.img) as ImageView
            collectImg(imgV,data)
            Glide.with(context)
                    .load(data.video_info.cover_url)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(imgV)
            Glide.with(context).load(data.company.logo).into(holder.getView(R.id.head_img) as ImageView)
            (holder.getView(R.id.content) as TextView).text = "招聘"+data.job_title+"，"+data.work_experience_title
            (holder.getView(R.id.wages) as TextView).text = data.base_treatment
            (holder.getView(R.id.companyName) as TextView).text = data.company_title
            (holder.getView(R.id.identity) as TextView).text = data.company.true_name
            (holder.getView(R.id.play_num) as TextView).text = data.video_info.view_count
            // The position captured here is the one passed at bind time.
            holder.itemView.setOnClickListener { isFastClick { itemClick(position) } }
        }
        override fun onBindHeader(holder: BaseViewHolder, data: Any) {
            super.onBindHeader(holder,data)
            // The header data is the carousel list stored by showHeader.
            val bannerData = data as List<HotIndexData.CarouselData>

            val imgArr = mutableListOf<String>()
            bannerData.forEach {
                imgArr.add(it.img)
            }
            val item = holder.itemView
            // isFullSpan makes the banner stretch across both columns instead of taking one.
            val params : StaggeredGridLayoutManager.LayoutParams = item.layoutParams as StaggeredGridLayoutManager.LayoutParams
            params.isFullSpan = true
            val banner = holder.getView(R.id.banner) as Banner
            banner.setImageLoader(GlideImageLoader())
            banner.setDelayTime(3000)
            banner.setImages(imgArr)
            // The banner position indexes bannerData directly because imgArr was built in the same
            // order.
            banner.setOnBannerListener { position -> bannerGoWhere(bannerData[position]) }
            banner.start()
            (holder.getView(R.id.cardView) as CardView).visibility = View.VISIBLE
        }

        /**
         * Unknown types do nothing; "job" skips when the fragment has no context, while "video"
         * uses requireContext, which throws when detached.
         */
        fun bannerGoWhere(bannerData: HotIndexData.CarouselData) {
            when(bannerData.type){
                "url" -> {
                    WebActivity.go(mContext, bannerData.url)
                }
                "job" -> {
                    val fragmentContext = this@HotFragment.context
                    if (fragmentContext != null) {
                        AnkoInternals.internalStartActivity(fragmentContext, JobDetailActivity::class.java,
                                arrayOf("job_id" to bannerData.target_id))
                    }
                }
                "video" -> NoRoleVideoPlayActivity.goWithIds(requireContext(), listOf(bannerData.target_id), 0)
            }
        }

      /**
       * Opens UserRoleVideoPlayFragment in ContainerActivity with the whole loaded list, the
       * current pageNo and the tapped position.
       */
      fun itemClick(position : Int){
          ContainerActivity.goAndContainerFragment(requireContext(),
                  UserRoleVideoPlayFragment(myData,pageNo,position)
          )
      }

      /**
       * Example: with 10 cards loaded and 10 more arriving, the insert is notified from adapter
       * position 11 for 10 items.
       */
      fun addDataNotifyInsert(mData: ArrayList<CompanyData>){
          val start = myData.size+1//有header,多加1
          myData.addAll(mData)
          this.notifyItemRangeInserted(start, mData.size)
      }
      /**
       * The height is half the video's reported height, clamped to the dp bounds from resources;
       * e.g. a height of 1200 gives 600 px before clamping, and a non-numeric height makes
       * Integer.valueOf throw.
       */
      private fun collectImg(imageView : ImageView,data : CompanyData){
          val min = dp2px(resources.getInteger(R.integer.video_list_min_height))
          val max = dp2px(resources.getInteger(R.integer.video_list_max_height))
          val layoutParams = imageView.layoutParams
          var realHeight = Integer.valueOf(data.video_info.height)/2
          when{
              realHeight<min -> realHeight = min
              realHeight>max -> realHeight = max
          }
          layoutParams.height = realHeight
          layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
          imageView.layoutParams = layoutParams
      }
  }
}
