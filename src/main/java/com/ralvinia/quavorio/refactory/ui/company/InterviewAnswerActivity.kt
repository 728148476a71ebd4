/*
 * Shows interview answers, handed over in the launching intent, as title-and-content cards in a
 * cover-flow list. go stores the list under the "answers" extra, and answerList reads it back
 * under the same key. initializeUI installs the card adapter, and observableUI feeds the intent's
 * list straight into subscribeUI rather than observing a loaded resource.
 */
package com.ralvinia.quavorio.refactory.ui.company

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.Observer
import com.xm.androidlv.net.resource.Resource
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.kotlin.adapter.BaseAdapter
import com.ralvinia.quavorio.kotlin.adapter.BaseViewHolder
import com.ralvinia.quavorio.refactory.model.data.JobAnswerData
import com.ralvinia.quavorio.refactory.ui.DpBaseActivity
import com.ralvinia.quavorio.view.RecyclerCoverFlow
import org.jetbrains.anko.startActivity

class InterviewAnswerActivity : DpBaseActivity<List<JobAnswerData>>() {
    /**
     * Read lazily on first use; the cast throws if the extra is absent or of another type.
     */
    private val answerList by lazy {
        intent.getSerializableExtra("answers") as ArrayList<JobAnswerData>
    }

    override fun bindLayout() {
        setContentView(R.layout.activity_interview_answer)
    }

    override fun initializeUI() {
        super.initializeUI()
        findViewById<RecyclerCoverFlow>(R.id.card_list).adapter = object : BaseAdapter<JobAnswerData>(this@InterviewAnswerActivity, R.layout.item_answer) {
            override fun onBindData(holder: BaseViewHolder, data: JobAnswerData, position: Int) {
                holder.getView<TextView>(R.id.tv_title).text = data.title
                holder.getView<TextView>(R.id.tv_content).text = data.content
            }

        }
    }

    /**
     * The observer is ignored, because the data is already local.
     */
    override fun observableUI(observer: Observer<Resource<List<JobAnswerData>>>) {
        subscribeUI(answerList)
    }

    /**
     * Relies on the adapter set in initializeUI; the list cast succeeds because the data is the
     * intent's ArrayList.
     */
    override fun subscribeUI(data: List<JobAnswerData>) {
        super.subscribeUI(data)
        (findViewById<RecyclerCoverFlow>(R.id.card_list).adapter as BaseAdapter<JobAnswerData>)
                .setData(data as MutableList<JobAnswerData>)
    }

    companion object {
        /**
         * The "answers" key must match the one answerList reads.
         */
        fun go(context: Context, answerList: ArrayList<JobAnswerData>) {
            context.startActivity<InterviewAnswerActivity>("answers" to answerList)
        }
    }
}
