/*
 * Exposes home data as LiveData that starts as Loading and later receives the result of loadHome,
 * which a coroutine fetches through repos.
 */
package com.xm.androidlv.example

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.xm.androidlv.architecture.mvvm.model.repository.BaseRepository
import com.xm.androidlv.net.NetFactory
import com.xm.androidlv.net.resource.Resource
import kotlinx.coroutines.launch

class ExampleRepo : BaseRepository<Api>(NetFactory.createService(Api::class.java)) {
    fun loadExample(): LiveData<Resource<ExampleData>> {
        val data = MutableLiveData<Resource<ExampleData>>()
        // Set directly so the holder already shows Loading when returned; the coroutine uses
        // postValue instead.
        data.value = Resource.Loading()
        launch {
            val res = repos { mService.loadHome() }
            data.postValue(res)
        }
        return data
    }
}
