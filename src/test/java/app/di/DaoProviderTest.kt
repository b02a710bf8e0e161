/*
 * Checks that the user writer handed out by the controller's graph stores users that the chat
 * database's UserDao can read. Two inserts and one update run off the main thread. Both users are
 * then read back and compared by nickname, phone number and profile image time.
 */
package app.di

import app.chat.dao.UserDao
import app.chat.dao.UserWriter
import com.garnoro.close.persistence.CloseDatabase
import com.thecloseapp.close.channel.sdk.ChatTestSupport
import entities.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DaoProviderTest : ChatTestSupport() {
    @Test
    fun aUserStoredThroughTheGraphsUserWriterIsReadBackAndUpdated() {
        // The graph's DAO switch hands the writer (its default case); the chat database's UserDao reads the row.
        val writer = controller.graph.userWriterProvider.get() as UserWriter
        val stored = offMain {
            writer.insertUser(User(5L, "Kim", "+31", "612345678", Date(1_000L)))
            writer.insertUser(User(6L, "Sam", null, null, null))
            // The update replaces every field user 6 got from its insert, including the nulls, as
            // the checks below show.
            writer.updateUser(User(6L, "Sam B", "+32", "470000000", Date(2_000L)))
            val users = UserDao(CloseDatabase.instance!!)
            listOf(users.getUserById(5L)!!, users.getUserById(6L)!!)
        }
        assertEquals(listOf("Kim", "Sam B"), stored.map { it.nickname })
        assertEquals(listOf("612345678", "470000000"), stored.map { it.phoneNumber })
        assertEquals(listOf(Date(1_000L), Date(2_000L)), stored.map { it.userProfileImageUpdatedAt })
    }
}
