/*
 * Builds a pull-to-refresh header for PtrFrameLayout entirely in code: a 70dp-high row with an
 * arrow icon and a loading icon, both 20dp and stacked at the center. The constructor creates the
 * views and animations, then hides both icons. The PtrUIHandler callbacks then switch between
 * them: prepare shows the arrow, begin hides it and starts the spin, and complete or reset hide
 * both. While a finger drags across the refresh offset, position changes flip the arrow to -180
 * degrees or back to 0.
 */
package com.peldavik.base.ui.view.loadmore;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.peldavik.base.R;
import com.peldavik.base.util.MobileUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * [上拉下拉HeaderView]
 */
public class PullToRefreshHeaderView extends FrameLayout implements PtrUIHandler {
    /**
     * Visible only from onUIRefreshPrepare until onUIRefreshBegin, onUIRefreshComplete or
     * onUIReset hides it again.
     */
    private ImageView mRotateView;//上拉、下拉的图片
    private ImageView mRefreshView;//刷新时的图片

    private RotateAnimation mFlipAnimation;//上拉旋转动画
    private RotateAnimation mReverseFlipAnimation;//下拉旋转动画
    private RotateAnimation mRefreshAnimation;//刷新旋转动画

    /**
     * Field initializers run before the constructor body, so both flip animations read 150ms when
     * initAnimation sets their duration; changing it later has no effect on them.
     */
    private long mRotateAniTime = 150;//旋转动画时间

    public PullToRefreshHeaderView(Context context) {
        super(context);
        initView();
    }

    /**
     * 初始化视图，没用Inflate的方式，直接用代码创建布局
     */
    private void initView() {
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        //这里视图整体高度给了70dp
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MobileUtil.dpToPx(getContext(), 70));
        relativeLayout.setLayoutParams(lp);

        //加载上拉、下拉的view
        initRotateView();
        relativeLayout.addView(mRotateView);

        //加载刷新的view
        initRefreshView();
        relativeLayout.addView(mRefreshView);

        //加载动画
        initAnimation();

        // resetView must come last because the hide methods use mRotateView, mRefreshView and
        // mRefreshAnimation, which the three init calls above create.
        addView(relativeLayout);
        resetView();
    }

    /**
     * 加载上拉、下拉的view
     */
    private void initRotateView() {
        mRotateView = new ImageView(getContext());
        mRotateView.setImageResource(R.drawable.pull_down);
        RelativeLayout.LayoutParams rotateLp = new RelativeLayout.LayoutParams(MobileUtil.dpToPx(getContext(), 20), MobileUtil.dpToPx(getContext(), 20));
        rotateLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mRotateView.setLayoutParams(rotateLp);
    }

    /**
     * 加载刷新的view
     */
    private void initRefreshView() {
        mRefreshView = new ImageView(getContext());
        mRefreshView.setImageResource(R.drawable.pull_loading);
        RelativeLayout.LayoutParams refreshLp = new RelativeLayout.LayoutParams(MobileUtil.dpToPx(getContext(), 20), MobileUtil.dpToPx(getContext(), 20));
        refreshLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mRefreshView.setLayoutParams(refreshLp);
    }

    /**
     * 加载动画
     */
    private void initAnimation() {
        // Both pivots at 0.5 of the icon's own size rotate it about its center; fillAfter keeps
        // the arrow turned to -180 after the 150ms run until clearAnimation is called.
        mFlipAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mFlipAnimation.setInterpolator(new LinearInterpolator());
        mFlipAnimation.setDuration(mRotateAniTime);
        mFlipAnimation.setFillAfter(true);

        // Starts at -180, the pose the flip leaves behind, so the arrow turns back smoothly to 0.
        mReverseFlipAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mReverseFlipAnimation.setInterpolator(new LinearInterpolator());
        mReverseFlipAnimation.setDuration(mRotateAniTime);
        mReverseFlipAnimation.setFillAfter(true);

        // One full turn per 1000ms, repeated 200 more times. Unlike the flips, no interpolator is
        // set here.
        mRefreshAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mRefreshAnimation.setDuration(1000);
        mRefreshAnimation.setRepeatMode(RotateAnimation.RESTART);
        mRefreshAnimation.setRepeatCount(200);
    }

    /**
     * 复原
     */
    private void resetView() {
        hideRotateView();
        hideRefreshView();
    }

    /**
     * 隐藏上拉、下拉的图片
     */
    private void hideRotateView() {
        // Clearing drops any fillAfter pose, so the arrow shows unrotated the next time it
        // appears.
        mRotateView.clearAnimation();
        mRotateView.setVisibility(INVISIBLE);
    }

    /**
     * 隐藏刷新的图片
     */
    private void hideRefreshView() {
        // Cancels the repeating spin before detaching it, so it does not keep running.
        mRefreshAnimation.cancel();
        mRefreshView.clearAnimation();
        mRefreshView.setVisibility(INVISIBLE);
    }

    @Override
    public void onUIReset(PtrFrameLayout ptrFrameLayout) {
        resetView();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout ptrFrameLayout) {
        hideRefreshView();
        // No animation is started here, so the arrow appears at 0 degrees.
        mRotateView.setVisibility(VISIBLE);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        hideRotateView();
        mRefreshView.startAnimation(mRefreshAnimation);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout ptrFrameLayout) {
        hideRotateView();
        hideRefreshView();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout ptrFrameLayout, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        final int offsetToRefresh = ptrFrameLayout.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();
        // Falling back below the offset. Example: offset 100, last 110, current 95 gives the
        // reverse flip.
        if (currentPos < offsetToRefresh && lastPos >= offsetToRefresh) {
            // Only drags under the finger in the prepare state animate, so a scroll back after
            // release leaves the arrow as it is.
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                if (mRotateView != null) {
                    mRotateView.clearAnimation();
                    mRotateView.startAnimation(mReverseFlipAnimation);
                }
            }
        } else if (currentPos > offsetToRefresh && lastPos <= offsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                if (mRotateView != null) {
                    mRotateView.clearAnimation();
                    mRotateView.startAnimation(mFlipAnimation);
                }
            }
        }
    }
}
