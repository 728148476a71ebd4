/*
 * Shows the signed-in user's company page, with a header, an introduction, linked stores and
 * posted jobs, each area opening its own edit screen when tapped. The presenter is attached in the
 * constructor and fetches the data when request() runs. It then hands one ListBeanXX to
 * showCompanyInfo, which fills each area in turn. The two lists share one RecyclerView setup, and
 * the recruitment area switches between the job list and an "add job" prompt depending on the
 * data.
 */
package com.ralvinia.quavorio.kotlin.ui.activity.company

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.activity.ChoosePositionActivity
import com.ralvinia.quavorio.adapter.BaseAdapter
import com.ralvinia.quavorio.adapter.BaseHolder
import com.ralvinia.quavorio.bean.CompanyInfoResp
import com.ralvinia.quavorio.dz.DzEditSelfIntroduceActivity
import com.ralvinia.quavorio.dz.EditCompanyInfoActivity
import com.ralvinia.quavorio.dz.EditMerchantActivity
import com.ralvinia.quavorio.dz.EidtRelevanceStoreActivity
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.extentions.no
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.extentions.yes
import com.ralvinia.quavorio.kotlin.extentions._setOnClickListenerHandleFastClick
import com.ralvinia.quavorio.kotlin.extentions.loadWidthGlide
import com.ralvinia.quavorio.kotlin.mvp.contract.MyCompanyInfoContract
import com.ralvinia.quavorio.kotlin.mvp.presenter.MyCompanyInfoPresenter
import com.ralvinia.quavorio.refactory.ui.company.PublishedJobActivity
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration
import com.peldavik.base.util.StringUtil
import kotlinx.android.synthetic.main.activity_my_company_info.*
import org.jetbrains.anko.startActivity

class MyCompanyInfoActivity : KotlinBaseActivity(),MyCompanyInfoContract.View {


    /**
     * Created on first access, which happens in the init block below, so the presenter exists
     * before any lifecycle callback runs.
     */
    private val mPresenter:MyCompanyInfoPresenter by lazy { MyCompanyInfoPresenter() }
    private var info: CompanyInfoResp.ListBeanXX? = null
    override fun request() {
        mPresenter.getMyCompanyInfo()
    }


    init {
        // init runs after the property initializers, so the lazy delegate is ready here, and the
        // view is attached before request() can call the presenter.
        mPresenter.attachView(this)
    }

    override fun showCompanyInfo(info: CompanyInfoResp.ListBeanXX?) {
        // A null result returns early and leaves whatever was shown before unchanged.
        info ?: return
        this.info=info
        showTitleInfo(info)
        showMyCompany(info.merchant_info)
        showCompanyIntroduce(info.description)
        val list = info.job_info.list
        // Both a null list and an empty list lead to the empty recruitment state, so the job list
        // only appears when there is at least one job.
        if (list != null) {
            list.isNotEmpty() yes {
                showRecruitment(info.job_info)
            }no{
                showRecruitmentEmpty()
            }
        } else {
            showRecruitmentEmpty()
        }
    }

    fun showTitleInfo(info: CompanyInfoResp.ListBeanXX){
        // The placeholder portrait shows until the logo finishes loading.
        Glide.with(this@MyCompanyInfoActivity)
                .load(info.logo)
                .apply(RequestOptions().placeholder(R.drawable.default_portrait))
                .into(headImg)

        name.text=info.true_name
        subTitle.text=info.merchant_title
        // The title row and cl_base both open the same edit screen, so a tap on either area
        // behaves the same.
        layoutTitleInfo._setOnClickListenerHandleFastClick {
            startActivity<EditCompanyInfoActivity>()
        }

        cl_base._setOnClickListenerHandleFastClick {
            startActivity<EditCompanyInfoActivity>()
        }
    }

    fun showCompanyIntroduce(description:String){
        // A blank description is replaced on screen by a prompt ("filling in a company
        // introduction helps hire quickly"), but the click below still passes the original,
        // possibly blank, text.
        descript.text = if (StringUtil.isBlank(description)) "填写企业介绍有助于快速招人" else description
        layoutDescript._setOnClickListenerHandleFastClick {
            startActivity<DzEditSelfIntroduceActivity>("self_introduce" to description)
        }
    }

