package com.ralvinia.quavorio.refactory.model.data

data class MentionTitleData(
        val complete_title :String,
        val complete_info : String
) {
    // complete_info "1" means the info is already completed
    fun getCompleteStr() : String{
        // Any other value, including an empty string, falls back to complete_title.
        return if (complete_info == "1") "已完善" else complete_title
    }
}
