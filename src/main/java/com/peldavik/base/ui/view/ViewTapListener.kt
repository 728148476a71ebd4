/*
 * Counts touch-down presses and, 400 ms after the first, runs the single- or double-tap block
 * based on that count.
 */
package com.peldavik.base.ui.view

import android.os.Handler
import android.view.MotionEvent
import android.view.View

class ViewTapListener(
    private val doubleTapBlock: (View, MotionEvent) -> Unit,
    private val tabBlock: (View, MotionEvent) -> Unit,
) : View.OnTouchListener {
    private val handler: Handler by lazy { Handler() }
    private var clickCount = 0
    private val timeout = 400L

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            clickCount++
            // 延时判断点击次数
            val tapEvent = MotionEvent.obtain(event)
            // Only the first posted check runs, because it clears the later ones. Two presses
            // within 400 ms give one double tap with the first press's event, and three or more
            // run neither block.
            handler.postDelayed({
                // 单击事件处理
                if (clickCount == 1) {
                    tabBlock(v, tapEvent)
                }
                // 双击
                else if (clickCount == 2) {
                    doubleTapBlock(v, tapEvent)
                }
                //重置数量
                handler.removeCallbacksAndMessages(null)
                clickCount = 0
                tapEvent.recycle()
            }, timeout)
        }
        // Every touch event is consumed.
        return true
    }
}
