/*
 * Groups a type_id, a title and a show_title with its list of SearchFilterConfigData entries.
 */
package com.ralvinia.quavorio.refactory.model.data

data class SearchFilterData(
    val type_id: String,
    val title: String,
    val show_title: String,
    val search_config: List<SearchFilterConfigData>
)
