/*
 * Routes app events through the default EventBus: objects register and unregister themselves as
 * subscribers, and each post method hands an event to the subscribers registered for that event
 * type.
 */
package com.ralvinia.quavorio.refactory.manager

import com.ralvinia.quavorio.refactory.model.data.MineRefreshEventData
import com.ralvinia.quavorio.refactory.ui.ChatCoreFragment
import org.greenrobot.eventbus.EventBus

object EventManager {
    /**
     * Resolved on first use, and every method shares this one bus.
     */
    private val mEvent by lazy { EventBus.getDefault() }

    fun register(subscriber: Any) {
        mEvent.register(subscriber)
    }

    fun unRegister(subscriber: Any) {
        mEvent.unregister(subscriber)
    }

    fun postMineFragmentEvent(event: MineRefreshEventData) {
        post(event)
    }

    fun post(event: Any) {
        mEvent.post(event)
    }

    fun postRefreshChat() {
        val event = ChatCoreFragment.ChatCoreEvent()
        event.refresh = true
        post(event)
    }
}
