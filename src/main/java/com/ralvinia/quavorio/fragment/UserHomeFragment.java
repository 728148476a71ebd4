/*
 * Shows two child pages in a ViewPager under a TabLayout, titled 推荐 and 参考 and backed by
 * HotFragment and UserRecommendFragment. Titles and fragments sit in two parallel lists, so index
 * i in titles labels the page at index i in fragments.
 */
package com.ralvinia.quavorio.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.kotlin.ui.fragment.user.HotFragment;
import com.ralvinia.quavorio.kotlin.ui.fragment.user.UserRecommendFragment;
import com.ralvinia.quavorio.utils.ViewUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class UserHomeFragment extends BaseFragment {


    public static UserHomeFragment newInstance() {

        return new UserHomeFragment();
    }

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_home;
    }
    @Override
    protected void doInitView(View view) {
        super.doInitView(view);
        tabLayout = findViewById(R.id.tabs);
        // The pager id is taken from the netmodule library's R class, not the app's.
        viewPager = findViewById(com.quavorio.netmodule.R.id.pager);
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("推荐");
        titles.add("参考");
        fragments.add(HotFragment.Companion.newInstance());
        fragments.add(UserRecommendFragment.Companion.newInstance());
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT leaves only the visible page resumed, and the
        // child fragment manager ties the pages to this fragment's lifecycle.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                                                      FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instances, so the adapter creates no new fragments;
                // getCount and getPageTitle read the parallel lists at the same position.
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

        // Comes after setAdapter, since the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);


        ViewUtil.setIndicatorWidth(tabLayout);

    }
}
