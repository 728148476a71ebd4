/*
 * Builds the selection pickers used by a form: a two-column wages picker, a time view, an address
 * view and single-list dialogs. The single-list dialogs all share one lazily created
 * DefaultDialog, which is rebuilt on each show call. Chosen indices are saved in selected, keyed
 * by STYLE, so a picker reopened on the same instance starts at the last choice. Results go back
 * through DialogListener.onSelect as three strings.
 */
package com.ralvinia.quavorio.kotlin.view.dialog

import android.content.Context
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.view.AddressView
import com.ralvinia.quavorio.view.Builder
import com.ralvinia.quavorio.view.DefaultDialog
import com.ralvinia.quavorio.view.TimeView
import com.peldavik.base.ui.view.pickerview.OptionsPickerView

class XiaoMeiDialog(val context: Context) {

    enum class STYLE {
        WAGES, SEX, RECRUIT_AGE, WORK_TIME, REST_TIME, ADDRESS
    }

    interface DialogListener {
        fun onSelect(op1: String, op2: String, op3: String)
    }

    /**
     * Wages stores two positions (left column, right column); each list dialog stores one id. The
     * map is empty until the first confirm, and it lasts as long as this object.
     */
    private val selected = HashMap<STYLE, IntArray>()
    private var addressView: AddressView? = null
    private var timeDialog: TimeView? = null
    private var wagesDialog: OptionsPickerView<Any>? = null
    /**
     * One dialog instance serves showSexDialog and the other list dialogs; only its Builder is
     * replaced on each call.
     */
    private val defaultDialog: DefaultDialog by lazy { DefaultDialog(context, Builder()) }

    val default: DefaultDialog
        get() = defaultDialog

    fun createWagesView(listener: DialogListener?): OptionsPickerView<Any> {
        val leftList = context.resources.getStringArray(R.array.wages_left).asList()
        val rightLists = ArrayList<List<String>>()
        // Every left entry gets the same right-hand list, so the right column's options do not
        // depend on the left choice.
        for (i in leftList.indices) {
            val r = context.resources.getStringArray(R.array.wages_right).asList()
            rightLists.add(r)
        }

        val build = OptionsPickerView.Builder(context, OptionsPickerView.OnOptionsSelectListener { op1, op2, _, _ ->
            var left = leftList[op1]
            var right = rightLists[op1][op2]
            // Strips "k" and parses the rest; any entry that is not an integer after stripping
            // throws NumberFormatException here.
            val leftInt = left.replace("k", "").toInt()
            val rightInt = right.replace("k", "").toInt()
            // Orders the range so the smaller value comes first: picking "8k" and "5k" reports
            // onSelect("5k", "8k", ""). The raw op1 and op2 are still the ones saved below.
            if (leftInt > rightInt) {
                val template = left
                left = right
                right = template
            }
            listener?.onSelect(left, right, "")
            selected[STYLE.WAGES] = intArrayOf(op1, op2)
        })
                .setCancelText(context.getString(R.string.icon_close))
                .setTitleText("期望薪资")
                .setSubmitText(context.getString(R.string.icon_my_save_right))
                .setSubmitColor(context.resources.getColor(R.color.main_color))
                .setContentTextSize(15)
                .setCyclic(true, true, true)
                .build<Any>()
        // Unchecked cast of a List<String> to List<Any> so it matches the picker's type parameter.
        build.setPicker(leftList as List<Any>, rightLists)
        // Restores the previous wages choice; on the first call there is none, and the picker
        // keeps its default position.
        selected[STYLE.WAGES]?.let {
            build.setSelectOptions(it[0], it[1])
        }
        // Each call builds a new picker and replaces the cached one.
        wagesDialog = build
        return wagesDialog!!
    }

    fun createTimeView(startTime: Int, endTime: Int, listener: TimeView.TimeViewListener?): TimeView {
        // A new TimeView is created on every call; startTime and endTime go straight to its
        // constructor.
        val myDialog = TimeView(context, startTime, endTime)
        listener?.let {
            myDialog.setListener(it)
        }
        timeDialog = myDialog
        return timeDialog!!
    }

