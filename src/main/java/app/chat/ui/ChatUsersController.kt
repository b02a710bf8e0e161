package app.chat.ui

import androidx.lifecycle.MutableLiveData
import entities.User
import items.ChatUserItem
import services.ChannelService

/** A chat's users as items (the app user marked APP_USER), published when the chat screen loads the chat. */
class ChatUsersController(@JvmField val appUserService: ChannelService) {
    @JvmField
    val latestList = MutableLiveData<List<*>>()
    @JvmField
    var users: List<User> = emptyList()
    @JvmField
    val userItems = MutableLiveData<List<ChatUserItem>>()

    /** Publishes the chat's users; call off the main thread (the app user is read from the SDK's preferences). */
    fun publish(chatUsers: List<User>) = UserListHandler(this, 1).invoke(chatUsers)
}
