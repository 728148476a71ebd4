/*
 * Fragment that shows one company: its title, logo, industry tags and a three-tab pager of
 * CompanyDetailFragment pages. The company id arrives in the arguments set by newInstance and is
 * read in doInitData. lazyLoad then fetches the company info, and showData fills the views and the
 * pager from the result. The share button fetches a share list and shows it in a ShareDialog. The
 * report button opens ReportVideoActivity with the same id.
 */
package com.ralvinia.quavorio.fragment

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.activity.ReportVideoActivity
import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.api.HttpError
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.refactory.model.data.CompanyInfoData
import com.ralvinia.quavorio.utils.ViewUtil
import com.ralvinia.quavorio.view.FlowLayout
import com.ralvinia.quavorio.view.ShareDialog
import com.google.android.material.tabs.TabLayout
import com.peldavik.base.ui.view.font.FontTextView
import com.peldavik.base.ui.view.navigation.NavigationListener
import com.peldavik.base.ui.view.navigation.NavigationView
import com.peldavik.base.util.DimenUtils
import com.peldavik.base.util.StringUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import org.jetbrains.anko.startActivity

class CompanyDetailIndexFragment : BaseFragment() {
    /**
     * Null until doInitData runs; it stays null if the fragment was created without newInstance,
     * and loadCompany then does nothing.
     */
    var companyId : String? = null

    companion object {
        /**
         * Stores the id under "company_id", the key doInitData reads back.
         */
        fun newInstance(companyId : String): CompanyDetailIndexFragment {
            val fragment = CompanyDetailIndexFragment()
            val bundle = Bundle()
            bundle.putString("company_id",companyId)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun getLayoutResId(): Int {
        return R.layout.fragment_company_detail
    }

    override fun doInitData() {
        super.doInitData()
        val bundle = arguments
        companyId = bundle?.getString("company_id")
    }

    override fun doInitListener() {
        super.doInitListener()

        findViewById<View>(R.id.share)
                .setOnClickListener {
                    // Each tap requests the share list again, possibly with a null companyId. The
                    // dialog is built on the main thread because of observeOn.
                    Api.getInstance().getShareCompany(companyId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                val mShareDialog = ShareDialog(context)
                                mShareDialog.setShareList(it)
                                mShareDialog.show()
                            },{
                                showError(HttpError(it.message))
                            })

                }

        findViewById<View>(R.id.iv_report)._onClickWithoutFast {
            requireContext().startActivity<ReportVideoActivity>("company_id" to companyId )
        }



        findViewById<NavigationView>(R.id.navigation).setOnNavigationListener(object : NavigationListener{
            override fun onLeftClick() {
                activity?.onBackPressed()
            }

            // Right-side navigation clicks are deliberately ignored.
            override fun onRightClick() {

            }

            override fun onRightSecondClick() {

            }

        })
    }


    override fun lazyLoad() {
        super.lazyLoad()

        loadCompany()
    }


    fun loadCompany() {
        // With no id, no request is made and the views keep their layout defaults.
        if (companyId != null) {
            addDisposable(Api.getInstance().getCompanyInfo(companyId!!)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe ({
                        // Only success == 1 fills the screen; any other value is silently ignored,
                        // while request errors go to showError.
                        if(it.getSuccess()==1){
                            showData(it.list)
                        }
                    },{
                        showError(HttpError(it.message))
                    }))
        }
    }

    private fun showData(data: CompanyInfoData) {

        (findViewById<View>(R.id.company_title) as FontTextView).text = data.company_title

        Glide.with(this)
                .load(data.logo)
                .into(findViewById<View>(R.id.logo) as ImageView)

        initTags(data)

        // Page order is fixed as jobs, description, videos, and it must line up index by index
        // with the titles built below.
        val fragments = loadCompanyFragment(data)

        val titles = mutableListOf<CharSequence>()

        val s1: Spanned
        val s3: Spanned
        // From API 24 the FROM_HTML_MODE_LEGACY overload is used, and older versions use the
        // single-argument one. For example, 3 jobs renders the label followed by a small gray "3".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            s1 = Html.fromHtml("热招职位 <font color='#A2A2A2'><small>"+data.job_info.size+"</small></font>",
                    Html.FROM_HTML_MODE_LEGACY)

            s3 = Html.fromHtml("视频 <font color='#A2A2A2'><small>"+data.video_list.size+"</small></font>",
                    Html.FROM_HTML_MODE_LEGACY)
        } else {
            s1 = Html.fromHtml("热招职位 <font color='#A2A2A2'><small>"+data.job_info.size+"</small></font>")
            s3 = Html.fromHtml("视频 <font color='#A2A2A2'><small>"+data.video_list.size+"</small></font>")
        }
        titles.add(s1)
        titles.add("公司概况 ")
        titles.add(s3)

        findViewById<TabLayout>(R.id.tabs).let{
            findViewById<ViewPager>(R.id.pagers).let{p->
                p.adapter = object : FragmentPagerAdapter(childFragmentManager) {
                    override fun getPageTitle(position: Int): CharSequence? {
                        return titles[position]
                    }
                    override fun getCount(): Int {
                        return titles.size
                    }

                    override fun getItem(i: Int): Fragment {
                        return fragments[i]
                    }
                }

                // Called after the adapter is set, so the tabs take their labels from
                // getPageTitle.
                it.setupWithViewPager(p)

                ViewUtil.setIndicatorWidth(it)

            }
        }
    }

    /**
     * 标签构建
     */
    private fun initTags(data: CompanyInfoData) {
        // A blank industry returns before removeAllViews, so any previously added tags stay.
        if (StringUtil.isBlank(data.industry)) {
            return
        }
        val flowLayout = findViewById<FlowLayout>(R.id.tags)
        flowLayout.removeAllViews()
        // Only trailing empty pieces are dropped. For example, "IT/Finance/" gives two tags, but
        // "A//B" still yields an empty middle tag.
        val tags = data.industry.split("/").dropLastWhile { it.isEmpty() }
        for (tag in tags) {
            val textView = TextView(context)
            textView.gravity = Gravity.CENTER
            textView.setTextColor(resources.getColor(R.color.white))
            textView.textSize = 11f
            // Padding is in raw pixels, whereas the right margin goes through dp2px.
            textView.setPadding(9, 5, 9, 5)
            textView.text = tag
            val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.rightMargin = DimenUtils.dp2px(5)
            flowLayout.addView(textView, lp)
        }
    }


    /**
     * Each page gets its own Bundle with the same data and a different show_what value, so no two
     * fragments share an arguments object.
     */
    private fun loadCompanyFragment(data: CompanyInfoData): List<Fragment> {
        val fragmentList = mutableListOf<Fragment>()
        val bundle = Bundle()
        bundle.putSerializable("detail", data)
        bundle.putInt("show_what", CompanyDetailFragment.SHOW_JOB)
        val jobFragment = CompanyDetailFragment.newInstance(bundle)

        val bundle2 = Bundle()
        bundle2.putSerializable("detail", data)
        bundle2.putInt("show_what", CompanyDetailFragment.SHOW_DESTRIPT)
        val descriptionFragment = CompanyDetailFragment.newInstance(bundle2)

        val bundle3 = Bundle()
        bundle3.putSerializable("detail", data)
        bundle3.putInt("show_what", CompanyDetailFragment.SHOW_VIDEO)
        val videoFragment = CompanyDetailFragment.newInstance(bundle3)

        fragmentList.add(jobFragment)
        fragmentList.add(descriptionFragment)
        fragmentList.add(videoFragment)

        return fragmentList
    }


}
