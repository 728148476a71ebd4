/*
 * Shows and edits the signed-in user's job intention, meaning expected city, position, salary and
 * welfare, then saves it. Through the base activity, the resume loaded by observableUI reaches
 * subscribeUI, which binds its ResumeBaseInfo and wires every click handler. City, position and
 * salary pickers all write into that one shared mResumeInfo object, which the confirm button
 * submits as a whole. City choices arrive over EventBus, and position choices come back through
 * onActivityResult.
 */
package com.ralvinia.quavorio.refactory.ui.user

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.bean.PositionListItem
import com.ralvinia.quavorio.databinding.ActivityPersonalIntentionBinding
import com.ralvinia.quavorio.dy.IntentCityActivity
import com.ralvinia.quavorio.event.CityInfoListEvent
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.kotlin.view.dialog.XiaoMeiDialog
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo
import com.ralvinia.quavorio.refactory.model.data.ResumeData
import com.ralvinia.quavorio.refactory.ui.DpBaseActivity
import com.ralvinia.quavorio.refactory.viewmodels.UserViewModel
import com.ralvinia.quavorio.activity.register.PositionActivity
import com.ralvinia.quavorio.view.Builder
import com.xm.androidlv.net.resource.Resource
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class MyJobIntentionActivity : DpBaseActivity<ResumeData>(){
    /**
     * Assigned in bindLayout, so bindLayout has to run before subscribeUI or any event handler
     * touches the views.
     */
    lateinit var mBinding: ActivityPersonalIntentionBinding
    /**
     * Holds the same instance that the picker handlers mutate and the confirm button submits, so
     * every edit is carried in the save request.
     */
    private var mResumeInfo: ResumeBaseInfo? = null

    @Suppress("UNCHECKED_CAST")
    internal val userViewModel: UserViewModel by viewModels {
        InjectorUtil.providerUserViewModelFactory(this)
    }

    init {
        // Registering in the constructor subscribes the activity before any view exists, and
        // onDestroy undoes this.
        EventBus.getDefault().register(this)
    }

    internal val xiaoMeiDialog by lazy {
        XiaoMeiDialog(this)
    }

    override fun bindLayout() {
        mBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_personal_intention)
    }

    override fun observableUI(observer: Observer<Resource<ResumeData>>) {
        // Requests the resume for the current user's id, and each emitted Resource goes to the
        // observer supplied by the base class.
        userViewModel.getUserResume(RoleManager.instance.user.user_id).observe(this, observer)
    }

    override fun subscribeUI(data : ResumeData) {
        super.subscribeUI(data)
        mResumeInfo = data.resumeInfo
        mBinding.data = mResumeInfo
        // Click handlers are wired only when the resume has info, and each one closes over this
        // same object.
        mResumeInfo?.let { info ->
            showWages()

            mBinding.btnConfirm._onClickWithoutFast {
                userViewModel.modifyJobIntention(info).observe(this,Observer {
                    // Of the three lambdas, the first toasts the error message, the second shows
                    // loading, and the third confirms, sets result 103, posts an empty-string
                    // event and closes the screen.
                    doOnAction(
                            it,
                            {
                                toastError(it.message)
                            },
                            {
                                showLoading()
                            },
                            {
                                toastCorrect("更新成功")
                                setResult(103)
                                EventBus.getDefault().post("")
                                onBackPressed()
                            }

                    )
                })
            }

            mBinding.rlJobCity._onClickWithoutFast {
                startActivity<IntentCityActivity>()
            }

            mBinding.rlPositionDesired._onClickWithoutFast {
                // Request code 23 is the one onActivityResult matches, and the current index ids
                // are passed so the picker can start from them.
                startActivityForResult<PositionActivity>(23,"index_id" to info.expected_job_position_index_id,"yellow_bar" to true)
            }

            mBinding.rlSalaryExpectation._onClickWithoutFast {
                xiaoMeiDialog.createWagesView(object : XiaoMeiDialog.DialogListener{
                    override fun onSelect(op1: String, op2: String, op3: String) {
                        // The third option from the dialog is ignored, and only min and max are
                        // stored.
                        info.expected_treatment_min = op1
                        info.expected_treatment_max = op2
                        showWages()
                    }
                }).show()
            }

            mBinding.rlOtherExpectation._onClickWithoutFast {
                xiaoMeiDialog.default.reBuild(
                        Builder()
                                .setTitle("福利待遇")
                                .setHeight(700)
                                .setData(resources.getStringArray(R.array.welfare).asList())
                                .setBuildListener { code, tag, _ ->
                                    mBinding.tvOtherExpectation.text = tag
                                }
                )
                        .setCurrentSelect(info.expected_job_welfare_tags)
                        .show()
            }
        }
    }

    internal fun showWages(){
        // If min is "3000" and max is "5000", the text becomes "3000~5000" followed by the suffix,
        // and a blank max shows the placeholder instead. The !! means this runs only after
        // mResumeInfo is set.
        mBinding.tvSalaryExpectation.text = if(mResumeInfo!!.expected_treatment_max.isNullOrBlank()) "选择工资" else {"${mResumeInfo!!.expected_treatment_min}~${mResumeInfo!!.expected_treatment_max}元/月"}
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode,resultCode,data)

        if(requestCode == 23 && resultCode == Activity.RESULT_OK && data != null){
            // The unchecked cast expects the picker to return a serializable ArrayList of
            // PositionListItem under "position".
            val list = data.getSerializableExtra("position") as ArrayList<PositionListItem>

            val titleBuilder = StringBuilder()
            val positionIdBuilder = StringBuilder()
            val indexIdBuilder = StringBuilder()

            list.forEachIndexed { index, position ->
                titleBuilder.append(position.title)
                positionIdBuilder.append(position.position_id)
                indexIdBuilder.append(position.index_id)

                // Separators go between items only. Items titled A and B with ids 1 and 2 give
                // "A/B" and "1,2", and an empty list gives empty strings.
                if(index != list.size-1){
                    titleBuilder.append("/")
                    positionIdBuilder.append(",")
                    indexIdBuilder.append(",")
                }
            }

            // Safe calls drop the ids if no resume has loaded yet, while the title label is still
            // updated.
            mResumeInfo?.expected_job_position_id = positionIdBuilder.toString()
            mResumeInfo?.expected_job_position_index_id = indexIdBuilder.toString()

            mBinding.tvHopePosition.text = titleBuilder.toString()
        }
    }

    @Subscribe
    fun onEventMainThread(event : CityInfoListEvent){
        mBinding.tvCity.text = "${event.cityName} ${event.areaName}"
        // The label changes even when mResumeInfo is null, but the city and district fields are
        // stored only once a resume is loaded.
        mResumeInfo?.city = event.cityName
        mResumeInfo?.city_id = event.cityId
        mResumeInfo?.district = event.areaName
        mResumeInfo?.district_id = event.areaId
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
