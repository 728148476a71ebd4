/*
 * Holds a balance as a non-null integer currency count.
 */
package com.ralvinia.quavorio.kotlin.data

data class BalanceData(
    var currency_count: Int
)
