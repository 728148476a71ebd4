/*
 * Shows a points and task center whose lower panel depends on the user's role. initView inflates
 * either the company or the user quest layout into layoutQuest and keeps it in mQuestView. The
 * presenter is attached at construction, fetches data from request(), and calls back onShowCenter.
 * That callback fills the points, the daily task list and the role panel's buttons. Signing in
 * goes from btnSign through mPresenter.sign(); onSign plays the sign-in animation, and endLoading
 * re-enables the button for request code 1.
 */
package com.ralvinia.quavorio.kotlin.ui.activity.company

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.BounceInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.activity.ChoosePositionActivity
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.QuestDayAdapter
import com.ralvinia.quavorio.kotlin.base.IBaseView
import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.data.QuestCenterData
import com.ralvinia.quavorio.kotlin.extentions.dp2px
import com.ralvinia.quavorio.kotlin.extentions.inCompanyRole
import com.ralvinia.quavorio.kotlin.extentions.inUserRole
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.extentions.yes
import com.ralvinia.quavorio.kotlin.extentions.no
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.ofFloat
import com.ralvinia.quavorio.kotlin.manager.AnimationManager
import com.ralvinia.quavorio.kotlin.mvp.contract.QuestCenterContract
import com.ralvinia.quavorio.kotlin.mvp.presenter.QuestCenterPresenter
import com.ralvinia.quavorio.kotlin.ui.activity.VideoRecordActivity
import com.ralvinia.quavorio.refactory.ui.company.CompanyAuthActivity
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration
import com.peldavik.base.ui.view.BaseButton
import kotlinx.android.synthetic.main.activity_quest_center.*
import org.jetbrains.anko.startActivity

class QuestCenterActivity : KotlinBaseActivity(), QuestCenterContract.View {

    /**
     * Assigned in initView inside a role block and read only inside the same role block in
     * onShowCenter, so initView must run before the first onShowCenter.
     */
    private lateinit var mQuestView:View
    private val mPresenter by lazy { QuestCenterPresenter() }

    /**
     * Attaching in the initializer means the presenter already holds this view before any
     * lifecycle callback, including request().
     */
    init {
        mPresenter.attachView(this)
    }

    override fun initView() {
        super.initView()
        rvDay.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(bindContext())
            // Draws a 1dp light grey divider between day rows.
            addItemDecoration(DefaultItemDecoration(Color.parseColor("#f2f2f2"), 0, dp2px(1)))
            adapter = QuestDayAdapter(bindContext())
        }

