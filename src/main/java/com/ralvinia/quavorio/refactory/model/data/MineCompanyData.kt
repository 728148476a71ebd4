/*
 * Holds a company's profile as strings, including flags and amounts, plus nested level data and
 * one derived completion label.
 */
package com.ralvinia.quavorio.refactory.model.data

data class MineCompanyData(
        val subtitle: String,
        val buttontitle: String,
        val company_id: String,
        val logo: String,
        val true_name: String,
        val m_title: String,
        val m_pTitle: String,
        val m_sTitle: String,
        val is_auth: String,
        val level_info: LevelData,
        val is_auth_label: String,
        val authentication_title: String,
        val wallet_amount: String,
        val merchant_title: String,
        val wallet_resume_count: String,
        val is_perfect: String
                       ) {
    /**
     * Only exactly "0" gives the not-completed label; "1", an empty string or any other value
     * gives the completed label.
     */
    val xmlPerfectString: String
        get() = if (is_perfect == "0") "尚未完善" else "已完善"
}
