package app.chat.internal

import com.garnoro.close.api.facade.ChatMessageApiFacade
import com.garnoro.close.api.facade.SurveyApiFacade
import entities.ChatLiteMessage
import entities.ChatMessage
import enums.ContentType
import enums.SendStatus
import entities.QueueItem
import entity.SurveyAnswer
import enums.MessageOrigin
import enums.QueueItemStatus
import enums.QueueItemType
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.Date

/**
 * The upload queue: the app user's messages, photos and survey answers wait here until the backend
 * took them. Items go out oldest first; a failed one is retried RETRY_DELAY_MS later, and the ones
 * behind it in the same chat wait for it so messages keep their order.
 */
class QueueRepository(
    private val chatMessageApiFacade: ChatMessageApiFacade,
    private val surveyApiFacade: SurveyApiFacade,
    private val appUserId: () -> Long,
) {
    private val items = ArrayList<QueueItem>()
    private var nextId = 1L

    fun enqueueText(chatId: Long, uuid: String, text: String) = enqueue(QueueItemType.CHAT_MESSAGE, chatId, uuid, text)

    fun enqueuePhoto(chatId: Long, uuid: String, jpegPath: String) =
        enqueue(QueueItemType.CHAT_MESSAGE_WITH_PHOTO, chatId, uuid, jpegPath)

    fun enqueueSurveyAnswers(chatId: Long, surveyId: Long, answers: List<SurveyAnswer>) {
        val json = JSONArray()
        answers.forEach { json.put(JSONObject().put("q", it.surveyQuestionId).put("i", it.valueInt).put("s", it.valueString)) }
        enqueue(QueueItemType.SURVEY_ANSWER, chatId, surveyId.toString(), JSONObject().put("answers", json).toString())
    }

    private fun enqueue(type: QueueItemType, chatId: Long, uuid: String, message: String) {
        synchronized(this) {
            items += QueueItem().apply {
                this.uuid = uuid
                this.type = type
                this.id = nextId++
                this.createdAt = Date()
                this.executeAt = this.createdAt
                this.status = QueueItemStatus.PENDING
                this.chatId = chatId
                this.message = message
                this.chatMessageUuid = uuid
            }
        }
        flush()
    }

    /** Items not yet sent, oldest first. */
    @Synchronized
    fun waitingItems(): List<QueueItem> = items.filter { it.status != QueueItemStatus.DONE }

    /** Sends every item that is due at [now]; returns how many went out. */
    fun flush(now: Long = System.currentTimeMillis()): Int {
        var sent = 0
        val blockedChats = HashSet<Long>()
        for (item in waitingItems()) {
            if (item.chatId in blockedChats) continue
            if (item.executeAt.time > now) {
                blockedChats += item.chatId
                continue
            }
            try {
                upload(item)
                synchronized(this) { item.status = QueueItemStatus.DONE; items.remove(item) }
                sent++
            } catch (e: Exception) {
                synchronized(this) {
                    item.status = QueueItemStatus.FAILED
                    item.executeAt = Date(now + RETRY_DELAY_MS)
                }
                blockedChats += item.chatId
            }
        }
        return sent
    }

    private fun upload(item: QueueItem) {
        val userId = appUserId()
        when (item.type) {
            QueueItemType.CHAT_MESSAGE -> chatMessageApiFacade.sendText(item.chatId, item.uuid, userId, item.message)
            QueueItemType.CHAT_MESSAGE_WITH_PHOTO ->
                chatMessageApiFacade.sendPhoto(item.chatId, item.uuid, userId, File(item.message).readBytes())
            QueueItemType.SURVEY_ANSWER -> {
                val json = JSONObject(item.message).getJSONArray("answers")
                val answers = (0 until json.length()).map { i ->
                    val answer = json.getJSONObject(i)
                    SurveyAnswer(0, answer.getLong("q"), item.chatId,
                        if (answer.has("i")) answer.getInt("i") else null, if (answer.has("s")) answer.getString("s") else null)
                }
                surveyApiFacade.sendAnswers(item.chatId, item.uuid.toLong(), userId, answers)
            }
        }
    }

    /** The chat's queued text and photo messages, shown as the app user's messages until sent. */
    @Synchronized
    fun pendingMessages(chatId: Long): List<ChatMessage> = items
        .filter { it.chatId == chatId && it.status != QueueItemStatus.DONE && it.type != QueueItemType.SURVEY_ANSWER }
        .map { item ->
            ChatMessage().apply {
                uuid = item.uuid
                this.chatId = chatId
                messageTime = item.createdAt
                type = if (item.type == QueueItemType.CHAT_MESSAGE) "TEXT" else "PHOTO"
                body = if (item.type == QueueItemType.CHAT_MESSAGE) item.message else null
                url = if (item.type == QueueItemType.CHAT_MESSAGE_WITH_PHOTO) item.message else null
                origin = MessageOrigin.APP_USER
                sortOrder = Long.MAX_VALUE
                localStateFlags = if (item.status == QueueItemStatus.FAILED) FLAG_FAILED else FLAG_PENDING
            }
        }

    companion object {
        /** A pending message (from pendingMessages) as the queued item the rows and the image pager show. */
        @JvmStatic
        fun queued(message: ChatMessage): ChatLiteMessage =
            ChatLiteMessage(message.uuid, if (message.type == "PHOTO") ContentType.ADD_CHAT_MESSAGE_WITH_PHOTO else ContentType.ADD_CHAT_MESSAGE).apply {
                this.message = if (message.type == "PHOTO") message.url else message.body
                status = if (message.localStateFlags == FLAG_FAILED) SendStatus.FAILED else SendStatus.PENDING
            }

        const val RETRY_DELAY_MS = 5_000L
        const val FLAG_PENDING = 1L
        const val FLAG_FAILED = 2L
    }
}
