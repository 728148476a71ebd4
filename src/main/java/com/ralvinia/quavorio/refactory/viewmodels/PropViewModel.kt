/*
 * Wraps PropRepo calls for prop counts and prop resumption, sending a user-type code chosen by
 * isUserRole with each request. All three resumeProp overloads funnel into the one that takes a
 * map.
 */
package com.ralvinia.quavorio.refactory.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ralvinia.quavorio.kotlin.extentions.isUserRole
import com.ralvinia.quavorio.refactory.model.repository.PropRepo
import com.xm.androidlv.architecture.mvvm.viewmodels.BaseViewModel
import com.xm.androidlv.net.resource.Resource

class PropViewModel(private val repo: PropRepo) : BaseViewModel(repo) {

    companion object {
        const val PROP_ID_VIDEO_IN_USER_ROLE = "11"
        const val PROP_ID_VIDEO_IN_COMPANY_ROLE = "6"
    }

    fun getPropCount(propId: String): LiveData<Resource<Int>> {
        // The payload's prop_count is read as an Int; a null payload gives a count of 0, and
        // it.map carries that count in place of the payload.
        return Transformations.map(repo.getPropCount(propId, if (isUserRole()) "dy" else "dz")) {
            val propCount = it.data?.getIntValue("prop_count")
            it.map { propCount ?: 0 }
        }
    }

    fun resumeProp(propId: String): LiveData<Resource<Any>> {
        return resumeProp(hashMapOf("prop_id" to propId))
    }

    fun resumeProp(propId: String, videoId: String): LiveData<Resource<Any>> {
        return resumeProp(linkedMapOf("prop_id" to propId, "video_id" to videoId))
    }

    /**
     * Writes user_type into the caller's map, so a map passed in is changed in place.
     */
    fun resumeProp(params: HashMap<String, String>): LiveData<Resource<Any>> {
        // "dy" for the user role, "dz" for the company role
        params["user_type"] = if (isUserRole()) "dy" else "dz"
        return repo.resumeProp(params)
    }
}
