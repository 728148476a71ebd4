/*
 * Holds string keys and role values for preferences, plus a builder for a company's level-list web
 * page address.
 */
package com.ralvinia.quavorio.kotlin.constans

class PreferenceConstants {
    companion object {
        /**
         * The company id goes into the path as given, so an id of 42 ends the address with
         * company_id/42.
         */
        fun getLevelWebSiteUrl(companyId: String) = "http://jobs.example/WebView/level_list/company_id/$companyId"

        const val IS_LOGIN = "is_logined"
        const val LOCATION = "location"
        const val ROLE = "role"
        const val ROLE_COMPANY = "role_company"
        const val ROLE_USER = "role_user"
        const val ROLE_NONE = "role_none"
        const val SHOW_GUIDE_PAGE_TIME = "show_guide_page_time"
    }
}
