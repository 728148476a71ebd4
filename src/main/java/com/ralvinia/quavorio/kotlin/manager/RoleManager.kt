/*
 * Keeps the app's user record, company record and active role in one lazily created singleton.
 * User and company are delegated to PreferenceManager under fixed keys, each with a default record
 * whose id is "0". The completion setters read the whole record, change one flag and assign the
 * record back. The active role is read from the stored "role" key once, and each later assignment
 * writes the enum's role string back under that key.
 */
package com.ralvinia.quavorio.kotlin.manager

import com.ralvinia.quavorio.kotlin.data.RoleData
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil
import kotlin.LazyThreadSafetyMode
import kotlin.properties.Delegates

class RoleManager private constructor(){

    companion object {

        // 单例（非线程安全的懒加载）
        @get:JvmName("instance")
        val instance: RoleManager by lazy(mode = LazyThreadSafetyMode.NONE) {
            RoleManager()
        }
        @JvmStatic
        fun getInstance() = instance
    }


    @get:JvmName("user") var user by PreferenceManager("role_data_user", RoleData.User("0", false))
    fun getUser() = user

    @get:JvmName("company") var company by PreferenceManager("role_data_company", RoleData.Company("0", "no title", false))
    fun getCompany() = company

    fun setUserId(userId: String){
    }

    fun setCompanyId(companyId: String){
    }

    fun setUserComplete(isComplete: Boolean){
        val userData = user
        // Assigning the record back on the next line runs the delegate's setter; changing the flag
        // on the read object does not.
        userData.is_complete = isComplete
        user = userData
    }

    fun setCompanyComplete(isComplete: Boolean){
        val companyData  = company
        companyData.is_complete = isComplete
        company = companyData
    }

    // 角色变化时持久化到偏好设置
    var currentRole: RoleEnum by Delegates.observable(initRole()){
        property, oldValue, newValue ->
        PreferenceUtil.put("role" to newValue.role)
    }

    enum class RoleEnum(val role: String){
        User("role_user"), Company("role_company"), NONE("role_none")
    }

    /**
     * Called once to give the observable its first value, so the observer does not run for it. Any
     * stored string other than the two known role strings maps to NONE.
     */
    private fun initRole(): RoleEnum{
        val role by PreferenceManager("role","role_none")
        when(role){
            "role_user" -> {
                return RoleEnum.User
            }
            "role_company" -> {
                return RoleEnum.Company
            }
            else -> return RoleEnum.NONE
        }
    }
}
