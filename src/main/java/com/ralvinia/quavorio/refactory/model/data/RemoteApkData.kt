/*
 * Describes a remote app version with string fields and a numeric size in bytes or similar.
 */
package com.ralvinia.quavorio.refactory.model.data

data class RemoteApkData(
    val version_id: String,
    val user_id: String,
    val app_id: String,
    val url: String,
    val platform: String,
    val version: String,
    val whatsnew: String,
    val description: String,
    val is_audit: String,
    val is_suport: String,
    val is_force: String,
    val size: Long
) {
    /**
     * True only when is_force is exactly "1"; values such as "true" or " 1" give false.
     */
    fun isMustUpdate(): Boolean {
        return is_force == "1"
    }
}
