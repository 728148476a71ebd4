/*
 * Models a hot-index response: success code, message, a CompanyData list and carousel entries.
 */
package com.ralvinia.quavorio.refactory.model.data

data class HotIndexData(val success: Int,
                        val msg: String,
                        val list: List<CompanyData>,
                        val carousel_list: List<CarouselData>) {


    /**
     * One carousel slide; every field is kept as a string.
     */
    data class CarouselData(
            val type: String,
            val img: String,
            val target_id: String,
            val url: String)
}
