/*
 * Inflates the editor control layout into itself and sends taps on four option layouts (filter,
 * music, paint, magic) to a presenter supplied through binPresenter. Tapping paint hides all four
 * options and records this in isBottomHide; paintComplate shows them again. A separate compose
 * area shows a progress value through showComposeProgress and is hidden by composeComplate.
 */
package com.ralvinia.quavorio.kotlin.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.extentions.isFastClick
import com.ralvinia.quavorio.kotlin.mvp.presenter.VideoEditorPresenter
import kotlinx.android.synthetic.main.layout_editor_control.view.*

/**
 * 编辑控制view
 */
class EditorControlView : RelativeLayout, View.OnClickListener {

    // Null until binPresenter runs; every presenter call in onClick uses a safe call, so taps
    // before binding do nothing.
    private var mPresenter: VideoEditorPresenter? = null

    // True between hideBottomView and showBottomView; onClick checks it to restore the options
    // before acting.
    private var isBottomHide: Boolean = false


    constructor(context: Context) : super(context) {
        // Each constructor inflates before initView, because initView reaches the inflated child
        // layouts.
        View.inflate(getContext(), R.layout.layout_editor_control, this)
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        View.inflate(getContext(), R.layout.layout_editor_control, this)
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        View.inflate(getContext(), R.layout.layout_editor_control, this)
        initView()
    }

    fun binPresenter(mPresenter: VideoEditorPresenter) {
        this.mPresenter = mPresenter
    }

    private fun initView() {
        // All four options share this view as listener, so onClick tells them apart by id.
        layoutFilter.setOnClickListener(this)
        layoutMusic.setOnClickListener(this)
        layoutPaint.setOnClickListener(this)
        layoutMagic.setOnClickListener(this)
    }

    private fun hideBottomView() {
        isBottomHide = true
        layoutFilter.visibility = View.GONE
        layoutMusic.visibility = View.GONE
        layoutPaint.visibility = View.GONE
        layoutMagic.visibility = View.GONE

    }

    private fun showBottomView() {
        isBottomHide = false
        layoutFilter.visibility = View.VISIBLE
        layoutMusic.visibility = View.VISIBLE
        layoutPaint.visibility = View.VISIBLE
        layoutMagic.visibility = View.VISIBLE
    }


    fun paintComplate() {
        showBottomView()
    }

    fun showComposeProgress(progress: Int) {
        if (layoutCompose.visibility != View.VISIBLE) {
            layoutCompose.visibility = View.VISIBLE
        }
        composeProgress.visibility = View.VISIBLE
        composeProgress.progress = progress
    }

    fun composeComplate() {
        // Only the container is hidden; composeProgress stays VISIBLE with its last value until
        // the next showComposeProgress sets a new one.
        layoutCompose.visibility = View.GONE
    }


    override fun onClick(v: View?) {

        if (isBottomHide) {
            showBottomView()
        }

        when (v?.id) {
            R.id.layoutFilter -> {
                isFastClick {
                    mPresenter?.filter()
                }
            }

            R.id.layoutMusic -> {
                isFastClick {
                    mPresenter?.loadMusicList()
                }
            }

            R.id.layoutPaint -> {
                isFastClick {
                    // Options are hidden before the presenter's paint call and stay hidden until
                    // paintComplate runs.
                    hideBottomView()
                    mPresenter?.paint()
                }
            }

            R.id.layoutMagic -> {
                isFastClick {
                    mPresenter?.magic()
                }
            }
        }
    }
}
