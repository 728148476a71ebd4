/*
 * Loads remark templates, shows them as a single-choice list, and on button press saves the chosen
 * template's label plus the typed text as a remark on the resume whose id came in the intent.
 * request() fetches the templates. Only a successful fetch reaches initLabelData, which builds the
 * adapter and wires both the row clicks and the submit button. Selection lives in the adapter's
 * currentSelectPosition: row clicks write it and the submit handler reads it. A saved remark sets
 * RESULT_OK and closes the screen.
 */
package com.ralvinia.quavorio.kotlin.ui.activity.company

import android.app.Activity
import android.content.Context
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.BaseViewHolder
import com.ralvinia.quavorio.kotlin.base.KotlinBaseActivity
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.refactory.model.data.RemarkTemplateData
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.activity_remark.*

import org.jetbrains.anko.startActivity

class RemarkActivity : KotlinBaseActivity() {
    /**
     * Read lazily from the starting intent on first use. It is null when the "resume_id" extra is
     * absent; go() always sets that extra.
     */
    private val resumeId: String? by lazy {
        intent.getStringExtra("resume_id")
    }

    override fun request() {
        Api.getInstance().defaultApi.remarkTemlpate
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccess) {
                        initLabelData(it.list)
                    }
                }, {

                })
    }

    private fun initLabelData(list: List<RemarkTemplateData>) {
        // Each call adds one more divider decoration to the same RecyclerView.
        rv.addItemDecoration(DefaultItemDecoration(ContextCompat.getColor(this, R.color.line_color), 0, 1))

        val adapter = object : BaseAdapter<RemarkTemplateData>(this, R.layout.item_remark) {
            // Starts at 0, so the first template is checked before any click and the submit
            // handler always has an index to read.
            var currentSelectPosition: Int = 0

            override fun onBindData(holder: BaseViewHolder, data: RemarkTemplateData, position: Int) {
                holder.getView<TextView>(R.id.tv).text = data.label
                val cb = holder.getView<CheckBox>(R.id.cb)
                // Set on every bind, checked or not, so a recycled row never keeps the checked
                // state of the item it showed before.
                cb.isChecked = currentSelectPosition == position

            }

        }
        adapter.setData(list)
        adapter.setItemClickListener(object : BaseAdapter.ItemClickLintener<RemarkTemplateData> {
            override fun onItemClick(data: RemarkTemplateData, filtPosition: Int) {

                // Rebinding every row clears the old check and shows the new one in a single pass.
                adapter.currentSelectPosition = filtPosition
                adapter.notifyDataSetChanged()
            }

        })

        rv.adapter = adapter
        btnRemark._onClickWithoutFast {

            // The label and the typed text are joined with no separator; for example label "A" and
            // text "bc" give "Abc".
            val remark = list[adapter.currentSelectPosition].label + et.text.toString()

            Api.getInstance().defaultApi.setResumeRemark(resumeId, remark, "1")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it.isSuccess) {
                            toastCorrect("添加备注成功")
                            // Reporting the result before leaving lets the opening screen see that
                            // a remark was saved. On failure the screen stays open so the user can
                            // submit again.
                            setResult(Activity.RESULT_OK)
                            onBackPressed()
                        } else {
                            toastError("添加备注失败")
                        }
                    }, {
                        toastError("添加备注失败")
                    })
        }
    }

    override fun bindLayoutId(): Int = R.layout.activity_remark


    companion object {
        /**
         * Stores resumeId under "resume_id", the key that resumeId reads.
         */
        fun go(context: Context, resumeId: String) {
            context.startActivity<RemarkActivity>("resume_id" to resumeId)
        }
    }
}
