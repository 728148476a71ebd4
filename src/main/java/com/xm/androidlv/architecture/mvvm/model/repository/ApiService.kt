/*
 * Lazily builds one shared ApiService whose service getter calls NetFactory.createService on every
 * read.
 */
package com.xm.androidlv.architecture.mvvm.model.repository

import com.xm.androidlv.example.Api
import com.xm.androidlv.net.NetFactory

class ApiService private constructor() {
    val service: Api
        get() = NetFactory.createService(Api::class.java)

    companion object {
        @Volatile
        private var instance: ApiService? = null

        fun getInstance(): ApiService {
            // Rechecks inside the lock so concurrent first calls create only one instance.
            return instance ?: synchronized(this) {
                instance ?: ApiService().also { instance = it }
            }
        }
    }
}
