/*
 * getUserList routes through loadData, which picks a loader for each TYPE; USER_LIST goes to
 * loadUserList, and nothing is returned to the caller.
 */
package com.ralvinia.quavorio.kotlin.manager

/**
 * 数据加载管理
 *
 */
object DataManager {

    enum class TYPE {
        USER_LIST,
    }

    private fun loadData(type: TYPE) {
        when (type) {
            TYPE.USER_LIST -> loadUserList()
        }
    }

    fun getUserList() {
        loadData(TYPE.USER_LIST)
    }

    private fun loadUserList() {
    }

}
