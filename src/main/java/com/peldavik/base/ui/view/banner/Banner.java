/*
 * Stacks one full-size child page per image and shows only the current one, with the others
 * INVISIBLE and no sliding animation. A posted Runnable turns the page and reposts itself, a touch
 * pauses it, and dispatchDraw paints the dots over the pages. The setters only store values, and
 * start() rebuilds the pages from them.
 */
package com.peldavik.base.ui.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.peldavik.base.ui.view.banner.listener.OnBannerListener;
import com.peldavik.base.ui.view.banner.loader.ImageLoaderInterface;
import com.peldavik.base.util.DimenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * An image carousel: one page per image, turning every delayTime ms and on a swipe, with a row of
 * dots at the bottom. Call start() after setting the images and the loader.
 */
public class Banner extends FrameLayout {
    /** setBannerStyle: no dots. */
    private static final int NOT_INDICATOR = 0;
    /** setIndicatorGravity values: dots on the left, centred, on the right. */
    private static final int LEFT = 5, CENTER = 6, RIGHT = 7;

    // Dot size in px; JobFragment sets these two by reflection, so the names stay.
    private int mIndicatorWidth;
    private int mIndicatorHeight;
    /**
     * Milliseconds between automatic turns; also the first delay after start() and after a touch
     * ends.
     */
    private int delayTime = 2000;
    /**
     * Any value other than NOT_INDICATOR (0) draws the dots.
     */
    private int bannerStyle = 1;
    private int indicatorGravity = CENTER;
    private final List<Object> images = new ArrayList<>();
    private final List<View> pages = new ArrayList<>();
    private ImageLoaderInterface loader;
    private OnBannerListener listener;
    private int current;
    private float downX;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reposts itself after each turn, so a single post from start() or touch-up keeps the banner
     * turning until stopAutoPlay removes it.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            show(current + 1);
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIndicatorWidth = mIndicatorHeight = DimenUtils.dp2px(context, 6);
        setWillNotDraw(false);
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        // A null list leaves the banner with no images; the entries are copied, so later changes
        // to the caller's list need another setImages and start().
        if (imageUrls != null) images.addAll(imageUrls);
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.loader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setBannerStyle(int style) {
        this.bannerStyle = style;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds the pages from the images and starts turning them (with more than one). */
    @SuppressWarnings("unchecked")
    public Banner start() {
        // Removes any pending turn first, so a second start() doesn't run two turn loops at once.
        stopAutoPlay();
        removeAllViews();
        pages.clear();
        for (Object path : images) {
            // Without a loader, or when it returns null, a centre-cropped ImageView is used, and
            // without a loader nothing is loaded into it.
            View page = loader == null ? null : loader.createImageView(getContext());
            if (page == null) {
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page = iv;
            }
            if (loader != null) loader.displayImage(getContext(), path, page);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pages.add(page);
        }
        show(0);
        if (pages.size() > 1) postDelayed(turn, delayTime);
        return this;
    }

    public void stopAutoPlay() {
        removeCallbacks(turn);
    }

    private void show(int index) {
        if (pages.isEmpty()) return;
        // Wraps in both directions: with 3 pages, index 3 becomes 0 and -1 becomes (-1 % 3 + 3) %
        // 3 = 2.
        current = (index % pages.size() + pages.size()) % pages.size();
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == current ? VISIBLE : INVISIBLE);
        }
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes every touch from the pages whenever there is at least one, so a tap reaches the
        // listener only through onTouchEvent.
        return !pages.isEmpty();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pages.isEmpty()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                stopAutoPlay();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                // A move beyond the touch slop counts as a swipe: leftward (negative dx) goes to
                // the next page, rightward to the previous one, and anything shorter is a tap on
                // the current page.
                if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    show(dx < 0 ? current + 1 : current - 1);
                } else if (listener != null) {
                    listener.OnBannerClick(current);
                }
                // fall through: turning resumes
            case MotionEvent.ACTION_CANCEL:
                // Restarts the turn loop that ACTION_DOWN stopped; only UP and CANCEL resume it,
                // and a single page never turns.
                if (pages.size() > 1) postDelayed(turn, delayTime);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int n = pages.size();
        if (bannerStyle == NOT_INDICATOR || n < 2) return;
        int gap = mIndicatorWidth;
        // The gap between dots equals the dot width. Example: 6px dots and 4 pages give 4 * 6 + 3
        // * 6 = 42px.
        int rowWidth = n * mIndicatorWidth + (n - 1) * gap;
        int margin = DimenUtils.dp2px(getContext(), 10);
        // Dots sit 10dp above the bottom, and 10dp from the side for LEFT or RIGHT; any other
        // gravity value centres them.
        int x = indicatorGravity == LEFT ? margin
                : indicatorGravity == RIGHT ? getWidth() - margin - rowWidth : (getWidth() - rowWidth) / 2;
        float cy = getHeight() - margin - mIndicatorHeight / 2f;
        for (int i = 0; i < n; i++) {
            dotPaint.setColor(i == current ? Color.WHITE : 0x88FFFFFF);
            float cx = x + i * (mIndicatorWidth + gap) + mIndicatorWidth / 2f;
            canvas.drawOval(cx - mIndicatorWidth / 2f, cy - mIndicatorHeight / 2f,
                    cx + mIndicatorWidth / 2f, cy + mIndicatorHeight / 2f, dotPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so the posted Runnable doesn't keep turning a detached view.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
