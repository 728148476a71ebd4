/*
 * Pages visitor messages by page number from getVisitorMessage. pageInit loads page 1 and blocks
 * the calling thread until it is handled, then names 2 as the next page; later pages load in a
 * coroutine.
 */
package com.ralvinia.quavorio.refactory.model.repository

import com.ralvinia.quavorio.refactory.model.data.VisitorMessageData

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * 访客消息分页:
 * * 首页同步加载，下一页从 2 开始
 */
class VisitorPageRepo : BasePageRepository<VisitorMessageData>(){
    override fun pageInit(initSize: Int, onPage: (List<VisitorMessageData>,page: Int) -> Unit) {
        runBlocking {
            repos { mService.getVisitorMessage("1") }.also{
                // The extra true flag is passed only for this first-page load.
                handlePageStatus(it, it.data, true) {
                    onPage(it,2)
                }
            }
        }
    }

    override fun getDataByPage(page: Int, size: Int, onPage: (List<VisitorMessageData>) -> Unit) {
        launch {
            repos { mService.getVisitorMessage(page.toString()) }.also{
                handlePageStatus(it, it.data) {
                    onPage(it)
                }
            }
        }
    }
}
