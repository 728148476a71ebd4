/*
 * Holds job-detail state for job screens and formats it for display. refreshJobDetail copies each
 * repo result into jobDetail, which the no-argument helpers read, while the overloads that take a
 * JobDetailData work on the job passed in. getJobDetail returns repo data without updating
 * jobDetail. The favorite, recruit-status and question calls forward to JobRepo.
 */
package com.ralvinia.quavorio.refactory.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.ralvinia.quavorio.kotlin.extentions.isCompanyRole
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.refactory.model.data.JobDetailData
import com.ralvinia.quavorio.refactory.model.data.JobFavoriteData
import com.ralvinia.quavorio.refactory.model.repository.JobRepo
import com.xm.androidlv.architecture.mvvm.viewmodels.BaseViewModel
import com.xm.androidlv.net.resource.Resource

class JobViewModel(private val repo: JobRepo) : BaseViewModel(repo) {
    val jobId: MutableLiveData<String> = MutableLiveData()
    val jobDetail: MutableLiveData<Resource<JobDetailData>> = MutableLiveData()

    /**
     * Each repo emission is posted into the shared jobDetail, and the switch returns jobDetail
     * itself; postValue is asynchronous, so jobDetail.value may lag the emission briefly.
     */
    fun refreshJobDetail(jobId: String, merchantId: String): LiveData<Resource<JobDetailData>> {
        return Transformations.switchMap(repo.getJobDetail(jobId, merchantId)) {
            jobDetail.postValue(it)
            return@switchMap jobDetail
        }
    }

    fun getJobDetail(jobId: String, merchantId: String): LiveData<Resource<JobDetailData>> {
        return repo.getJobDetail(jobId, merchantId)
    }

    /**
     * Builds the subtitle from the cached jobDetail, or returns an empty string when there is no
     * data; with work_experience_type "3" and both other fields set it yields "3<unit> | education
     * | work_time", and a "0" experience drops the first part.
     */
    fun joinJobSubTitle(): String {
        val builder = StringBuffer()
        jobDetail.value?.data?.let {
            if ("0" != it.work_experience_type) {
                builder.append(it.work_experience_type).append("年")
            }
            if (it.education.isNotBlank()) {
                val str = builder.toString()
                // The separator is added only when something precedes it, so no leading " | "
                // appears.
                if (str.isNotBlank()) {
                    builder.append(" | ")
                }
                builder.append(it.education)
            }
            if (it.work_time.isNotBlank() && "不详" != it.work_time) {
                val str = builder.toString()
                if (str.isNotBlank()) {
                    builder.append(" | ")
                }
                builder.append(it.work_time)
            }
        }

        return builder.toString()
    }

    /**
     * Same composition as the no-argument version, but for a given job and with " / " as the
     * separator.
     */
    fun joinJobSubTitle(job: JobDetailData): String {
        val builder = StringBuffer()
        if ("0" != job.work_experience_type) {
            builder.append(job.work_experience_type).append("年")
        }
        if (!job.education.isBlank()) {
            val str = builder.toString()
            if (str.isNotBlank()) {
                builder.append(" / ")
            }
            builder.append(job.education)
        }
        if (job.work_time.isNotBlank() && "不详" != job.work_time) {
            val str = builder.toString()
            if (str.isNotBlank()) {
                builder.append(" / ")
            }
            builder.append(job.work_time)
        }
        return builder.toString()
    }

    /**
     * 收藏或取消收藏
     * @param jobId 职位的id
     *
     */
    fun favoriteJob(
        merchantId: String, jobId: String, type: String, collectId: String?
    ): LiveData<Resource<JobFavoriteData>> {
        return repo.updateJobFavorite(merchantId, jobId, type, collectId)
    }

    fun isInvited(): Boolean {
        // True only when is_apply equals 1; missing data gives false.
        return 1 == jobDetail.value?.data?.is_apply
    }

    fun isInvited(job: JobDetailData): Boolean {
        return 1 == job.is_apply
    }

    fun isMineJobPreview(): Boolean {
        // Unlike the overload below, this version does not check for the company role and compares
        // only company ids.
        return jobDetail.value?.data?.let {
            it.company_id == RoleManager.getInstance().company.company_id
        } ?: false
    }

    fun isMineJobPreview(job: JobDetailData): Boolean {
        return isCompanyRole() && job.company_id == RoleManager.getInstance().company.company_id
    }

    fun stopOrContinueRecruit(job: JobDetailData): LiveData<Resource<JobDetailData>> {
        // is_hcenough "0" selects stopRecruit and the mapped result sets it to "1"; any other
        // value selects continueRecruit and sets "0". The passed job is mutated in place and
        // returned as the result's data.
        val isStopRecruit = job.is_hcenough == "0"
        return if (isStopRecruit) Transformations.map(repo.stopRecruit(job.job_id)) { jobDetail ->
            jobDetail.map {
                job.is_hcenough = if (isStopRecruit) "1" else "0"
                job
            }
        } else Transformations.map(repo.continueRecruit(job.job_id)) { jobDetail ->
            jobDetail.map {
                job.is_hcenough = if (isStopRecruit) "1" else "0"
                job
            }
        }
    }

    fun answerQuestion(toCompanyId: String, jobId: String, questionId: String, content: String): LiveData<Resource<Any>> {
        return repo.answerQuestion(toCompanyId, jobId, questionId, content)
    }
}
