/*
 * Lets the user pick one label from a list loaded through CompanyViewModel and send it, with a
 * typed description, as a remark on one resume. The resume id comes in as an intent extra, which
 * go sets. The base activity starts loading through observableUI and passes the loaded list to
 * subscribeUI. subscribeUI fills the adapter built in initializeUI and wires the submit button.
 * selectPosition ties the highlighted row to the label that gets sent.
 */
package com.ralvinia.quavorio.refactory.ui.company

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.BaseViewHolder
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.data.ResumeReportLabel
import com.ralvinia.quavorio.refactory.ui.DpBaseActivity
import com.ralvinia.quavorio.refactory.viewmodels.CompanyViewModel
import com.xm.androidlv.net.resource.Resource
import com.peldavik.base.ui.view.BaseButton
import com.peldavik.base.ui.view.font.FontTextView
import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity

class ReportResumeActivity : DpBaseActivity<List<ResumeReportLabel>>() {
    /**
     * Index of the highlighted label. It starts at 0, so the first item is chosen by default, and
     * on submit it indexes the same list passed to subscribeUI.
     */
    var selectPosition = 0
    private val resumeId by lazy {
        // This is null if the activity was started without the extra, that is, not through go.
        intent.getStringExtra("resume_id")
    }

    override fun bindLayout() {
        setContentView(R.layout.activity_report_resume)
    }

    override fun initializeUI() {
        super.initializeUI()
        val recyclerView = find<RecyclerView>(R.id.list)
        val adapter = object : BaseAdapter<ResumeReportLabel>(
            this,
            R.layout.item_video_report
        ) {
            override fun onBindData(
                holder: BaseViewHolder,
                data: ResumeReportLabel,
                position: Int
            ) {
                holder.getView<FontTextView>(R.id.title).text = data.label
                // Both branches set the icon because row views are recycled, so a reused view must
                // not keep a stale selected icon.
                if (position == selectPosition) {
                    holder.getView<ImageView>(R.id.img).setImageResource(R.drawable.report_select)
                } else {
                    holder.getView<ImageView>(R.id.img).setImageResource(R.drawable.report_unselect)
                }
            }
        }
        adapter.setItemClickListener(object :
            BaseAdapter.ItemClickLintener<ResumeReportLabel> {
            override fun onItemClick(data: ResumeReportLabel, position: Int) {
                selectPosition = position
                // Every row is redrawn so that the previously selected row switches back to the
                // unselected icon.
                adapter.notifyDataSetChanged()
            }
        })
        recyclerView.adapter = adapter
    }

    override fun observableUI(observer: Observer<Resource<List<ResumeReportLabel>>>) {
        companyViewModel.getResumeRemarkTemplate().observe(this, observer)
    }

    override fun subscribeUI(data: List<ResumeReportLabel>) {
        super.subscribeUI(data)
        val recyclerView = find<RecyclerView>(R.id.list)
        (recyclerView.adapter as BaseAdapter<ResumeReportLabel>).apply {
            // The cast assumes that the delivered list is mutable at runtime.
            setData(data as MutableList<ResumeReportLabel>)
        }
        // The handler reads the data list captured by this subscribeUI call.
        find<BaseButton>(R.id.report)._onClickWithoutFast {
            val content = find<EditText>(R.id.et_content).text.toString()
            // Empty or whitespace-only text shows an error toast and sends nothing.
            if (content.trim().isBlank()) {
                toastError("请详细描述问题!")
                return@_onClickWithoutFast
            }
            // Remark is sent as "<selected label>:<description>"
            val text = data[selectPosition].label + ":" + find<EditText>(R.id.et_content).text
            // Only the success action is handled: it shows a toast and closes the screen.
            companyViewModel.setResumeRemark(resumeId, text).observe(this, Observer {
                it.doOnAction {
                    toastCorrect("举报成功")
                    onBackPressed()
                }
            })

        }
    }

    private val companyViewModel by viewModels<CompanyViewModel> {
        InjectorUtil.providerCompanyViewModelFactory()
    }

    companion object {
        fun go(context: Context, resumeId: String) {
            context.startActivity<ReportResumeActivity>(
                "resume_id" to resumeId
            )
        }
    }
}
