/*
 * Loads the logged-in user's resume, shows its base info in an editing form, and sends the edited
 * record back through UserViewModel. The loaded ResumeBaseInfo is bound to the layout, and that
 * same instance is captured by the click handlers, so pickers write into it and the finish button
 * submits it. List pickers go through showDialog, address pickers through showAddressDialog, and
 * every picker reuses one lazily created XiaoMeiDialog. bindLayout must run before subscribeUI,
 * because mBinding is lateinit.
 */
package com.ralvinia.quavorio.refactory.ui.user

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.BR
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.databinding.ActivityEditUserInfoBinding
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
import com.ralvinia.quavorio.view.AddressView
import com.ralvinia.quavorio.view.Builder
import com.ralvinia.quavorio.view.TimeView
import com.xm.androidlv.net.resource.Resource

/**
 *Description:修改基本信息
 */
class EditUserBaseInfoActivity : DpBaseActivity<ResumeData>() {
    /**
     * Assigned only in bindLayout. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding:ActivityEditUserInfoBinding
    /**
     * Created on first access, then shared by the time, address and list pickers, so each picker
     * reconfigures the same dialog.
     */
    private val xiaomeiDialog by lazy { XiaoMeiDialog(this) }

    /**
     * The InjectorUtil factory supplies the ViewModel's dependencies. viewModels scopes the
     * instance to this activity.
     */
    private val userViewModel: UserViewModel by viewModels {
        InjectorUtil.providerUserViewModelFactory(this)
    }

