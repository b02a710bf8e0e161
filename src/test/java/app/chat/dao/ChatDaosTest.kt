/*
 * Checks the Room DAOs of the app database against a fresh in-memory copy under Robolectric. It
 * covers chat messages by uuid and by raw query, the upload queue's pick-up, per-chat local state
 * and the timetable upsert. Each test writes rows built by local helpers and reads them back
 * through another DAO call, so both the write and the read mapping of dates and enums are covered.
 */
package app.chat.dao

import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import org.robolectric.RuntimeEnvironment
import com.garnoro.close.persistence.CloseDatabase
import entities.ChatLiteMessage
import entities.ChatMessage
import entities.LocalChatState
import enums.ChatPresenceState
import enums.ChatTab
import enums.ContentType
import enums.MessageOrigin
import enums.SendStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ChatDaosTest {
    /**
     * JUnit makes a new instance per test, so each test starts with an empty database. Main-thread
     * queries are allowed because the DAOs are called straight from the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CloseDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun tearDown() = database.close()

    /**
     * Every message belongs to chat 7 with origin APP_USER. Only uuid, body and the time in
     * milliseconds vary.
     */
    private fun message(uuid: String, body: String, time: Long) =
        ChatMessage(uuid, 7L, false, 1L, 2L, Date(time), "TEXT", body, null, null, false, 0L, 0L, MessageOrigin.APP_USER, null, null, null, null, null, null)

    @Test
    fun chatMessagesAreStoredAndReadBackByUuid() {
        val dao = database.chatMessageDao()
        dao.insert(message("m1", "Hello", 1_000L))
        dao.insert(message("m2", "On my way", 2_000L))

        val first = dao.getByUuid("m1")!!
        assertEquals("Hello", first.body)
        assertEquals(Date(1_000L), first.messageTime)
        assertEquals(MessageOrigin.APP_USER, first.origin)
        assertEquals(7L, first.chatId)
        assertEquals("On my way", dao.getByUuid("m2")!!.body)

        // The same uuid replaces the stored row; an unknown uuid reads as none.
        dao.insert(message("m1", "Hello again", 3_000L))
        assertEquals("Hello again", dao.getByUuid("m1")!!.body)
        assertNull(dao.getByUuid("m3"))
    }

    @Test
    fun aChatsMessagesAreReadAsAnOrderedList() {
        val dao = database.chatMessageDao()
        dao.insert(message("m2", "Second", 2_000L))
        dao.insert(message("m1", "First", 1_000L))
        // This row moves to chat 8, so the chatId filter below must leave it out.
        dao.insert(message("m3", "Third", 3_000L).apply { chatId = 8L })

        // The query has one bind slot. Binding 7 at index 1 keeps chat 7 only, and ordering by
        // messageTime puts m1 (1000) before m2 (2000) although m1 was inserted second.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM chat_message WHERE chatId = ? ORDER BY messageTime", 1)
        query.bindLong(1, 7L)
        @Suppress("UNCHECKED_CAST")
        val messages = MessageQueryCallable(dao, query, 0).call() as List<ChatMessage>
        assertEquals(listOf("m1", "m2"), messages.map { it.uuid })
        assertEquals(listOf("First", "Second"), messages.map { it.body })
        assertEquals(Date(2_000L), messages[1].messageTime)
    }

    /**
     * A pending text upload for chat 7 with fixed times; only its uuid and message text vary.
     */
    private fun queued(uuid: String, text: String) = ChatLiteMessage(uuid, ContentType.ADD_CHAT_MESSAGE).apply {
        createdAt = Date(1_000L)
        executeAt = Date(1_000L)
        status = SendStatus.PENDING
        chatId = 7L
        message = text
    }

    @Test
    fun queuedUploadsAreStoredAndPickedUpOnceInOrder() {
        val dao = database.queueItemDao()
        dao.saveQueueItem(queued("q1", "first"))
        dao.saveQueueItem(queued("q2", "second"))

        val picked = dao.pickUpItems().map { it as ChatLiteMessage }
        assertEquals(listOf("first", "second"), picked.map { it.message })
        assertEquals(ContentType.ADD_CHAT_MESSAGE, picked[0].type)
        assertEquals(SendStatus.PENDING, picked[0].status)
        // Ids follow save order, and every item picked up in one call shares a single pick-up
        // token.
        assertTrue(picked[0].id < picked[1].id)
        assertEquals(1, picked.map { it.pickUpToken }.toSet().size)

        // Items already picked up are not handed out again.
        assertTrue(dao.pickUpItems().isEmpty())
    }

    @Test
    fun aChatsLocalStateIsSavedAndFoundByItsChat() {
        val dao = database.localChatStateDao()
        // An id of 0 asks for a generated id. Chat 8 is saved with zero counts and a null tab and
        // presence.
        dao.saveLocalChatState(LocalChatState(0L, 7L, 3L, 2L, 1L, ChatTab.CHAT, ChatPresenceState.PRESENT))
        dao.saveLocalChatState(LocalChatState(0L, 8L, 0L, 0L, 0L, null, null))

        val state = dao.findByChatId(7L)!!
        // The three counters come back in constructor order: 3, 2, 1.
        assertEquals(listOf(3L, 2L, 1L), listOf(state.notDownloadedChatMessages, state.unreadChatMessages, state.unreadInfoMessages))
        assertEquals(ChatTab.CHAT, state.lastOpenedTab)
        assertEquals(ChatPresenceState.PRESENT, state.chatPresenceState)
        // An id of 0 gets a new one; a chat without a tab or presence keeps none.
        assertTrue(state.localChatStateId > 0)
        assertNull(dao.findByChatId(8L)!!.lastOpenedTab)
        assertNull(dao.findByChatId(9L))
    }

    @Test
    fun timetableUpsertKeepsUpdatesAddsAndDropsSlots() {
        val dao = database.timetableDao()
        // The order value sets both the slot's time in seconds and its sortOrder; for example,
        // order 2 gives 2000 ms.
        fun slot(uuid: String, name: String, order: Int) = entity.TimeSlot(uuid, "tt", Date(order * 1_000L), null, name, null, false, order)
        fun timetable(background: String, vararg slots: entity.TimeSlot) = model.TimetableFull().apply {
            timetable = entity.Timetable("tt", null, null, null, background, null, null, null, null, false, true, null)
            timeSlots = slots.toList()
        }
        // fillTimetables fills the map entry keyed by timetable id "tt", and single() also checks
        // that exactly one timetable came back.
        fun read() = androidx.collection.ArrayMap<String, ArrayList<model.TimetableFull>>().apply { put("tt", ArrayList()) }
            .also { dao.fillTimetables(it) }["tt"]!!.single()

        dao.insertTimetableFull(timetable("#FFFFFF", slot("a", "Bib pick-up", 1), slot("b", "Start", 2)))
        // The upsert replaces the background, drops slot a, renames slot b and adds slot c.
        dao.upsertTimetableFull(timetable("#000000", slot("b", "Start wave 1", 2), slot("c", "Finish", 3)))
        val stored = read()
        assertEquals("#000000", stored.timetable.backgroundColor)
        assertTrue(stored.timetable.displayDates)
        // Sorting by sortOrder keeps the check independent of row order.
        assertEquals(listOf("Start wave 1", "Finish"), stored.timeSlots.sortedBy { it.sortOrder }.map { it.name })
    }
}
