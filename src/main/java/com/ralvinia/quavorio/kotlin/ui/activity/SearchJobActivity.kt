/*
 * Drives a search screen where the user types or taps a keyword and sees matching results, with
 * the presenter fetching data and calling back into the show and loading methods. The screen
 * starts with a grid of hot keywords. A result callback hides that grid and fills a shared list,
 * and a failed load empties any shown results and brings the grid back. The city sent with each
 * search starts from the stored current city and is later replaced by city selection events
 * arriving through EventBus. The presenter and the event subscription are bound at construction
 * and released in onDestroy.
 */
package com.ralvinia.quavorio.kotlin.ui.activity

import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.adapter.BaseAdapter
import com.ralvinia.quavorio.adapter.BaseHolder
import com.ralvinia.quavorio.adapter.JobListAdapter
import com.ralvinia.quavorio.adapter.UserListAdapter
import com.ralvinia.quavorio.bean.DzRecommendVideoResp
import com.ralvinia.quavorio.bean.JobBean
import com.ralvinia.quavorio.bean.SearchKeyWordBean
import com.ralvinia.quavorio.dy.IntentCityActivity
import com.ralvinia.quavorio.event.CityInfoListEvent
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.extentions.no
import com.ralvinia.quavorio.kotlin.extentions.yes
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.extentions.toastWarning
import com.ralvinia.quavorio.kotlin.extentions._setOnClickListenerHandleFastClick
import com.ralvinia.quavorio.kotlin.mvp.contract.SearchJobContract
import com.ralvinia.quavorio.kotlin.mvp.presenter.SearchJobPresenter
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil
import com.ralvinia.quavorio.refactory.RouterUtil
import com.ralvinia.quavorio.refactory.ui.ContainerActivity
import com.ralvinia.quavorio.refactory.ui.company.ResumePagerFragment
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration
import com.peldavik.base.ui.view.font.FontTextView
import com.peldavik.base.util.MobileUtil

import kotlinx.android.synthetic.main.activity_search_job_activity.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

class SearchJobActivity : KotlinBaseActivity(), SearchJobContract.View {

    enum class LoadState {
        Refresh,
        LoadMore,
        Idle
    }

    /**
     * Created lazily on first access, which is the init block, so it exists before any lifecycle
     * callback runs.
     */
    val mPresenter by lazy { SearchJobPresenter() }

    private var loadState = LoadState.Refresh

    /**
     * Starts empty and is filled only by a city event, so searches made before any selection send
     * an empty id together with the stored city name.
     */
    var cityId = ""

    var cityName = ""

    /**
     * Runs at construction, so both bindings exist before any lifecycle callback. onDestroy undoes
     * each one, and without the unregister EventBus would keep holding this activity.
     */
    init {
        mPresenter.attachView(this)
        EventBus.getDefault().register(this)//注册eventbus
    }

    override fun initView() {
        super.initView()
        initStatusBar(ContextCompat.getColor(this, R.color.main_color))
        // Only the name is restored here, and a missing preference leaves the label empty.
        cityName = PreferenceUtil.get("current_city", "") as String
        address.text = cityName
    }

    override fun bindContext(): Context {
        return this
    }

    override fun bindLayoutId(): Int {
        return R.layout.activity_search_job_activity
    }

