package com.ralvinia.quavorio.kotlin.data

import android.graphics.Bitmap

import java.io.Serializable

/**
 * All fields start out false, null or zero until assigned.
 */
class VideoUploadEventData : Serializable {
    var isUploadComplate = false
    var isComposeComplate = false
    /** The compose or the upload failed; no further event follows. */
    var isFailed = false
    var cover: Bitmap? = null
    var eventId = 0
    var totalProgress = 0
}
