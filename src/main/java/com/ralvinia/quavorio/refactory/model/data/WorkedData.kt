/*
 * Carries eight non-null string fields; the start, end and in-company dates stay raw strings, with
 * no parsing or validation here.
 */
package com.ralvinia.quavorio.refactory.model.data

data class WorkedData(val title: String,
                      val company_name: String,
                      val content: String,
                      val start_time: String,
                      val end_time: String,
                      val in_company_date: String,
                      val position_id: String,
                      val index_id: String)
