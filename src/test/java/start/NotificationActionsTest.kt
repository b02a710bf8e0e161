/*
 * Opens the app through ScreenRun with notification extras on the launch intent, then checks which
 * destination the navigation ends on and with which arguments. opened first stores event 104 and
 * launches, then returns the current destination id and the arguments of the current back stack
 * entry. Each test varies only the extras.
 */
package start

import android.content.Intent
import app.dispatch2.ParticipantLiveTrackingAction
import app.preferences.PreferenceHolder
import events.tracx.courseduduc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app opened from a notification shows the screen of its action. */
@RunWith(RobolectricTestRunner::class)
class NotificationActionsTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    /** The destination shown after the app is opened with [extras], on event 104. */
    private fun opened(extras: Intent.() -> Unit): Pair<Int?, android.os.Bundle?> {
        PreferenceHolder.eventId = 104
        val main = run.launch(Intent(Intent.ACTION_MAIN).apply(extras))
        return main.navController.currentDestination?.id to main.navController.currentBackStackEntry?.arguments
    }

    @Test
    fun aParticipantNotificationOpensTheParticipant() {
        val (destination, args) = opened {
            putExtra("category", "participant_passed")
            // The participant arrives as a JSON string, and its id 1006 must come back as the Long
            // argument participantId.
            putExtra("participant", """{"id": 1006, "first_name": "Daan", "last_name": "Visser"}""")
        }
        assertEquals(R.id.participantDetailBottomSheetFragment, destination)
        assertEquals(1006L, args!!.getLong("participantId"))
    }

    @Test
    fun aParticipantNotificationWithoutAnIdDoesNotCrashTheApp() {
        val crashes = mutableListOf<Throwable>()
        // Collects any uncaught exception on this thread so the test can assert there were none.
        // The finally block removes the handler again.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            opened {
                putExtra("category", "participant_passed")
                putExtra("participant", """{"first_name": "Daan", "last_name": "Visser"}""")
            }
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = null
        }
        assertEquals(listOf<Throwable>(), crashes)
    }

    @Test
    fun aLiveTrackingActionOpensTheParticipantOnTheMap() {
        // For ParticipantLiveTrackingAction(1003, 202), the second value, 202, is the race the
        // tracking screen gets as raceId.
        val (destination, args) = opened { putExtra("extra_notification_action", ParticipantLiveTrackingAction(1003, 202)) }
        assertEquals(R.id.tracking, destination)
        assertEquals(202L, args!!.getLong("raceId"))
    }

    @Test
    fun anArticleNotificationOpensTheArticle() {
        val (destination, args) = opened {
            putExtra("category", "article")
            // The article id arrives as the string "501" and must reach the sheet as the Long 501.
            putExtra("article_id", "501")
        }
        assertEquals(R.id.articleBottomSheetFragment, destination)
        assertEquals(501L, args!!.getLong("articleId"))
    }

    @Test
    fun anOfficialResultsNotificationOpensTheRankings() {
        assertEquals(R.id.ranking_list, opened { putExtra("category", "official_results") }.first)
    }
}
