/*
 * Holds a template detail record with every field as a string, and turns the raw camera_type into
 * the recorder's CameraType each time it is read.
 */
package com.ralvinia.quavorio.refactory.model.data

import com.aliyun.svideo.sdk.external.struct.recorder.CameraType

data class VideoTemplateDetailData(
    val id: String,
    val template_id: String,
    val title: String,
    val content: String,
    val total: String,
    val add_time: String,
    val camera_type: String
) {

    // "0" selects the back camera, any other value the front one
    val cameraType: CameraType
        get() {
            // The comparison is exact, so "00" or " 0" also gives FRONT.
            if (camera_type == "0") {
                return CameraType.BACK
            }
            return CameraType.FRONT
        }


}
