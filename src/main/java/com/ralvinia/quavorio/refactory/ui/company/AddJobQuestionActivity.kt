/*
 * Collects a job question from a text field and submits it through CompanyViewModel when the
 * complete button is tapped. Blank input is rejected with an error toast. Otherwise the LiveData
 * returned by addJobQuestion is observed, and its result is handed to doOnAction along with a
 * block that returns to the previous screen.
 */
package com.ralvinia.quavorio.refactory.ui.company

import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.data.JobQuestionData
import com.ralvinia.quavorio.refactory.ui.DpBaseActivity
import com.ralvinia.quavorio.refactory.viewmodels.CompanyViewModel
import com.xm.androidlv.net.resource.Resource

class AddJobQuestionActivity : DpBaseActivity<JobQuestionData>() {
    override fun bindLayout() {
        setContentView(R.layout.activity_add_job_question)
    }

    /**
     * The view model is built lazily from the factory supplied by InjectorUtil, so it is first
     * created inside the click handler.
     */
    private val companyViewModel: CompanyViewModel by viewModels {
        InjectorUtil.providerCompanyViewModelFactory()
    }

    override fun initializeUI() {
        super.initializeUI()
        findViewById<TextView>(R.id.tvComplete)._onClickWithoutFast {
            val content = findViewById<AppCompatEditText>(R.id.edit).text.toString()
            // isBlank rejects both empty and whitespace-only input, such as "   ", before any
            // request is made.
            if (content.isBlank()) {
                toastError("请填写问题")
                return@_onClickWithoutFast
            }

            // Each accepted tap starts a new request and attaches a new observer, which is tied to
            // this activity's lifecycle.
            companyViewModel.addJobQuestion(content).observe(this, Observer {
                this.doOnAction(it) {
                    onBackPressed()
                }
            })
        }
    }

    /**
     * This screen observes nothing here; results are handled per request in the click handler.
     */
    override fun observableUI(observer: Observer<Resource<JobQuestionData>>) {

    }

}
