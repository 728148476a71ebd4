/*
 * Immutable pair of a logo string and a true name.
 */
package com.ralvinia.quavorio.refactory.model.data

data class ContactInfo(val logo: String, val true_name: String)
