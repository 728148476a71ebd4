/*
 * Two Serializable records, a user and a company, each carrying an id, a completion flag and a
 * password that is set after construction.
 */
package com.ralvinia.quavorio.kotlin.data

import java.io.Serializable

class RoleData {

    data class User(var user_id: String, var is_complete: Boolean) : Serializable {
        /**
         * Declared in the body rather than the primary constructor, so equals, hashCode, copy and
         * toString leave the password out.
         */
        var password = ""

        companion object {
            private const val serialVersionUID = 1L
        }
        constructor() : this("", false) {

        }
    }

    data class Company(var company_id: String, var title: String, var is_complete: Boolean) : Serializable {
        var password = ""

        companion object {
            private const val serialVersionUID = 1L
        }
        constructor() : this("", "", false) {

        }
    }
}
