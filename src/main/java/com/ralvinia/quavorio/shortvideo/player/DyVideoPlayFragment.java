/*
 * An activity that pages between the fragment package's DyVideoPlayFragment, which receives the
 * launching intent's extras, and a ResumeFragment. Each selection of page 1 asks the resume
 * fragment to load its data. Back on page 1 returns to page 0, and only back on page 0 finishes
 * the activity. instantiateItem keeps mFragments pointing at the instances the fragment manager
 * shows, which is the list onPageSelected reads.
 */
package com.ralvinia.quavorio.shortvideo.player;

import android.os.Bundle;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.fragment.ResumeFragment;

import java.util.ArrayList;

public class DyVideoPlayFragment extends AppCompatActivity {

    /**
     * The list order fixes the page index, 0 for video and 1 for resume.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private int mCurrentPosition = 0;
    private ResumeFragment mResumeFragment;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dy_video_play);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Held only in a local variable and in mFragments, so the activity reaches the video
        // fragment only through the list.
        com.ralvinia.quavorio.fragment.DyVideoPlayFragment mDyVideoPlayFragment = new com.ralvinia.quavorio.fragment.DyVideoPlayFragment();
        mDyVideoPlayFragment.setArguments(getIntent().getExtras());
        mFragments.add(0, mDyVideoPlayFragment);
        mResumeFragment = ResumeFragment.getInstance();
        mFragments.add(1, mResumeFragment);
        vpPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                vpPager.setCurrentItem(position);
                mCurrentPosition = position;
                // Runs on every selection of the resume page, so returning to it loads the data
                // again.
                if (mFragments.get(position) instanceof ResumeFragment) {
                    ((ResumeFragment) mFragments.get(position)).loadResumeData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpPager.setCurrentItem(0);
    }

    @Override
    public void onBackPressed() {
        // mCurrentPosition is only updated by onPageSelected, so it reflects the last page the
        // user settled on.
        if (mCurrentPosition != 0) {
            vpPager.setCurrentItem(0);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns the prebuilt fragments; getItem is only called when the fragment manager has no
     * fragment for the position yet.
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
            // After recreation the manager returns the restored fragment; keep the list pointing at it.
            mFragments.set(position, fragment);
            return fragment;
        }
    }
}
