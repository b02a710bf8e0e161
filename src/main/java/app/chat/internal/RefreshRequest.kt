package app.chat.internal

import app.chat.dao.LocalChatStateDao

/** The stores a chat's refresh reads and writes: the chats by id, and each chat's state on the device (local_chat_state). */
class RefreshRequest(@JvmField val chatRepository: ChatStore, @JvmField val localChatStateDao: LocalChatStateDao)
