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

/** Job 31: the app opened from a notification shows the screen of the notification's action. */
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
    fun eachNotificationActionOpensItsScreen() {
        val (participant, args) = opened {
            putExtra("category", "participant_passed")
            putExtra("participant", """{"id": 1006, "first_name": "Daan", "last_name": "Visser"}""")
        }
        assertEquals(R.id.participantDetailBottomSheetFragment, participant)
        assertEquals(1006L, args!!.getLong("participantId"))

        val (live, liveArgs) = opened { putExtra("extra_notification_action", ParticipantLiveTrackingAction(1003, 202)) }
        assertEquals(R.id.tracking, live)
        assertEquals(202L, liveArgs!!.getLong("raceId"))

        val (article, articleArgs) = opened {
            putExtra("category", "article")
            putExtra("article_id", "501")
        }
        assertEquals(R.id.articleBottomSheetFragment, article)
        assertEquals(501L, articleArgs!!.getLong("articleId"))

        assertEquals(R.id.ranking_list, opened { putExtra("category", "official_results") }.first)
    }
}
