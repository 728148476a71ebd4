/*
 * Hosts two company list tabs in a ViewPager linked to a TabLayout. doInitView builds the pager
 * once, guarded by isViewInit, from two parallel lists: titles gives the tab labels and fragments
 * gives the pages, matched by index. A FragmentPagerAdapter over the child fragment manager serves
 * the pages from the fragments list.
 */
package com.ralvinia.quavorio.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.kotlin.ui.fragment.company.CompanyHotFragment;
import com.ralvinia.quavorio.kotlin.ui.fragment.company.CompanyRecommendFragment;
import com.ralvinia.quavorio.utils.ViewUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class CompanyHomeFragment extends BaseFragment {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ArrayList<String> titles;
    /**
     * Pages by position; getItem and getCount read this list directly, so its order must match
     * titles.
     */
    private ArrayList<Fragment> fragments = new ArrayList();
    /**
     * Set on the first initView so later doInitView calls don't rebuild the adapter and tabs.
     */
    private boolean isViewInit = false;

    public static CompanyHomeFragment newInstance() {
        return new CompanyHomeFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected void doInitView(View rootView) {
        super.doInitView(rootView);
        initView();
    }

    private void initView() {
        if (!isViewInit) {
            isViewInit = true;
            tabLayout = findViewById(R.id.tabs);
            viewPager = findViewById(com.quavorio.netmodule.R.id.pager);
            titles = new ArrayList<>();
            titles.add("推荐");
            titles.add("参考");
            // Clearing before adding keeps exactly two pages, one per title.
            fragments.clear();
            fragments.add(CompanyHotFragment.Companion.newInstance());
            fragments.add(CompanyRecommendFragment.Companion.newInstance());
            // The child fragment manager keeps the pages nested inside this fragment.
            viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    super.destroyItem(container, position, object);
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return titles.get(position);
                }
            });
            // The tabs take their labels from getPageTitle, which means from titles by position.
            tabLayout.setupWithViewPager(viewPager);
            ViewUtil.setIndicatorWidth(tabLayout);
        }
    }

    /**
     * Adds a PostNoJobFragment to the fragments list without clearing it, then sets a pager
     * adapter over getFragmentManager that has no page titles.
     */
    private void initNoPost() {
        viewPager = findViewById(com.quavorio.netmodule.R.id.pager);
        fragments.add(PostNoJobFragment.newInstance());
        viewPager.setAdapter(new FragmentPagerAdapter(getFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }
        });
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_home;
    }

}
