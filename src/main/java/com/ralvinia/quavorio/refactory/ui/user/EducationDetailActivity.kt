/*
 * Shows one education record passed in the launching intent and lets the user edit and submit it.
 * observableUI turns the "edu_data" extra into a Success or Error resource, and subscribeUI puts
 * the record into the binding. The pickers write their choices into text views. The submit click
 * sends the bound record through UserViewModel, and on success it returns RESULT_OK and closes.
 */
package com.ralvinia.quavorio.refactory.ui.user

import android.app.Activity
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.databinding.ActivityEducationDetailBinding
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.view.dialog.XiaoMeiDialog
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.data.EducationData
import com.ralvinia.quavorio.refactory.ui.DpBaseActivity
import com.ralvinia.quavorio.refactory.viewmodels.UserViewModel
import com.ralvinia.quavorio.view.Builder
import com.ralvinia.quavorio.view.TimeView
import com.xm.androidlv.net.resource.Resource

class EducationDetailActivity : DpBaseActivity<EducationData>() {
    lateinit var mBinding: ActivityEducationDetailBinding
    private val userViewModel by viewModels<UserViewModel> {
        InjectorUtil.providerUserViewModelFactory(this)
    }

    override fun bindLayout() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_education_detail)
    }

    override fun initializeUI() {
        super.initializeUI()
        mBinding.rlStartTime._onClickWithoutFast { showDatePicker(1) }
        mBinding.rlStopTime._onClickWithoutFast { showDatePicker(2) }
        mBinding.rlEducation._onClickWithoutFast { showEducationPicker() }
        mBinding.tvAchieve._onClickWithoutFast {
            // The `!!` throws if no record was bound, for example when the extra was missing. Each
            // click also adds a new observer on the returned LiveData.
            userViewModel.updateEducation(mBinding.data!!).observe(this, Observer {
                doOnAction(it) {
                    toastCorrect("更新成功")
                    // The result is set before onBackPressed so the caller receives RESULT_OK when
                    // this activity finishes.
                    setResult(Activity.RESULT_OK)
                    onBackPressed()
                }
            })
        }
    }

    override fun observableUI(observer: Observer<Resource<EducationData>>) {
        // The cast is to a nullable type, so a missing extra gives null and takes the Error branch
        // instead of throwing.
        val edu = intent.getSerializableExtra("edu_data") as EducationData?
        if (edu == null) {
            observer.onChanged(Resource.Error("加载失败"))
        } else {
            observer.onChanged(Resource.Success(edu))
        }
    }

    override fun subscribeUI(data: EducationData) {
        super.subscribeUI(data)
        mBinding.data = data
    }

    /**
     * 索引 1开始时间，2结束时间
     */
    private fun showDatePicker(index: Int) {
        // The picker offers years 1980 to 2020, and the day column is hidden.
        XiaoMeiDialog(this).createTimeView(1980, 2020, object : TimeView.TimeViewListener {
            override fun onTime(year: String, month: String, day: String) {
                // The "至今" choice is kept as it is. Any other choice is formatted; for example,
                // year "2015" and month "09" give "2015年09月".
                val time = if (year != "至今") {
                    "$year" + "年" + month + "月"
                } else {
                    year
                }
                // Any index other than 1 writes the stop time.
                if (index == 1) {
                    mBinding.tvStartTime.text = time
                } else {
                    mBinding.tvStopTime.text = time
                }
            }
        }).showTimeViewWithoutDay()
    }

    private fun showEducationPicker() {
        val list = resources.getStringArray(R.array.education).toList()
        val dialog = XiaoMeiDialog(this).default.reBuild(
            Builder()
                .setTitle("选择学历")
                .setData(list)
                .setBuildListener(object : Builder.BuildListener {
                    override fun onClick(source: String, subtitle: String, position: Int) {
                        // Only the subtitle is shown; source and position are ignored.
                        mBinding.tvEducation.text = subtitle
                    }
                })
        )
        // The current text is passed so the dialog preselects the matching entry.
        dialog.setCurrentSelect(mBinding.tvEducation.text.toString()).show()
    }
}
