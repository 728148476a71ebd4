/*
 * Nested response model: a success code and message wrap a Data record, which carries a Share
 * record.
 */
package com.ralvinia.quavorio.kotlin.data

import java.io.Serializable

data class PostJobData(var success: Int, var msg: String, var list: Data) {

    data class Data(var job_id: String, var weight: String, var bill: String, var share: Share)

    /**
     * Only Share implements Serializable; its enclosing classes do not.
     */
    data class Share(var title: String, var content: String, var imgUrl: String, var url: String) : Serializable {
    }
}
