/*
 * Builds the chat conversation list for a paging repository from the chat SDK's local store. When
 * the stored reload flag is set, it first fetches remote history for fromUserId. Each remote entry
 * is written into the local user table and seeded into an SDK conversation as its last message,
 * and the flag is then cleared. Reading the list fills in missing user rows through a remote
 * lookup, drops empty conversations and two fixed ids, and orders the rest newest first. The
 * result goes to onPage as page 1, and getDataByPage is empty, so there is only this one page.
 */
package com.ralvinia.quavorio.refactory.model.repository

import com.ralvinia.quavorio.kotlin.extentions.isUserRole
import com.ralvinia.quavorio.kotlin.manager.PreferenceManager
import com.ralvinia.quavorio.kotlin.manager.RoleManager
import com.ralvinia.quavorio.refactory.model.data.AppDataBase
import com.ralvinia.quavorio.refactory.model.data.MessageRemoteData
import com.ralvinia.quavorio.refactory.model.data.MessageUser
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.xm.androidlv.net.resource.Resource
import java.util.Collections
import kotlinx.coroutines.runBlocking

class ConversationPageRepo(private val fromUserId: String) : BasePageRepository<EMConversation>() {

	/**
	 * Blocks the calling thread until the list is built. On the local path it posts Success before
	 * handing the list to onPage.
	 */
	override fun pageInit(initSize: Int, onPage: (List<EMConversation>, page: Int) -> Unit) {
		repoStatus.postValue(Resource.Loading())
		runBlocking {
			// Preference-backed delegate that defaults to true, so the first run takes the remote
			// path. Assigning the variable writes the new value back to preferences.
			var shouldReload by PreferenceManager("reload_conversation_list", true)
			if (!shouldReload) {
				// 无需更新，直接刷新
				val data = loadAllConversationList()
				repoStatus.postValue(Resource.Success(true))
				onPage(data, 1)
			} else {
				// 拉取历史会话之后，关闭RELOAD
				val result = repos { mService.getHistoryMessageV2(fromUserId) }

				handlePageStatus(result, true, {
					// 插入更新数据
					shouldReload = false
					runBlocking {
						insertConversation(result.data!!)
						val data = loadAllConversationList()
						onPage(data, 1)
					}
				})
			}
		}
	}

	suspend fun insertConversation(remoteDataList: List<MessageRemoteData>) {
		remoteDataList.forEach {
			// For a user role, the company id is used when present, otherwise the user id. For
			// example, company_id "7" with user_id "9" gives chatId "7".
			val chatId = if (isUserRole()) it.company_id ?: it.user_id else it.user_id
			val toUserId = MessageUser(
				chatId,
				it.true_name ?: "",
				it.logo,
				it.subtitle ?: ""
			)
			val dao = AppDataBase.getInstance().getMessageUserDao()
			// Updates an existing row or inserts a new one, so a duplicate chatId later in the
			// list overwrites the earlier row.
			if (dao.hasUser(chatId)) {
				dao.updateUser(toUserId)
			} else {
				dao.insertUser(toUserId)
			}
			val msginfo = it.msginfo
			if (msginfo != null) {
				// The true argument creates the conversation when none exists yet.
				val conversation = EMClient.getInstance().chatManager()
					.getConversation(
						chatId, EMConversation.EMConversationType.Chat, true
					)
				// A message whose sender matches the prefixed own user id or company id is stored
				// as a sent message with SUCCESS status. Any other sender is stored as received,
				// and both kinds are marked read.
				val message = if (msginfo.from != "dpy" + RoleManager.getInstance().user.user_id &&
					msginfo.from != "dpz" + RoleManager.getInstance().company.company_id
				) {
					EMMessage.createReceiveMessage(EMMessage.Type.TXT).apply {
						addBody(EMTextMessageBody(msginfo.msg))
						isUnread = false
						from = msginfo.from
						to = msginfo.to
					}
				} else {
					EMMessage.createSendMessage(EMMessage.Type.TXT).apply {
						addBody(EMTextMessageBody(msginfo.msg))
						status = EMMessage.Status.SUCCESS
						isUnread = false
						from = msginfo.from
						to = msginfo.to
					}
				}
				conversation.insertMessage(message)
			}
		}
		// Reloads conversations into memory so that allConversations reflects the messages just
		// inserted.
		EMClient.getInstance().chatManager().loadAllConversations()
	}

	override fun getDataByPage(page: Int, size: Int, onPage: (List<EMConversation>) -> Unit) {
	}

	suspend fun loadAllConversationList(): List<EMConversation> {
		val conversationsMap = EMClient.getInstance().chatManager().allConversations

		// 先补全本地缺失的会话用户信息
		checkConversationList(conversationsMap)
		val emConversationList = ArrayList<Pair<Long, EMConversation>>()
		synchronized(conversationsMap) {
			for (item in conversationsMap.entries) {
				val conversation = item.value
				if (conversation.allMessages.size != 0) {
					val chatId = conversation.conversationId()
					// Empty conversations and these two ids are left out of the list.
					if (chatId != "dpz23" && chatId != "dpy25") {
						emConversationList.add(Pair(conversation.lastMessage.msgTime, conversation))
					}
				}
			}
		}
		try {
			sortConversationByLastTime(emConversationList)
		} catch (e: Exception) {
			e.printStackTrace()
		}

		return emConversationList.map { it.second }
	}

	suspend fun checkConversationList(conversationsMap: MutableMap<String, EMConversation>) {
		// 查询每个会话之前是否在DB新见过，如果没有，要查出来
		val dao = AppDataBase.getInstance().getMessageUserDao()
		for (item in conversationsMap.entries) {
			val emConversation = item.value
			if (emConversation.allMessages.size != 0) {
				val chatId = emConversation.conversationId()
				if (chatId != "dpz23" && chatId != "dpy25") {
					// Only ids without a user row trigger a network lookup, and the returned users
					// are stored through insertConversation.
					if (!dao.hasUser(chatId)) {
						val result = repos { mService.getEasemobList(chatId) }
						val list = result.data?.userlist
						if (list != null) {
							insertConversation(list)
						}
					}
				}
			}
		}
	}

	/**
	 * 根据最后一条消息的时间排序
	 */
	private fun sortConversationByLastTime(conversationList: MutableList<Pair<Long, EMConversation>>) {
		Collections.sort(
			conversationList
		) { con1, con2 -> (if (con1.first == con2.first) 0 else if (con2.first > con1.first) 1 else -1) }
	}

}
