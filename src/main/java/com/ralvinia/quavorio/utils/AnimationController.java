package com.ralvinia.quavorio.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** Slides the two pages of a category picker: first page out to the left / back in from the left, second page in from the right / out to the right. */
public class AnimationController {

    public AnimationController(Context context) {
    }

    /** Slides the view in from the right edge. */
    public void slideIn(View view, long duration, long delay) {
        slide(view, 1f, 0f, duration, delay, View.VISIBLE);
    }

    /** Slides the view out to the left edge. */
    public void slideOut(View view, long duration, long delay) {
        slide(view, 0f, -1f, duration, delay, View.GONE);
    }

    /** Slides the view in from the left edge. */
    public void slideLeftIn(View view, long duration, long delay) {
        slide(view, -1f, 0f, duration, delay, View.VISIBLE);
    }

    /** Slides the view out to the right edge. */
    public void slideRightOut(View view, long duration, long delay) {
        slide(view, 0f, 1f, duration, delay, View.GONE);
    }

    private void slide(final View view, float fromX, float toX, long duration, long delay, final int endVisibility) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(duration);
        animation.setStartOffset(delay);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation a) {
                view.setVisibility(endVisibility);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        view.startAnimation(animation);
    }
}
