/*
 * Builds its view in code: an optional TabLayout above a ViewPager2 that fills the rest of the
 * height. initializeUI sets the pager's adapter through initPager. When there are tabs, it then
 * links them to the pager with TabLayoutMediator, titling tab i from getTabTitleList.
 */
package com.xm.androidlv.architecture.mvvm.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.xm.androidlv.net.resource.Resource

/**
 * Pages in a ViewPager2 (basePager) with the adapter of bindAdapter, under a tab bar of
 * getTabTitleList unless needTabIndicator is false.
 */
abstract class BaseViewPagerFragment : BaseFragment<Any>() {

    /**
     * getFragments runs once, on first read, and the same list is returned afterwards.
     */
    val fragmentList: List<Fragment> by lazy { getFragments() }

    /**
     * Set in bindLayout; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var basePager: ViewPager2
    private var tabs: TabLayout? = null

    abstract fun getTabTitleList(): List<String>

    abstract fun getFragments(): List<Fragment>

    abstract fun bindAdapter(): RecyclerView.Adapter<*>

    open fun needTabIndicator() = true

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = inflater.context
        basePager = ViewPager2(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            if (needTabIndicator()) {
                tabs = TabLayout(context).also {
                    addView(it, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                }
            }
            // Height 0 with weight 1 gives the pager all the height left below the tabs.
            addView(basePager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun initializeUI() {
        initPager(basePager)
        // attach needs the pager's adapter already set, which is why initPager runs first. Tabs
        // follow the adapter's count, and a position without a title gets null text.
        tabs?.let { TabLayoutMediator(it, basePager) { tab, position -> tab.text = getTabTitleList().getOrNull(position) }.attach() }
    }

    open fun initPager(pager: ViewPager2) {
        pager.adapter = bindAdapter()
    }

    override fun observableUI(observer: Observer<Resource<Any>>) {}

    override fun subscribeUI(data: Any) {}
}
