/*
 * Pairs CompanyMineData with an integer success field as the outer response shape.
 */
package com.ralvinia.quavorio.refactory.model.data

data class CompanyMineRes(
    val success: Int,
    val data: CompanyMineData
)
