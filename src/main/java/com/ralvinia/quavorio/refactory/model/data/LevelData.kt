/*
 * Holds a level, title and icon as mutable String fields.
 */
package com.ralvinia.quavorio.refactory.model.data

data class LevelData(

    var level: String,

    var title : String,
    var icon: String
)
