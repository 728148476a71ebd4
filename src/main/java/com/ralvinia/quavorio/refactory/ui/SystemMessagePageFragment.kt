/*
 * Shows a paged list of system messages by giving BasePageFragment an adapter, a repository and
 * item-click handling. The repository picks one of two service calls by role and passes each
 * result through handlePageStatus. The first page loads while blocking the calling thread; later
 * pages load in a coroutine.
 */
package com.ralvinia.quavorio.refactory.ui

import com.ralvinia.quavorio.kotlin.extentions.isCompanyRole
import com.ralvinia.quavorio.kotlin.extentions.isUserRole
import com.ralvinia.quavorio.refactory.model.adapter.SimpleMessagePageAdapter
import com.ralvinia.quavorio.refactory.model.data.SimpleMessageData
import com.ralvinia.quavorio.refactory.model.repository.BasePageRepository
import com.xm.androidlv.adapter.BasePageAdapter
import com.xm.androidlv.net.resource.Resource
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SystemMessagePageFragment : BasePageFragment<SimpleMessageData>() {

    override fun bindAdapter(): BasePageAdapter<SimpleMessageData> {
        return SimpleMessagePageAdapter(requireContext())
    }

    override fun provideRepository(): BasePageRepository<SimpleMessageData> {
        return object : BasePageRepository<SimpleMessageData>() {


            override fun pageInit(
                initSize: Int,
                onPage: (List<SimpleMessageData>, Int) -> Unit
            ) {
                repoStatus.postValue(Resource.Loading())
                // runBlocking holds the calling thread until page 1 has been fetched and handled.
                runBlocking {
                    val resource = loadRepo(1)
                    handlePageStatus(resource, resource.data, true) {
                        // The next page is reported as 2 because page 1 was just loaded.
                        onPage(it, 2)
                    }
                }
            }

            override fun getDataByPage(
                page: Int,
                size: Int,
                onPage: (List<SimpleMessageData>) -> Unit,
            ) {
                // Later pages load asynchronously, so onPage runs after this method returns.
                launch {
                    val resource = loadRepo(page)
                    handlePageStatus(resource, resource.data) {
                        onPage(it)
                    }
                }
            }

            private suspend fun loadRepo(pageId: Int): Resource<List<SimpleMessageData>> {
                // Company role uses the Dz call; any other role uses Dy.
                return if (isCompanyRole()) {
                    repos { mService.getSystemMessageDz(pageId) }
                } else {
                    repos { mService.getSystemMessageDy(pageId) }
                }

            }
        }
    }

    override fun onItemClick(data: SimpleMessageData, position: Int) {
        // Users open the chat with "dpz23"; every other role opens it with "dpy25".
        val value = if (isUserRole()) "dpz23" else "dpy25"
        ChatActivity.go(requireContext(), value)
    }

    override fun onPageError(data: Boolean) {
        super.onPageError(data)
        // A true flag also switches to the empty state after the base error handling.
        if (data) onPageEmpty()
    }


}
