/*
 * Lets the user check job questions from the company's question list and hands the checked ones
 * back to the caller. go starts it for a result, passing the already chosen questions, and
 * initializeUI adds JobQuestionFragment, which loads the list through its repository, pre-checks
 * matching rows and toggles a row on each click. The fragment reports a loaded or empty page
 * through a callback that shows or hides the complete button. Check state lives in one
 * position-keyed map that subscribeUI, onBindItem, select and getSelectData all read or write.
 */
package com.ralvinia.quavorio.refactory.ui.company

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.DiffUtil

import com.ralvinia.quavorio.BR
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.databinding.ItemJobQuestionBinding
import com.ralvinia.quavorio.kotlin.extentions.toastError
import com.ralvinia.quavorio.kotlin.extentions._onClickWithoutFast
import com.ralvinia.quavorio.refactory.model.data.JobQuestionData
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository
import com.ralvinia.quavorio.refactory.ui.BasePageFragment
import com.ralvinia.quavorio.refactory.ui.DpBaseActivity
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.adapter.BaseViewHolder
import com.xm.androidlv.net.resource.Resource
import com.peldavik.base.ui.view.BaseButton

import kotlinx.coroutines.runBlocking

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

//职位问答
class JobQuestionActivity : DpBaseActivity<Any>() {

    /**
     * Read lazily on first use, so the "questions" extra must be present when initializeUI runs,
     * or the cast to a non-null list fails.
     */
    private val questions: ArrayList<JobQuestionData> by lazy {
        intent.getSerializableExtra("questions") as ArrayList<JobQuestionData>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // JobQuestionFragment takes the questions and the listener in its constructor, which the
        // system cannot call to restore it after a recreation; none is restored, and initializeUI
        // adds one anew.
        super.onCreate(null)
    }

    override fun bindLayout() {
        setContentView(R.layout.activity_job_question)
    }


    override fun initializeUI() {
        super.initializeUI()

        // The callback gets true from onPageEmpty and false from onPageLoaded, so the complete
        // button is hidden only while there is nothing to pick.
        val fragment = JobQuestionFragment(questions) { isEmpty ->

            findViewById<BaseButton>(R.id.btn_complete).visibility = if (isEmpty) View.GONE else View.VISIBLE


        }
        // The layout set in bindLayout must hold a view with this container id for the add to
        // succeed.
        supportFragmentManager.beginTransaction().add(com.peldavik.base.R.id.container, fragment).commit()

        findViewById<TextView>(R.id.tv_add)._onClickWithoutFast {
            startActivity<AddJobQuestionActivity>()
        }

        // With nothing checked it shows an error and stays open; otherwise it returns the checked
        // items in position order under "question" with RESULT_OK and closes.
        findViewById<BaseButton>(R.id.btn_complete)._onClickWithoutFast {
            val selectData = fragment.getSelectData()
            if (selectData.isEmpty()) {
                toastError("请选择问答")
                return@_onClickWithoutFast
            }
            setResult(Activity.RESULT_OK, Intent().putExtra("question", selectData))
            onBackPressed()
        }
    }


    override fun observableUI(observer: Observer<Resource<Any>>) {
    }


    companion object {
        /**
         * Passes the preselected questions under the same "questions" key that the lazy property
         * reads back.
         */
        fun go(activity: Activity, requestCode: Int, questions: ArrayList<JobQuestionData>) {
            activity.startActivityForResult<JobQuestionActivity>(requestCode, "questions" to questions)
        }
    }


    class JobQuestionFragment(private val questions: ArrayList<JobQuestionData>, private val pageStatusListener: ((Boolean) -> Unit)) : BasePageFragment<JobQuestionData>() {

        /**
         * Both callbacks return false, so DiffUtil treats every row of a new list as a different
         * item and rebinds all of them.
         */
        private val diff = object : DiffUtil.ItemCallback<JobQuestionData>() {
            override fun areContentsTheSame(oldItem: JobQuestionData, newItem: JobQuestionData): Boolean {
                return false
            }

            override fun areItemsTheSame(oldItem: JobQuestionData, newItem: JobQuestionData): Boolean {
                return false
            }

        }

        override fun onResume() {
            super.onResume()
            // Runs the load again on each resume, including after coming back from
            // AddJobQuestionActivity.
            doRefresh()
        }

        /**
         * LinkedHashMap keeps keys in insertion order, which subscribeUI makes 0, 1, 2 and so on,
         * so getSelectData returns items in list order.
         */
        private val selectQuestionMap: MutableMap<Int, Boolean> by lazy {
            LinkedHashMap<Int, Boolean>()

        }

        /**
         * Every loaded position is checked when its question_id is among the questions passed in,
         * unchecked otherwise; e.g. 5 rows with the questions of rows 1 and 3 passed checks 1 and 3.
         */
        override fun subscribeUI(list: PagedList<JobQuestionData>) {
            for (i in 0 until list.size) {
                selectQuestionMap[i] = questions.any { it.question_id == list[i]?.question_id }
            }
            // The map is filled before the list goes to the adapter, so onBindItem finds an entry
            // for each position it binds.
            super.subscribeUI(list)
        }


        override fun bindAdapter(): BasePageAdapter<JobQuestionData> {
            return object : BasePageAdapter<JobQuestionData>(requireContext(), diff) {
                /**
                 * Expects subscribeUI to have stored an entry for this position; the checkbox
                 * shows that map value.
                 */
                override fun onBindItem(holder: BaseViewHolder, data: JobQuestionData, position: Int) {
                    // 12 is the generated binding variable id for the item's data
                    holder.viewBinding.setVariable(BR.jobQuestion, data)
                    (holder.viewBinding as ItemJobQuestionBinding).cbSelect.isChecked = selectQuestionMap[position]!!
                }

                override fun getItemLayoutId(): Int {
                    return R.layout.item_job_question
                }
            }
        }


        /**
         * A position with no entry counts as unchecked, so its first click checks it; every row is
         * then rebound so the checkboxes match the map.
         */
        fun select(position: Int) {
            val orDefault = selectQuestionMap[position] ?: false
            selectQuestionMap[position] = !orDefault
            mAdapter.notifyDataSetChanged()
        }


        /**
         * Example: map {0: false, 1: true, 2: true} gives the adapter items at positions 1 and 2.
         */
        fun getSelectData(): ArrayList<JobQuestionData> {
            val list = arrayListOf<JobQuestionData>()
            selectQuestionMap.forEach {
                if (!it.value) return@forEach
                val dataItem = mAdapter.getDataItem(it.key)
                list.add(dataItem!!)

            }
            return list
        }


        override fun provideRepository(): BasePageRepository<JobQuestionData> {
            return object : BasePageRepository<JobQuestionData>() {
                override fun pageInit(initSize: Int, onPage: (List<JobQuestionData>, Int) -> Unit) {
                    // runBlocking holds the calling thread until the request and its result
                    // handling finish.
                    runBlocking {
                        val resource = repos { mService.getCompanyQuestions() }
                        handlePageStatus(resource, resource.data, true) {
                            onPage(it, 2)
                        }
                    }
                }

                //用不着
                override fun getDataByPage(page: Int, size: Int, onPage: (List<JobQuestionData>) -> Unit) {

                }

            }
        }


        override fun onPageLoaded() {
            super.onPageLoaded()
            pageStatusListener.invoke(false)
        }

        override fun onPageEmpty() {
            super.onPageEmpty()
            pageStatusListener.invoke(true)
        }


        override fun onItemClick(data: JobQuestionData, position: Int) {
            select(position)
        }
    }

}
