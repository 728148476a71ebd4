/*
 * Hosts a two-page ViewPager. Page 0 plays videos through the fragment package's
 * DyVideoPlayFragment, which receives the launching intent's extras, and page 1 shows
 * JobDetailActivityNewFragment. Selecting a page pauses the video when leaving page 0 and starts
 * it again on return. On page 1 it asks the job detail fragment to load the job and merchant of
 * the video currently shown. Back on page 1 returns to page 0 instead of closing.
 */
package com.ralvinia.quavorio.shortvideo.player;

import android.os.Bundle;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.DyRecommendVideoResp;
import com.ralvinia.quavorio.fragment.JobDetailActivityNewFragment;

import java.util.ArrayList;

public class DyVideoPlayActivity extends BaseNoTitleActivity {
    /**
     * The list order fixes the page index, 0 for video and 1 for job detail; instantiateItem swaps
     * in the instances the fragment manager actually shows.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Last selected page, read by onBackPressed to decide between going back a page and closing.
     */
    private int mCurrentPosition = 0;
    private com.ralvinia.quavorio.fragment.DyVideoPlayFragment mDyVideoPlayFragment;
    private JobDetailActivityNewFragment mCompanyJobFragment;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dy_video_play);
        ButterKnife.bind(this);
        initView();
        initStatusBarFitWindows();
    }

    private void initView() {
        mDyVideoPlayFragment = new com.ralvinia.quavorio.fragment.DyVideoPlayFragment();
        // The intent's extras are passed through unchanged as the video fragment's arguments.
        mDyVideoPlayFragment.setArguments(getIntent().getExtras());
        mFragments.add(0, mDyVideoPlayFragment);
        mCompanyJobFragment = JobDetailActivityNewFragment.Instance(new Bundle());
        mFragments.add(1, mCompanyJobFragment);
        vpPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                vpPager.setCurrentItem(position);
                mCurrentPosition = position;
                // Both video control and job loading depend on the video fragment, so neither runs
                // while it is null.
                if (mDyVideoPlayFragment != null) {
                    if (mCurrentPosition != 0) {
                        mDyVideoPlayFragment.onVideoPause();
                    } else {
                        mDyVideoPlayFragment.onVideoStart();
                    }
                    // currentData is read directly for job_id and merchant_id, so it must be
                    // non-null whenever page 1 is selected.
                    DyRecommendVideoResp.ListBean currentData = mDyVideoPlayFragment.getCurrentData();
                    if (mFragments.get(position) instanceof JobDetailActivityNewFragment) {
                        ((JobDetailActivityNewFragment) mFragments.get(position)).getData(currentData.getJob_id(), currentData.getMerchant_id());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpPager.setCurrentItem(0);
    }

    /**
     * Hands out the prebuilt fragments from mFragments; the fragment manager only calls getItem
     * for a position it has no fragment for yet.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // After recreation the manager returns the restored fragment; keep the fields pointing at it.
            mFragments.set(position, fragment);
            if (fragment instanceof com.ralvinia.quavorio.fragment.DyVideoPlayFragment) {
                mDyVideoPlayFragment = (com.ralvinia.quavorio.fragment.DyVideoPlayFragment) fragment;
            } else if (fragment instanceof JobDetailActivityNewFragment) {
                mCompanyJobFragment = (JobDetailActivityNewFragment) fragment;
            }
            return fragment;
        }
    }

    @Override
    public void onBackPressed() {
        if (mCurrentPosition != 0) {
            vpPager.setCurrentItem(0);
        } else {
            super.onBackPressed();
        }
    }
}