        inCompanyRole {
            // Clearing first means the container holds only the one panel inflated here.
            layoutQuest.removeAllViews()
            mQuestView =
                    layoutInflater.inflate(R.layout.layout_company_quest, null, false)
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            layoutQuest.addView(mQuestView, -1, -2)
        }
        inUserRole {
            layoutQuest.removeAllViews()
            mQuestView =
                    layoutInflater.inflate(R.layout.layout_user_quest, null, false)
            layoutQuest.addView(mQuestView, -1, -2)
        }

    }

    private fun initCompanyQuestView(view: View, centerData: QuestCenterData) {
        with(view) {
            val btnVideo = findViewById<BaseButton>(R.id.btnVideo)
            val btnAuth = findViewById<BaseButton>(R.id.btnAuth)
            val btnPublish = findViewById<BaseButton>(R.id.btnPublish)

            btnVideo._onClickWithoutFast {
                startActivity<VideoRecordActivity>()
            }
            btnAuth._onClickWithoutFast {
                startActivity<CompanyAuthActivity>()
            }
            btnPublish._onClickWithoutFast {
                startActivity<ChoosePositionActivity>()
            }

            // Each flag counts as done for any value other than the string "0", including null,
            // because the test is a plain inequality.
            showButtonStatus(btnVideo, centerData.is_has_video != "0", "展示企业", "已展示")
            showButtonStatus(btnAuth, centerData.is_authentication != "0", "认证", "已认证")
            showButtonStatus(btnPublish, centerData.is_has_job != "0", "立即发布", "已发布")
        }
    }

    /**
     * The user panel has two buttons, and both open the video recording screen.
     */
    private fun initUserQuestView(view: View, centerData: QuestCenterData) {
        with(view) {
            val btnVideo = findViewById<BaseButton>(R.id.btnVideo)
            val btnResume = findViewById<BaseButton>(R.id.btnResume)

            btnVideo._onClickWithoutFast {
                startActivity<VideoRecordActivity>()
            }
            btnResume._onClickWithoutFast {
                startActivity<VideoRecordActivity>()
            }

            showButtonStatus(btnVideo, centerData.is_has_video != "0", "拍摄", "已完成")
            showButtonStatus(btnResume, centerData.is_authentication != "0", "前往", "已完成")
        }
    }

    override fun initListener() {
        super.initListener()
        banner._onClickWithoutFast {
            startActivity<ExChangeCenterActivity>()
        }
        tvAccountDetail._onClickWithoutFast {
            startActivity<PointsDetailListActivity>()
        }
        btnSign._onClickWithoutFast {
            btnSign.isEnabled = false//防止多次点击
            mPresenter.sign()
        }
    }

    override fun request() {
        mPresenter.start()
    }

    override fun requestOnResume() = true

    override fun bindContext(): Context = this

    override fun bindLayoutId() = R.layout.activity_quest_center

    override fun onShowCenter(centerData: QuestCenterData?) {
        // With null data the screen is left as it was.
        centerData ?: return
        // "0" means not yet signed in today, so the sign button keeps its normal state.
        val isSign = centerData.is_check_in != "0"
        isSign.yes {
            onSign()
        }

        tvUserPoints.text = centerData.user_points
        (rvDay.adapter as BaseAdapter<QuestCenterData.TaskDay>).setData(centerData.task_day_list)

        inCompanyRole {
            initCompanyQuestView(mQuestView, centerData)
        }
        inUserRole {
            initUserQuestView(mQuestView, centerData)
        }
    }

    override fun startLoading() {
    }

    /**
     * Failures of any request are toasted with the message. Request code 1 also resets the sign
     * button to progress 0 and enables it again, whatever the status.
     */
    override fun endLoading(viewStatus: IBaseView.ViewStatus, viewMsg: String, requestCode: Int) {
        if (viewStatus == IBaseView.ViewStatus.Failed) {
            toastError(viewMsg)
        }
        (requestCode == 1).yes {
            btnSign.progress = 0
            btnSign.isEnabled = true
        }
    }

    /**
     * Both branches set every property, so buttons reused on a later refresh never keep a stale
     * state. A done button is greyed and disabled, and a pending one uses the main colours and is
     * clickable.
     */
    private fun showButtonStatus(btn: BaseButton, isDone: Boolean, doingStr: String, doneStr: String) {
        isDone.yes {
            btn.setBgColor(Color.parseColor("#F8F8F8"))
            btn.setTextColor(Color.parseColor("#ACACAC"))
            btn.setText(doneStr)
            btn.isEnabled = false
        }.no {
            btn.setBgColor(ContextCompat.getColor(this@QuestCenterActivity, R.color.main_color))
            btn.setTextColor(ContextCompat.getColor(this@QuestCenterActivity, R.color.main_font))
            btn.setText(doingStr)
            btn.isEnabled = true
        }
    }

    /**
     * The animation runs for 500 ms from 15dp above ivSign's current y back down to it, with a
     * bounce. For example, at y = 200 it starts at 200 - dp2px(15) and settles at 200.
     */
    override fun onSign() {
        // The current y is read before animating, so it serves as the resting point the icon lands
        // on.
        val dropValueY = ivSign.y
        btnSign.isIndeterminateProgressMode = false
        btnSign.isEnabled = false
        btnSign.setTextColor(Color.parseColor("#ACACAC"))
        ofFloat(ivSign, AnimationManager.AnimBuilder()
                .buildDuration(500)
                .buildInterceptor(BounceInterpolator()),
                floatArrayOf(dropValueY - dp2px(15), dropValueY)) { view, f ->
            view.y = f
        }
        btnSign.progress = 100
    }


    /**
     * Detaching stops the presenter from calling back into a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }
}
