/*
 * Holds one remark record with its ids, content and time values, all as non-null strings.
 */
package com.ralvinia.quavorio.refactory.model.data

data class RemarkData(val remark_id:String,
                      val type:String,
                      val resume_id:String,
                      val company_id:String,
                      val content:String,
                      val add_time:String,
                      val update_time:String)
