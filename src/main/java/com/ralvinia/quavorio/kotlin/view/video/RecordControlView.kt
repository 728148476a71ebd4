/*
 * Provides a camera recording control panel: it inflates a prepared layout and forwards its button
 * taps to a VideoRecordPresenter that must be assigned to mPresenter, otherwise taps only change
 * this view's own state. isRecording is the shared flag that decides whether the main button
 * records or pauses; record and pauseRecord are the only places that change it. A countdown button
 * runs an Rx interval that ends by starting recording. The show methods swap the panel between its
 * first-entry, recording and paused looks, while showImport gates both the import and template
 * entries.
 */
package com.ralvinia.quavorio.kotlin.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions._setOnClickListenerHandleFastClick
import com.ralvinia.quavorio.kotlin.extentions.isFastClick
import com.ralvinia.quavorio.kotlin.mvp.presenter.VideoRecordPresenter
import com.ralvinia.quavorio.refactory.ui.ChooseVideoTemplateActivity
import com.peldavik.base.util.DimenUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.layout_record_prepare.view.*
import org.jetbrains.anko.startActivity

/**
 * 描述:拍摄控制view
 */
class RecordControlView :RelativeLayout {


    var mPresenter: VideoRecordPresenter? = null
    /**
     * Decides whether visiableImport shows the import and template entries; change it through
     * setShowImport so the views update at once.
     */
    private var showImport=true


    /**
     * 是否正在录制
     */
    var isRecording = false
        private set

