/*
 * Gives BaseViewPagerFragment three tab titles and three ExamplePageFragment pages. It also
 * supplies a FragmentStateAdapter built on the child fragment manager and this fragment's
 * lifecycle.
 */
package com.xm.androidlv.example

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.xm.androidlv.architecture.mvvm.ui.BaseViewPagerFragment

class ExampleViewPager2Fragment : BaseViewPagerFragment() {
    override fun getTabTitleList(): List<String> = listOf("Home", "Home2", "Home333")
    /**
     * Lazy, so the list is built on first use by getFragments or getItemCount.
     */
    private val mFragments by lazy {
        listOf<ExamplePageFragment>(
            ExamplePageFragment(),
            ExamplePageFragment(),
            ExamplePageFragment()
        )
    }

    override fun getFragments(): List<Fragment> {
        return mFragments
    }

    override fun bindAdapter(): RecyclerView.Adapter<*> {
        return object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            /**
             * The count follows mFragments, which holds three pages and so matches the three
             * titles.
             */
            override fun getItemCount(): Int = mFragments.size

            override fun createFragment(position: Int): Fragment {
                return ExamplePageFragment()
            }
        }
    }
}
