/*
 * Opens a job's detail screen. go() starts the activity with the job and merchant ids as extras.
 * initializeUI then puts a JobDetailFragment built from those ids, with the "job" argument, into
 * the container.
 */
package com.ralvinia.quavorio.refactory.ui.user

import android.content.Context
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.R
import com.ralvinia.quavorio.refactory.model.data.JobDetailData
import com.ralvinia.quavorio.refactory.ui.DpBaseActivity
import com.xm.androidlv.extentions.addFragment
import com.xm.androidlv.net.resource.Resource
import org.jetbrains.anko.internals.AnkoInternals

@Deprecated(message = "use RouterUtil.routeJobDetail()")
class JobDetailActivity : DpBaseActivity<JobDetailData>() {

    /**
     * These are lazy, so each extra is first read in initializeUI, once the intent is set. Each is
     * null if the activity was started without that extra.
     */
    private val jobId by lazy { intent.getStringExtra("job_id") }
    private val merchantId by lazy { intent.getStringExtra("merchant_id") }

    companion object {
        fun go(context: Context, jobId: String, merchantId: String) {
            AnkoInternals.internalStartActivity(
                context,
                JobDetailActivity::class.java,
                arrayOf("job_id" to jobId, "merchant_id" to merchantId)
            )
        }
    }

    override fun bindLayout() {
        setContentView(R.layout.activity_job_detail)
    }

    override fun initializeUI() {
        super.initializeUI()
        // The fragment is added in initializeUI, after the base setup, so the layout set in
        // bindLayout must supply the container view.
        addFragment(
            com.peldavik.base.R.id.container,
            JobDetailFragment(jobId, merchantId, "job")
        )
    }

    override fun subscribeUI(data: JobDetailData) {
    }

    override fun observableUI(observer: Observer<Resource<JobDetailData>>) {
    }
}