    override fun bindLayout() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_user_info) as ActivityEditUserInfoBinding
    }

    override fun observableUI(observer: Observer<Resource<ResumeData>>) {
        // Fetches the resume for the current user's id. The observer is lifecycle-bound to this
        // activity, so it stops receiving updates once the activity is destroyed.
        userViewModel.getUserResume(RoleManager.instance.user.user_id).observe(this,observer)
    }

    /**
     * 处理数据
     */
    override fun subscribeUI(data: ResumeData) {
        super.subscribeUI(data)
        // Exposes resumeInfo to the layout as the variable data, so bound views read their initial
        // values from it.
        mBinding.setVariable(BR.data,data.resumeInfo)

        initResumeInfo(data.resumeInfo)
        initListener(data.resumeInfo)
    }

    private fun initResumeInfo(info: ResumeBaseInfo) {
        // The branches are checked in order. A blank min gives the prompt text. Max "0" with min
        // "0" gives the no-experience label. Max "0" with any other min gives the over-ten-years
        // label. Otherwise min is shown with the year suffix, e.g. min "3", max "5" shows "3年".
        findViewById<TextView>(R.id.tvExperience).text = when{
            info.work_experience_min.isBlank() -> "请选择"
            info.work_experience_max == "0" && info.work_experience_min == "0" -> "无经验"
            info.work_experience_max == "0" && info.work_experience_min != "0" -> "10年以上"
            else -> info.work_experience_min + "年"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initListener(info: ResumeBaseInfo) {
        mBinding.rlSex._onClickWithoutFast {
            val data = resources.getStringArray(R.array.sex).asList()
            // Opens with the stored gender pre-selected. The chosen value only updates the tvSex
            // label.
            showDialog("选择性别",data,info.gender){findViewById<TextView>(R.id.tvSex).text = it }

        }

        mBinding.rlBirthday._onClickWithoutFast {
            // The birthday picker offers years 1979 through 2019 and writes the picked date into
            // tvBirthday as year-month-day.
            xiaomeiDialog.createTimeView(1979,2019, TimeView.TimeViewListener { year, month, day ->
                mBinding.tvBirthday.text = "$year-$month-$day"
            }).showTimeView()
        }

        mBinding.rlBodyHeight._onClickWithoutFast {
            val data = resources.getStringArray(R.array.body_height).asList()
            showDialog("选择身高",data,info.height){ findViewById<TextView>(R.id.tvBodyHeight).text = "${it}cm" }
        }

        mBinding.rlBodyWeight._onClickWithoutFast {
            val data = resources.getStringArray(R.array.body_weight).asList()
            showDialog("选择体重",data,info.weight){  findViewById<TextView>(R.id.tvBodyWeight).text = "${it}kg" }
        }

        mBinding.rlKoseki._onClickWithoutFast {
            showAddressDialog {
                // For the listed municipalities and Macau only the province name is shown. For
                // example, choosing province 北京 shows just "北京", while other provinces show
                // province and city separated by a space.
                mBinding.tvKoseki.text = if (it.selectProvinceName == "北京" || it.selectProvinceName == "上海" || it.selectProvinceName == "天津" || it.selectProvinceName == "重庆" || it.selectProvinceName == "澳门"){
                    it.selectProvinceName
                }else{
                    "${it.selectProvinceName} ${it.selectCityName}"
                }
                // The stored string always holds both province and city, whatever the label shows,
                // and the ids are stored alongside it.
                info.house_hold = "${it.selectProvinceName} ${it.selectCityName}"
                info.province_id = it.selectProvinceId
                info.city_id = it.selectCityId
            }
        }

        mBinding.rlNowPlace._onClickWithoutFast {
            showAddressDialog {
                // Same display rule as the household address. The present-address fields are
                // filled separately at 110–112.
                mBinding.tvNowPlace.text = if (it.selectProvinceName == "北京" || it.selectProvinceName == "上海" || it.selectProvinceName == "天津" || it.selectProvinceName == "重庆" || it.selectProvinceName == "澳门"){
                    it.selectProvinceName
                }else{
                    "${it.selectProvinceName} ${it.selectCityName}"
                }
                info.present_address = "${it.selectProvinceName} ${it.selectCityName}"
                info.now_place_province_id = it.selectProvinceId
                info.now_place_city_id = it.selectCityId
            }
        }

        mBinding.rlExperience._onClickWithoutFast {
            val data = resources.getStringArray(R.array.resume_work_time).asList()
            // Uses a dialog height of 700 instead of the default 500 and pre-selects the stored
            // minimum.
            showDialog("工作经验",data,info.work_experience_min,700){
                mBinding.tvExperience.text = it
                // Every choice sets the type to "1", before max and min are derived from the
                // picked text.
                info.work_experience_type = "1"
                // The picker text is matched by substring. A choice containing "无" stores max and
                // min as "0", one containing "以上" stores max "10" and min "10", and any other
                // choice is stored as-is in both fields.
                if (it.contains("无")){
                    info.work_experience_max = "0"
                    info.work_experience_min = "0"
                }else if(it.contains("以上")){
                    info.work_experience_max = "10"
                    info.work_experience_min = "10"
                }else{
                    info.work_experience_max = it
                    info.work_experience_min = it
                }
            }
        }

        mBinding.rlEducationLevel._onClickWithoutFast {
            val data = resources.getStringArray(R.array.recruit_edu_level).asList()
            showDialog("最高学历",data,info.highest_degree,700
            ) {
                mBinding.tvEducationLevel.text = it
                info.highest_degree = it
            }
        }

        // Submits the captured info with every edit made so far. doOnAction picks one of three
        // handlers: an error toast, a loading indicator, or a success toast followed by leaving
        // the screen.
        mBinding.btnFinish._onClickWithoutFast{
            //提交服务器
            userViewModel.modifyMyBaseInfo(info).observe(this, Observer { resp ->
                doOnAction(resp,{
                    toastError(resp.message)
                },{
                    showLoading()
                },{
                    toastCorrect("修改成功")
                    onBackPressed()
                })
            })

        }

    }

    /**
     * Rebuilds the shared dialog as an address picker. The boolean argument is passed through
     * unchanged, and every selection is forwarded to onSelected.
     */
    fun showAddressDialog(onSelected:(AddressView.AddressSelectData)->Unit){
        xiaomeiDialog.createAddressView(false,AddressView.AddressListener{
            onSelected(it)
        }).showAddressView()
    }

    /**
     * Rebuilds the shared default dialog with the title, items and height, then pre-selects
     * currentSelect before showing it. dialogHeight defaults to 500.
     */
    fun showDialog(title:String, data:List<String>, currentSelect:String, dialogHeight:Int = 500, onSelected:(String)->Unit){
        xiaomeiDialog.default.reBuild(Builder().setTitle(title).setData(data).setHeight(dialogHeight)
            .setBuildListener(object : Builder.BuildListener {
                override fun onClick(item1: String, item2: String, item3: Int) {
                    // Only the second string argument reaches onSelected. item1 and item3 are
                    // ignored.
                    onSelected(item2)
                }
            })).setCurrentSelect(currentSelect).show()
    }
}
