/*
 * Draggable floating icon that is shown only when isUserRole() is true and opens
 * VideoRecordActivity with "type" set to "dy" when clicked. Its own touch handler moves it
 * vertically while the finger drags. It turns a short press into performClick, which runs the
 * debounced click listener.
 */
package com.ralvinia.quavorio.refactory.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.isUserRole
import com.ralvinia.quavorio.kotlin.ui.activity.VideoRecordActivity
import org.jetbrains.anko.startActivity

class RecoderIconView:FrameLayout{
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.layout_recoder_icon,this)
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.layout_recoder_icon,this)
        initView()
    }

    private fun initView(){
        // Visibility is decided once, at construction.
        visibility = if (isUserRole()) View.VISIBLE else View.GONE
        _onClickWithoutFast {
            context.startActivity<VideoRecordActivity>("type" to "dy")
        }
    }

    /**
     * Y of the last down, in the view's own coordinates.
     */
    var dY : Float = 0f
    var lastDownTime :Long = 0

    override fun onTouchEvent(event: MotionEvent): Boolean {

        when(event.action){
            MotionEvent.ACTION_DOWN ->{
                dY = event.y
                lastDownTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_UP ->{
                // Only a press released within 100 ms counts as a click; a longer press just drags
                // without clicking.
                if (System.currentTimeMillis()-lastDownTime<100){
                    performClick()
                }
            }
            MotionEvent.ACTION_MOVE ->{
                // Because the view moves with the finger, event.y stays near dY and each move adds
                // only the new offset: down at 40 and a move at 55 add 15.
                val newDy = event.y - dY
                translationY += newDy
            }
            else ->{

            }
        }


        // 为了配合onClick,这里返回true
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
