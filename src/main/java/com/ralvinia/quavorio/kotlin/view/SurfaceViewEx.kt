/*
 * Surface view whose onDraw clips all drawing to a circle before the base class draws.
 */
package com.ralvinia.quavorio.kotlin.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.SurfaceView

class SurfaceViewEx : SurfaceView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun onDraw(canvas: Canvas) {
        val path = Path()
        // The circle's diameter equals the view height, and it touches the left edge. A height of
        // 100 gives centre (50, 50) and radius 50.
        path.addCircle(height / 2f, height / 2f, height / 2f, Path.Direction.CCW)
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