    fun showRecruitment(jobInfo: CompanyInfoResp.ListBeanXX.JobInfoBean){
        // 企业招聘空状态隐藏
        addWork.visibility=View.GONE

        // initRecyclerView makes the list VISIBLE again, which undoes the GONE set by
        // showRecruitmentEmpty on an earlier load.
        recruitmentList.apply {
            initRecyclerView(this)
        }
        val adapter = object : BaseAdapter<CompanyInfoResp.ListBeanXX.JobInfoBean.ListBean>(this@MyCompanyInfoActivity, R.layout.item_my_company_recurit){
            override fun onBindData(holder: BaseHolder, data: CompanyInfoResp.ListBeanXX.JobInfoBean.ListBean, position: Int) {
                holder.getView<TextView>(R.id.label_job_name).text=data.title
                // Builds the pay range from min, max and unit, so min 5, max 8 and unit "k" show
                // as "5-8k".
                holder.getView<TextView>(R.id.wages).text="${data.base_treatment_min}-${data.base_treatment_max}${data.unit}"
                // Three fields joined by " / ", for example "city / experience / education".
                holder.getView<TextView>(R.id.requirement).text="${data.city} / ${data.work_experience} / ${data.education}"
            }

            override fun getItemCount(): Int {
                return this.mData.size
            }
        }
        adapter.setData(jobInfo.list)
        adapter.setItemClickListener(object : BaseAdapter.onItemClickListener<CompanyInfoResp.ListBeanXX.JobInfoBean.ListBean> {
            override fun onClick(view: View?, bean: CompanyInfoResp.ListBeanXX.JobInfoBean.ListBean?, i: Int) {
                // bean is force-unwrapped, so this click handler assumes the adapter always passes
                // the bound item.
                startActivity<MyPositionDetailActivity>(
                        "job_id" to bean!!.job_id,
                        "title" to bean.title,
                        "from" to "publish"
                )
            }

        })

        recruitmentList.adapter=adapter

        // The whole recruitment header opens the full published-jobs screen, whichever state the
        // list is in.
        layoutRecruitment._setOnClickListenerHandleFastClick {
            // 已发布职位
            PublishedJobActivity.go(this)
        }
    }

    private fun showRecruitmentEmpty(){
        addWork.visibility=View.VISIBLE
        recruitmentList.visibility=View.GONE
        // The listener is set again on every empty refresh; the fast-click wrapper filters out
        // rapid repeat taps.
        addWork._setOnClickListenerHandleFastClick {
            // 选择品类
            startActivity<ChoosePositionActivity>("from" to "del_publish")

        }
    }

    fun showMyCompany(merchantInfo: CompanyInfoResp.ListBeanXX.MerchantInfoBean){
        myCompanyList.apply {
            initRecyclerView(this)
        }
        val adapter = object : BaseAdapter<CompanyInfoResp.ListBeanXX.MerchantInfoBean.ListBeanX>(this@MyCompanyInfoActivity, R.layout.item_my_company_list){
            override fun onBindData(holder: BaseHolder, data: CompanyInfoResp.ListBeanXX.MerchantInfoBean.ListBeanX, position: Int) {
                holder.getView<TextView>(R.id.title).text=data.full_name
                holder.getView<TextView>(R.id.address).text=data.address

                // 门店logo
                if (data.logo.isNullOrBlank()) {
                    holder.getView<ImageView>(R.id.company_logo).visibility = View.GONE
                } else {
                    holder.getView<ImageView>(R.id.company_logo).visibility = View.VISIBLE
                    // The error drawable replaces a logo URL that fails to load.
                    holder.getView<ImageView>(R.id.company_logo).loadWidthGlide(data.logo,RequestOptions().error(R.drawable.default_job_photo))
                }
            }
            override fun getItemCount(): Int {
                return this.mData.size
            }

        }
        adapter.setData(merchantInfo.list)

        myCompanyList.adapter=adapter

        // The listener is attached after the adapter is set; clicks pass the store's merchant_id
        // to the edit screen.
        adapter.setItemClickListener(object : BaseAdapter.onItemClickListener<CompanyInfoResp.ListBeanXX.MerchantInfoBean.ListBeanX> {
            override fun onClick(view: View?, x: CompanyInfoResp.ListBeanXX.MerchantInfoBean.ListBeanX?, i: Int) {
                startActivity<EditMerchantActivity>(
                        "merchant_id" to x!!.merchant_id
                )
            }

        })
        layoutMyCompany._setOnClickListenerHandleFastClick {
            startActivity<EidtRelevanceStoreActivity>()
        }
    }

    private fun initRecyclerView(view: RecyclerView) {
        view.apply {
            visibility = View.VISIBLE
            // Nested scrolling is turned off and the layout manager refuses vertical scrolling, so
            // each list never scrolls on its own and shows all its rows in place.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            isFocusable = false
            layoutManager = object : LinearLayoutManager(this@MyCompanyInfoActivity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            // This setup runs on every data refresh, so the count check keeps dividers from
            // stacking; without it, a second load would give each list two decorations.
            if (itemDecorationCount == 0) addItemDecoration(DefaultItemDecoration(resources.getColor(R.color.divider), 0, 1))
        }

    }


    override fun startLoading() {
        showLoading()
    }

    override fun endLoading(viewStatus: IBaseView.ViewStatus, viewMsg: String, requestCode: Int) {
        showEndLoading()
        // Any status other than Success shows viewMsg as an error toast; the loading indicator is
        // closed in every case.
        if (viewStatus !== IBaseView.ViewStatus.Success) {
            toastError(viewMsg)
        }
    }

    override fun bindContext(): Context {
        return this
    }

    override fun bindLayoutId(): Int {
        return R.layout.activity_my_company_info
    }

    /**
     * Always true, which is the answer the base class reads for its resume check.
     */
    override fun requestOnResume(): Boolean =true


}