    override fun initListener() {
        super.initListener()
        back._setOnClickListenerHandleFastClick {
            finish()
        }
        address._setOnClickListenerHandleFastClick {
            startActivity<IntentCityActivity>()
        }
        // Blank trimmed input only shows a warning toast; otherwise the presenter searches in the
        // current city.
        search._setOnClickListenerHandleFastClick {
            val keyWord = edit_search.text.toString().trim()
            keyWord.isBlank()
                    .yes {
                        toastWarning("请输入搜索词")
                    }
                    .no {
                        mPresenter.doSearch(keyWord, cityId, cityName)
                    }
        }

        // Handles the keyboard search key: it hides the keyboard and searches unless the trimmed
        // text is blank, in which case nothing else happens, unlike the search button. Returning
        // true consumes only this action, and other actions fall through to default handling.
        edit_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                var data = false
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//按下键盘上的搜索键
                    hideSoftWindow(v)//隐藏软键盘
                    val text = edit_search.text.toString().trim()
                    text.isBlank().no {
                        mPresenter.doSearch(text, cityId, cityName)
                    }
                    data = true
                }
                return data
            }
        })
    }

    override fun request() {
        mPresenter.start()
    }

    override fun showHotSearch(hotList: List<SearchKeyWordBean>?) {
        // Uses four columns per row, so for example ten keywords fill three rows, with two in the
        // last.
        hot.layoutManager = GridLayoutManager(this, 4)
        val mKeyAdpater = object : BaseAdapter<SearchKeyWordBean>(this, R.layout.item_hot_search_key) {
            override fun onBindData(holder: BaseHolder, data: SearchKeyWordBean, position: Int) {
                holder.getView<FontTextView>(R.id.key).text = data.title
            }
        }
        mKeyAdpater.setData(hotList)

        // Tapping a hot keyword runs the same search as typing it, using the current city values.
        mKeyAdpater.setItemClickListener(object : BaseAdapter.onItemClickListener<SearchKeyWordBean> {
            override fun onClick(view: View, bean: SearchKeyWordBean, position: Int) {
                mPresenter.doSearch(bean.title, cityId, cityName)
            }
        })
        hot.adapter = mKeyAdpater
    }

    //搜索求职者列表
    override fun showSearchUserList(uerList: List<DzRecommendVideoResp.ListBean>?) {
        lable_hot.visibility = View.GONE
        hot.visibility = View.GONE
        list.visibility = View.VISIBLE

        // Runs after every successful user search, so the layout manager and adapter are replaced
        // each time. The count check stops the divider decoration from being stacked once per
        // search.
        list.layoutManager = LinearLayoutManager(this@SearchJobActivity)
        if (list.itemDecorationCount == 0) {
            list.addItemDecoration(DefaultItemDecoration(Color.parseColor("#F2F2F2"), 10, MobileUtil.dpToPx(this@SearchJobActivity, 10)))
        }
        val mIntentAdapter = UserListAdapter(this@SearchJobActivity)
        mIntentAdapter.setData(uerList)
        mIntentAdapter.setItemClickListener(object : BaseAdapter.onItemClickListener<DzRecommendVideoResp.ListBean> {
            override fun onClick(view: View, bean: DzRecommendVideoResp.ListBean, position: Int) {
                // Opens the resume pager holding just this one user.
                ContainerActivity.goAndContainerFragment(this@SearchJobActivity, ResumePagerFragment(mutableListOf(bean.user_id), false))
            }
        })
        list.adapter = mIntentAdapter
    }

    override fun showSearchCompanyList(companyList: List<JobBean>?) {
        lable_hot.visibility = View.GONE
        hot.visibility = View.GONE
        list.visibility = View.VISIBLE

        // Shares the list with the user results. The new adapter replaces whichever one was shown,
        // and the decoration guard works the same way as for users.
        list.layoutManager = LinearLayoutManager(this@SearchJobActivity)
        if (list.itemDecorationCount == 0) {
            list.addItemDecoration(DefaultItemDecoration(Color.parseColor("#F2F2F2"), 10, MobileUtil.dpToPx(this@SearchJobActivity, 10)))
        }
        val mIntentAdapter = JobListAdapter(this@SearchJobActivity)
        mIntentAdapter.setData(companyList)
        mIntentAdapter.setItemClickListener(object : BaseAdapter.onItemClickListener<JobBean> {
            override fun onClick(view: View, bean: JobBean, position: Int) {
                // The route gets a single pair, job id then merchant id, for the tapped job.
                RouterUtil.routeJobDetail(this@SearchJobActivity, mutableListOf(arrayOf(bean.job_id, bean.merchant_id)), false)
            }
        })
        list.adapter = mIntentAdapter
    }

    override fun startLoading() {
        showLoading()
    }

    override fun endLoading(viewStatus: IBaseView.ViewStatus, viewMsg: String, requestCode: Int) {
        showEndLoading()
        // Only a failure changes the screen; any other status just closes the loading indicator.
        when (viewStatus) {
            IBaseView.ViewStatus.Failed -> showEmptyLayout()
            else -> {}
        }
    }

    private fun showEmptyLayout() {
        toastError("没有职位")
        (list.adapter as? BaseAdapter<*>).let {
            if (it != null) {
                it.mData.clear()
                it.notifyDataSetChanged()
            }
        }
        lable_hot.visibility = View.VISIBLE
        hot.visibility = View.VISIBLE
        list.visibility = View.GONE
    }

    @Subscribe
    fun undateSelectCity(event: CityInfoListEvent) {
        // A non-blank name sets both the id and the name. A blank one clears only the id and shows
        // a generic label, so cityName keeps its previous value and is still sent with later
        // searches.
        address.text = if (!event.cityName.isBlank()) {
            cityId = event.cityId
            cityName = event.cityName
            event.cityName
        } else {
            cityId = ""
            "城市"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        EventBus.getDefault().unregister(this)
    }

}
