/*
 * Holds the base addresses used to build network clients, plus a request status enum.
 */
package com.xm.androidlv.net

class NetConfig {

    companion object {
        const val BASE_URL = "https://api.service.example/"
        const val BASE_IMAGE_URL = "http://203.0.113.10:8181/yzApi/img/"
    }

    enum class NetStatus {
        NET_SUCCESS, NET_ERROR, NET_DONE
    }
}
