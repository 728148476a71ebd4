/*
 * Exposes job-related calls on mService (job detail, favorite updates, stopping and continuing
 * recruitment, answering a question) as LiveData. Each method builds a fresh MutableLiveData, sets
 * Resource.Loading at once, then launches a coroutine that runs the service call inside repos and
 * posts the Resource it returns. A caller gets its own stream per call, which emits Loading first
 * and then one result.
 */
package com.ralvinia.quavorio.refactory.model.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralvinia.quavorio.refactory.model.data.JobDetailData
import com.ralvinia.quavorio.refactory.model.data.JobFavoriteData
import com.xm.androidlv.net.resource.Resource
import kotlinx.coroutines.launch

class JobRepo : DpBaseRepository() {
    fun getJobDetail(jobId: String, merchantId: String): LiveData<Resource<JobDetailData>> {
        val liveData = MutableLiveData<Resource<JobDetailData>>()
        // Setting value directly must happen on the main thread, so these methods are meant to be
        // called from it; observers see Loading before the request runs.
        liveData.value = Resource.Loading()
        launch {
            val res = repos {
                mService.getJobInfo(jobId, merchantId)
            }
            // postValue can be called from any thread, so the result reaches observers whichever
            // thread the coroutine ends on, replacing Loading.
            liveData.postValue(res)
        }
        return liveData
    }

    fun updateJobFavorite(
        merchantId: String,
        jobId: String,
        type: String,
        collectId: String?
    ): LiveData<Resource<JobFavoriteData>> {
        val liveData = MutableLiveData<Resource<JobFavoriteData>>()
        liveData.value = Resource.Loading()
        launch {
            val res = repos {
                // A null collectId is passed on as an empty string rather than null.
                mService.updateJobCollect(merchantId, jobId, type, collectId ?: "")
            }
            liveData.postValue(res)
        }
        return liveData
    }

    fun stopRecruit(jobId: String): LiveData<Resource<Any>> {
        val liveData = MutableLiveData<Resource<Any>>()
        liveData.value = Resource.Loading()
        launch {
            val res = repos {
                mService.jobEnough(jobId)
            }
            liveData.postValue(res)
        }
        return liveData
    }

    fun continueRecruit(jobId: String): LiveData<Resource<Any>> {
        val liveData = MutableLiveData<Resource<Any>>()
        liveData.value = Resource.Loading()
        launch {
            val res = repos {
                mService.hcNotEnough(jobId)
            }
            liveData.postValue(res)
        }
        return liveData
    }

    //回答问题
    fun answerQuestion(
        toCompanyId: String,
        jobId: String,
        questionId: String,
        content: String
    ): LiveData<Resource<Any>> {
        val liveData = MutableLiveData<Resource<Any>>()
        liveData.value = Resource.Loading()
        launch {
            val res = repos {
                mService.answerQuestion(toCompanyId, jobId, questionId, content)
            }
            liveData.postValue(res)
        }
        return liveData
    }

}
