/*
 * Decides whether to take a touch gesture from child views by comparing total horizontal and
 * vertical travel since the last ACTION_DOWN. As soon as horizontal travel exceeds vertical on a
 * move, it declines to intercept; otherwise TitleScrollView decides.
 */
package com.ralvinia.quavorio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.example.lv.lottiedemo.titleview.TitleScrollView;

/**
 * 重写后的ScrollView
 * 横向滑动时不拦截触摸事件，避免与横向滑动的子控件冲突
 */
public class VerticalScrollView extends TitleScrollView {
    /**
     * Running totals and last position, reset on each ACTION_DOWN.
     */
    private float xDistance, yDistance, lastX, lastY;

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                // Absolute deltas are summed, so back-and-forth motion still counts: moves of
                // (5,2) then (-4,1) give 9 against 3, and the child keeps the gesture.
                xDistance += Math.abs(curX - lastX);
                yDistance += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                if (xDistance > yDistance) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
