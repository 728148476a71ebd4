/*
 * A two-page ViewPager is hosted here: page 0 plays videos in a fragment that receives this
 * activity's intent extras, and page 1 shows a resume. When the selection moves away from page 0,
 * the video pauses; returning to page 0 restarts it. When the resume page is selected, it loads
 * the resume of the user behind the current video. mCurrentPosition tracks the selected page, so
 * Back first returns to the video page before the activity closes.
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
import com.ralvinia.quavorio.bean.DzRecommendVideoResp;
import com.ralvinia.quavorio.fragment.DzVideoPlayFragment;
import com.ralvinia.quavorio.fragment.ResumeFragmentNew;

import java.util.ArrayList;

/**
 * @Describe 视频播放页面，右滑查看用户简历
 **/
public class DzVideoPlayActivity extends BaseNoTitleActivity {
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    /**
     * The index equals the pager position; the adapter reads from it, and instantiateItem swaps in
     * the fragment the manager really uses.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private DzVideoPlayFragment mDzVideoPlayFragment;
    private ResumeFragmentNew mUserResumeFragment;
    private int mCurrentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dz_video_play);
        initStatusBarFitWindows();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mDzVideoPlayFragment = new DzVideoPlayFragment();
        // The extras are handed on unchanged, so the video fragment gets whatever the launching
        // intent carried.
        mDzVideoPlayFragment.setArguments(getIntent().getExtras());
        mFragments.add(0, mDzVideoPlayFragment);
        Bundle bundle = new Bundle();
        // Starts with an empty bundle; the resume content arrives later through loadResume when
        // page 1 is selected.
        mUserResumeFragment = ResumeFragmentNew.getInstance(bundle);
        mFragments.add(1, mUserResumeFragment);

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        vpPager.setAdapter(adapter);
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                vpPager.setCurrentItem(position);
                mCurrentPosition = position;
                if (mDzVideoPlayFragment != null) {
                    // Any page other than 0 pauses the video, so its audio does not go on behind
                    // the resume.
                    if (mCurrentPosition != 0) {
                        mDzVideoPlayFragment.onVideoPause();
                    } else {
                        mDzVideoPlayFragment.onVideoStart();
                    }
                    DzRecommendVideoResp.ListBean data = mDzVideoPlayFragment.getCurrentData();
                    // The resume is reloaded on every selection of page 1, using the user of the
                    // video currently shown.
                    if (mFragments.get(position) instanceof ResumeFragmentNew) {
                        ((ResumeFragmentNew) mFragments.get(position)).loadResume(data.getUser_id());
                    }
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
        // Back from the resume page goes back to the video instead of closing the activity.
        if (mCurrentPosition != 0) {
            vpPager.setCurrentItem(0);
        } else {
            super.onBackPressed();
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // After recreation the manager returns the restored fragment; keep the fields pointing at it.
            mFragments.set(position, fragment);
            // Updating the typed fields as well keeps onPageSelected calling into the live
            // fragments, not stale instances.
            if (fragment instanceof DzVideoPlayFragment) {
                mDzVideoPlayFragment = (DzVideoPlayFragment) fragment;
            } else if (fragment instanceof ResumeFragmentNew) {
                mUserResumeFragment = (ResumeFragmentNew) fragment;
            }
            return fragment;
        }
    }
}
