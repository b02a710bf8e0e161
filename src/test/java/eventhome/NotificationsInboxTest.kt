/*
 * Opens the notification inbox by its graph id with event 101 selected. It checks the inbox's
 * first seven texts, in order, and that Route is absent. It then checks where a notification row
 * and the two settings actions lead.
 */
package eventhome

import androidx.recyclerview.widget.RecyclerView
import events.tracx.courseduduc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notification inbox, in the graph under `inbox`, with the stand-in's notifications of the event. */
@RunWith(RobolectricTestRunner::class)
class NotificationsInboxTest {
    private val home = EventHomeRun()

    @After
    fun tearDown() = home.close()

    @Test
    fun inboxListsTheEventsNotificationsAndOpensAnItemsLink() {
        home.start()
        home.navigate(R.id.inbox)

        val texts = home.texts()
        assertEquals(listOf("Notifications", "Notification settings", "App settings", "Earlier", "Results", "The official results are online.", "Welcome"),
            texts.take(7))
        assertTrue("Route" !in texts)
        val list = home.shown.requireView().findViewById<RecyclerView>(R.id.rv_notifications)
        // Clicking the row at adapter position 4 must follow that notification's link to the
        // timeline for event 101.
        home.clickRow(list, 4)

        assertEquals(R.id.timeline, home.destination)
        assertEquals(101L, home.main.navController.currentBackStackEntry?.arguments?.getLong("event_id"))
    }

    @Test
    fun preferenceRowsLeadToTheNotificationAndAppSettings() {
        home.start()
        home.navigate(R.id.inbox)
        val inbox = home.main.navController.currentDestination!!

        // Checks each action's target id on the inbox destination itself instead of clicking the
        // settings rows.
        assertEquals(R.id.notificationSettingsFragment, inbox.getAction(R.id.action_notificationsFragment_to_notificationsPreferenceFragment)!!.destinationId)
        assertEquals(R.id.profileSettingsFragment, inbox.getAction(R.id.action_notificationsFragment_to_appPreferenceFragment)!!.destinationId)
    }
}