    /**
     * Every constructor inflates the same layout before initControl, because initControl reaches
     * the inflated child views.
     */
    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.layout_record_prepare, this)
        initControl()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        inflate(getContext(), R.layout.layout_record_prepare, this)
        initControl()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int)
            : super(context, attributeSet, defStyleAttr) {
        inflate(getContext(), R.layout.layout_record_prepare, this)
        initControl()
    }


    /**
     * Codes passed with the tapped view to cameraControl so the presenter can tell which control
     * was pressed.
     */
    companion object {
        const val RECORD_CONTROL_SWITCH_CAMERA = 1
        const val RECORD_CONTROL_FACE_BEAUTY = 2
        const val RECORD_CONTROL_COUNT_TIME = 3
        const val RECORD_CONTROL_LIGHT = 4
    }



    /**
     * Countdown subscription; it is assigned only in startCount, so onDetachedFromWindow checks
     * isInitialized before touching it.
     */
    lateinit var   subscribe: Disposable
    /**
     * Starting number of the countdown; the first text shown is count+1.
     */
    var count=2

    private fun initControl() {
        //录制控制录制/暂停
        tv_record_btn.setOnClickListener {
            // Toggles on the current flag, so each tap alternates between record and pause.
            if (!isRecording){
                record()
            }else{
                pauseRecord()
            }
        }

        //删除视频片段
        ll_delete.setOnClickListener {
            mPresenter?.deleteClip()
        }
        //录制完成
        ll_next.setOnClickListener {
            mPresenter?.recordFinish()
        }
        btn_template._onClickWithoutFast {
            context.startActivity<ChooseVideoTemplateActivity>()
        }
        viewSwitchCamera.setOnClickListener {
            mPresenter?.cameraControl( it,RECORD_CONTROL_SWITCH_CAMERA)
        }
        viewSwitchBeauty.setOnClickListener {
            mPresenter?.cameraControl( it,RECORD_CONTROL_FACE_BEAUTY)
        }
        viewSwitchLight.setOnClickListener {
            mPresenter?.cameraControl( it,RECORD_CONTROL_LIGHT)
        }
        viewImport.setOnClickListener {
            isFastClick { mPresenter?.importLocal() }
        }
        viewCountTime.setOnClickListener {
            startCount(it)
        }
        iconClose._setOnClickListenerHandleFastClick {
            mPresenter?.close()
        }
    }

    private fun startCount(it:View) {
        // Blocks another tap from starting a second interval; countFinish or onDetachedFromWindow
        // makes it clickable again.
        it.isClickable=false
        textCount.visibility= View.VISIBLE
        textCount.text=(count+1).toString()
        // With count=2, the text shows 3, then ticks 0, 1 and 2 show 2, 1 and 0, and tick 3 gives
        // -1, which finishes the countdown about four seconds after the tap.
        subscribe = Observable.interval(1, TimeUnit.SECONDS)   //每隔1秒倒计时一次
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aLong ->
                    val i = (count - aLong)
                    if (i<0){
                        countFinish(it)
                    }else{
                        textCount.text=i.toString()
                    }
                }
    }

    private fun countFinish(it: View) {
        // Disposing stops further ticks, so countFinish runs once per countdown.
        subscribe.dispose()
        it.isClickable=true
        textCount.visibility= View.GONE
        // Starts recording only if it is not already running.
        if (!isRecording) {
            record()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Acts only while a countdown is still running, undoing the disabled button and visible
        // number left by startCount.
        if (::subscribe.isInitialized && !subscribe.isDisposed) {
            subscribe.dispose()
            viewCountTime.isClickable = true
            textCount.visibility = View.GONE
        }
    }

    private fun pauseRecord() {
        // The flag is cleared before the presenter call, so the next tap records again.
        isRecording = false
        mPresenter?.pause()
    }

    private fun record() {
        isRecording= true
        showRecordView()
        mPresenter?.record()
    }


    /**
     * 切换录制按钮样式
     *
     * @param isEnable 是否显示下一步
     */
     fun RecordClipComplate(isEnable: Boolean) {
        // Switches the panel to its paused look after a clip; isEnable decides whether the next
        // entry is shown.
        showPauseView(isEnable)
    }

    /**
     * 显示首次进入界面
     *
     */
    fun showOriginView() {
        visiableImport()
        ll_delete.visibility= View.GONE
        ll_next.visibility= View.GONE
    }

    /**
     * 显示点击录制界面样式
     */
    private fun showRecordView() {
        viewImport.visibility = View.GONE
        ll_delete.visibility = View.GONE
        ll_next.visibility = View.GONE
        tips.visibility = View.GONE
        rlUploadTip.visibility=View.GONE
        rl_template.visibility=View.GONE
        // Stops the Lottie animation before a static pause icon replaces it.
        if (tv_record_btn.isAnimating){
            tv_record_btn.pauseAnimation()
        }
        // A 30dp inset on every side keeps the static icon smaller than the button area.
        val dp2px = DimenUtils.dp2px(30)
        tv_record_btn.setPadding(dp2px,dp2px,dp2px,dp2px)
        tv_record_btn.setImageResource(R.mipmap.icon_record_pause)
    }

    /**
     * 显示暂停录制样式
     *
     * @param isShowNext
     */
    private fun showPauseView(isShowNext: Boolean) {
        viewImport.visibility=View.GONE

        ll_delete.visibility = View.VISIBLE
        ll_next.visibility = if (isShowNext) View.VISIBLE else View.GONE
        rl_template.visibility=View.GONE
        // Clearing the image and the padding lets the record animation fill the whole button.
        tv_record_btn.setImageResource(0)
        tv_record_btn.setPadding(0,0,0,0)
        tv_record_btn.setAnimation("lottie/anim_record.json")
        tv_record_btn.resumeAnimation()

    }

    /**
     * 设置是否显示导入功能
     */
     fun setShowImport(show:Boolean){
         showImport=show
        // Reapplies visibility at once, so a changed flag shows without waiting for another screen
        // change.
        visiableImport()
    }

    /**
     * 显示视频导入按钮
     */
     fun visiableImport() {
        if (showImport){
            viewImport.visibility = View.VISIBLE
        }else {
            viewImport.visibility = View.GONE
            // The upload tip is hidden only when import is turned off.
            rlUploadTip.visibility=GONE
        }


        // The template entry follows the same flag as import.
        showTemplate(showImport)
    }


     fun showTemplate(isShow:Boolean){
        if (isShow){
            rl_template.visibility= View.VISIBLE

        }else{
            rl_template.visibility=View.GONE
        }
    }

}
