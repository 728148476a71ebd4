/*
 * Wraps one label string, with equality and copy from the data class.
 */
package com.ralvinia.quavorio.refactory.model.data

data class RemarkTemplateData(val label:String)
