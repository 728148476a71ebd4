/*
 * Wraps a list of JobDetailData entries in one data object.
 */
package com.ralvinia.quavorio.refactory.model.data

data class PublishJobData(val list:List<JobDetailData>)