    /**
     * With newView true, the view is always replaced. With false, it is created only on the first
     * call and reused after that. A non-null listener is set in every case; a null listener leaves
     * a reused view's old listener in place.
     */
    fun createAddressView(newView: Boolean = false, addressListener: AddressView.AddressListener?): AddressView {
        if (newView) {
            addressView = AddressView(context)
            addressListener?.let {
                addressView?.setListener(addressListener)
            }
        } else {
            if (addressView == null) {
                addressView = AddressView(context)
                addressListener?.let {
                    addressView?.setListener(addressListener)
                }
            } else {
                addressListener?.let {
                    addressView?.setListener(addressListener)
                }
            }
        }
        return addressView!!
    }

    fun showSexDialog(listener: DialogListener?) {
        val dataList = mutableListOf<String>()
        // This fixed entry is placed ahead of the resource array, so the list has one more item
        // than R.array.sex.
        dataList.add("-1|不限")
        dataList.addAll(context.resources.getStringArray(R.array.sex).asList())
        // setCurrentSelect gets the id saved from the last click, or 0 before any click, so the
        // dialog reopens on the previous choice.
        defaultDialog.reBuild(Builder()
                .setData(dataList)
                .setTitle("选择性别")
                .setBuildListener(object : Builder.BuildListener {
                    override fun onClick(params: String, parseData: String, id: Int) {
                        // Saved before the listener is called, so the choice is remembered even
                        // when listener is null.
                        selected[STYLE.SEX] = intArrayOf(id)
                        listener?.onSelect(params, parseData, id.toString())
                    }
                })).setCurrentSelect(selected[STYLE.SEX]?.let { it[0] }?.toInt() ?: 0).show()
    }

    fun showRecruitAgeDialog(listener: DialogListener?) {
        // Same pattern as showSexDialog, using the recruit_age array with no extra entry
        // prepended.
        defaultDialog.reBuild(Builder()
                .setData(context.resources.getStringArray(R.array.recruit_age).asList())
                .setTitle("选择年龄")
                .setBuildListener(object : Builder.BuildListener {
                    override fun onClick(params: String, parseData: String, id: Int) {
                        selected[STYLE.RECRUIT_AGE] = intArrayOf(id)
                        listener?.onSelect(params, parseData, id.toString())
                    }
                }))
                .setCurrentSelect(selected[STYLE.RECRUIT_AGE]?.let { it[0] }?.toInt() ?: 0).show()
    }

    fun showWorkTimeDialog(listener: DialogListener?) {
        // Same pattern, using the work_time array; the saved id is kept under WORK_TIME.
        defaultDialog.reBuild(Builder()
                .setData(context.resources.getStringArray(R.array.work_time).asList())
                .setTitle("工作经验")
                .setBuildListener(object : Builder.BuildListener {
                    override fun onClick(params: String, parseData: String, id: Int) {
                        selected[STYLE.WORK_TIME] = intArrayOf(id)
                        listener?.onSelect(params, parseData, id.toString())
                    }
                }))
                .setCurrentSelect(selected[STYLE.WORK_TIME]?.let { it[0] }?.toInt() ?: 0).show()
    }

    fun showRestTimeDialog(listener: DialogListener?) {
        // Same pattern, using the rest_time array; the saved id is kept under REST_TIME.
        defaultDialog.reBuild(Builder()
                .setData(context.resources.getStringArray(R.array.rest_time).asList())
                .setTitle("休息方式")
                .setBuildListener(object : Builder.BuildListener {
                    override fun onClick(params: String, parseData: String, id: Int) {
                        selected[STYLE.REST_TIME] = intArrayOf(id)
                        listener?.onSelect(params, parseData, id.toString())
                    }
                }))
                .setCurrentSelect(selected[STYLE.REST_TIME]?.let { it[0] }?.toInt() ?: 0).show()
    }

}
