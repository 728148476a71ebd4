/*
 * Builds an optional TabLayout above a ViewPager that takes the remaining height. initializeUI
 * fills the pager with a FragmentPagerAdapter over fragmentList, using childFragmentManager. It
 * then lets the tabs take their titles from that adapter. Page changes are forwarded to the open
 * onPageSelected hook.
 */
package com.xm.androidlv.architecture.mvvm.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.xm.androidlv.net.resource.Resource

/**
 * Pages of fragments in a ViewPager, under a tab bar of getTabTitleList unless needTabIndicator is
 * false. Titles and fragments pair by index.
 */
abstract class ViewPagerFragment : BaseFragment<Any>() {

    val fragmentList: List<Fragment> by lazy { getFragments() }

    private lateinit var pager: ViewPager
    private var tabs: TabLayout? = null

    abstract fun getTabTitleList(): List<String>

    abstract fun getFragments(): List<Fragment>

    open fun needTabIndicator() = true

    /** Pages kept alive on each side of the current one. */
    open fun cachePageSize() = 1

    /** Elevation of the tab bar. */
    open fun getElevation() = 0f

    open fun onPageSelected(position: Int) {}

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = inflater.context
        // FragmentPagerAdapter needs the ViewPager to have an id, so a unique one is generated for
        // the code-built pager.
        pager = ViewPager(context).apply { id = View.generateViewId() }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            if (needTabIndicator()) {
                tabs = TabLayout(context).also {
                    ViewCompat.setElevation(it, getElevation())
                    addView(it, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                }
            }
            // Height 0 with weight 1 lets the pager fill the space under the optional tabs.
            addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun initializeUI() {
        initPager(pager)
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must follow
        // initPager.
        tabs?.setupWithViewPager(pager)
    }

    open fun initPager(pager: ViewPager) {
        // ViewPager raises values below 1 to 1. The default of 1 keeps one page alive on each side
        // of the current one.
        pager.offscreenPageLimit = cachePageSize()
        // Only the visible page is resumed; kept pages stay started. childFragmentManager makes
        // the page fragments children of this one.
        pager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragmentList.size
            override fun getItem(position: Int) = fragmentList[position]
            // Titles pair with fragments by index. A fragment without a title gets a null page
            // title.
            override fun getPageTitle(position: Int) = getTabTitleList().getOrNull(position)
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Forwards to the outer class's hook; without the qualified this, the call would reach
            // this listener itself.
            override fun onPageSelected(position: Int) = this@ViewPagerFragment.onPageSelected(position)
        })
    }

    override fun observableUI(observer: Observer<Resource<Any>>) {}

    override fun subscribeUI(data: Any) {}
}
