package app.chat.internal

import analytics.Analytics
import android.app.Application
import app.chat.dao.ChatMessageDao
import app.chat.model.ChatTrigger
import app.listeners.ChatListener
import com.garnoro.close.api.facade.ChatMessageApiFacade
import com.garnoro.close.model.transfer.AllChatMessages
import enums.ContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * A chat's messages between the backend and the device: fetches what changed since the newest stored
 * one into chat_message (each fetch tracked as GET_CHAT_MESSAGES_CALL through the SDK's analytics), and
 * sends the app user's queued chat messages (text, or a photo from its JPEG file). Blocking: call off
 * the main thread.
 */
class ChatMessageService(
    private val chatMessageApiFacade: ChatMessageApiFacade,
    private val chatMessageDao: ChatMessageDao,
    private val appUserId: () -> Long,
    @JvmField val refreshRequest: RefreshRequest,
    @JvmField val chatStore: ChatStore,
    @JvmField val eventSender: Analytics,
    /** Whether the live socket is connected (a fetch while it is not is the fallback for it). */
    private val socketConnected: () -> Boolean,
) {
    /** As ChatMessageServiceFactory builds it. */
    constructor(
        application: Application, chatMessageDao: ChatMessageDao, chatMessageApiFacade: ChatMessageApiFacade,
        refreshRequest: RefreshRequest, imageService: ImageService, chatMessageStore: ChatMessageStore,
        shopProductRepository: ShopProductRepository, chatStore: ChatStore, surveyService: SurveyService,
        shopService: ShopService, appUserService: AppUserService, applicationService: ApplicationService,
        socketService: SocketService, chatSyncService: ChatSyncService, chatUploadService: ChatUploadService,
        eventSender: Analytics,
    ) : this(chatMessageApiFacade, chatMessageDao, { appUserService.currentUser?.id ?: 0L }, refreshRequest, chatStore,
        eventSender, { socketService.connected.value == true })

    @JvmField
    var listener: ChatListener? = null

    private val chatSync = ChatSync(chatMessageDao)

    /** Fetches the chat's changes since the newest stored message and returns once they are stored. */
    fun fetchMessages(chatId: Long, trigger: ChatTrigger = ChatTrigger.REFRESH): AllChatMessages {
        val since = chatMessageDao.lastUpdate(chatId)
        val page = chatMessageApiFacade.getChatMessages(chatId, since, appUserId())
        val stored = CountDownLatch(1)
        ChatMessagesReceivedHandler(chatSync, MessageSaveFailureLogger, since, { stored.countDown() }, since == 0L).invoke(page)
        stored.await()
        @Suppress("UNCHECKED_CAST")
        GlobalScope.launch(Dispatchers.IO, block = ChatMessagesFetchCoroutine(this, chatId, page, trigger, !socketConnected(), null)
            as suspend CoroutineScope.() -> Unit)
        return page
    }

    fun upload(chatId: Long, uuid: String, type: ContentType, message: String) {
        if (type == ContentType.ADD_CHAT_MESSAGE) chatMessageApiFacade.sendText(chatId, uuid, appUserId(), message)
        else chatMessageApiFacade.sendPhoto(chatId, uuid, appUserId(), File(message).readBytes())
    }
}
