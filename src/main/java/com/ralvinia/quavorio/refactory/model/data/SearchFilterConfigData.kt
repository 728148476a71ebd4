/*
 * Pairs a config_id with its title; SearchFilterData holds these in search_config.
 */
package com.ralvinia.quavorio.refactory.model.data

data class SearchFilterConfigData(
    val config_id: String,
    val title: String
)
