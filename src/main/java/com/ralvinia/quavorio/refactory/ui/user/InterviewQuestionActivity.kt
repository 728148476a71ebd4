package com.ralvinia.quavorio.refactory.ui.user

import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.kotlin.extentions.toastCorrect
import com.ralvinia.quavorio.kotlin.extentions.toastWarning
import com.ralvinia.quavorio.refactory.InjectorUtil
import com.ralvinia.quavorio.refactory.model.data.JobQuestionData
import com.ralvinia.quavorio.refactory.ui.DpBaseActivity
import com.ralvinia.quavorio.refactory.viewmodels.JobViewModel
import com.xm.androidlv.net.resource.Resource
import org.jetbrains.anko.startActivity

/**
 * The interview questions a company set for a job: the job seeker writes an answer to each one
 * not yet answered and sends them; each answer goes to the company with the question's id.
 */
class InterviewQuestionActivity : DpBaseActivity<Any>() {

    private val viewModel: JobViewModel by viewModels { InjectorUtil.providerJobViewModelFactory() }
    private val jobId by lazy { intent.getStringExtra("job_id") ?: "" }
    @Suppress("UNCHECKED_CAST")
    private val questions by lazy { intent.getSerializableExtra("questions") as? ArrayList<JobQuestionData> ?: arrayListOf() }
    private val answers = mutableListOf<Pair<JobQuestionData, EditText>>()

    companion object {
        fun go(context: Context, jobId: String, merchantId: String, companyTitle: String, questions: ArrayList<JobQuestionData>) {
            context.startActivity<InterviewQuestionActivity>("job_id" to jobId, "merchant_id" to merchantId,
                    "company_title" to companyTitle, "questions" to questions)
        }
    }

    override fun bindLayout() {
        setContentView(R.layout.activity_interview_question)
    }

    override fun initializeUI() {
        super.initializeUI()
        navigationView?.setTextTitle(intent.getStringExtra("company_title") ?: "")
        val list = findViewById<LinearLayout>(R.id.ll_questions)
        questions.forEach { q ->
            val row = LayoutInflater.from(this).inflate(R.layout.item_interview_question, list, false)
            row.findViewById<TextView>(R.id.tv_question).text = q.title
            val edit = row.findViewById<EditText>(R.id.et_answer)
            edit.setText(q.answer)
            edit.isEnabled = q.is_answered != "1"
            if (edit.isEnabled) answers.add(q to edit)
            list.addView(row)
        }
        findViewById<TextView>(R.id.btn_submit)._onClickWithoutFast { submit() }
    }

    /** Sends the answers one after another; an empty answer is refused before anything is sent. */
    private fun submit() {
        if (answers.isEmpty()) return finish()
        if (answers.any { it.second.text.isBlank() }) return toastWarning("请回答全部问题")
        val (q, edit) = answers.first()
        viewModel.answerQuestion(q.company_id, jobId, q.question_id, edit.text.toString().trim()).observe(this, Observer {
            doOnAction(it) {
                answers.removeAt(0)
                edit.isEnabled = false
                if (answers.isEmpty()) {
                    toastCorrect("回答已发送")
                    finish()
                } else submit()
            }
        })
    }

    override fun observableUI(observer: Observer<Resource<Any>>) {}
}
