/*
 * Starts the app through ScreenRun, then checks which screen it settles on and how the timeline,
 * overview, events list and bottom navigation react to taps, pulls and server changes. Each test
 * gets its own ScreenRun, whose server can be changed with removeEvent or addMessage before or
 * after launch. PreferenceHolder.eventId is the stored event the start reads, and it is cleared
 * when that event is gone. pull and headerButton reach views the way a user would, through
 * reflection or a forced layout.
 */
package start

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.garnoro.close.ui.chat.ChatFragment
import host.HostActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.flags.AppFlags
import app.preferences.PreferenceHolder
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.global.Feature
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartScreensTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    private fun MainActivity.destination() = navController.currentDestination?.id

    private fun MainActivity.eventIdArgument() = navController.currentBackStackEntry?.arguments?.getLong("event_id")

    @Test
    fun storedEventOpensItsTimeline() {
        PreferenceHolder.eventId = 102

        val main = run.launch()

        assertEquals(R.id.timeline, main.destination())
        assertEquals(102L, main.eventIdArgument())
        assertEquals(View.GONE, main.binding.loadingOverlay.visibility)
        val texts = ScreenRun.visibleTexts(main)
        // Failures print all visible texts. Event 102 must show its message and a Tracking label
        // but no Ranking.
        assertTrue(texts.toString(), "The route follows the dike this year." in texts && "Tracking" in texts && "Ranking" !in texts)
    }

    @Test
    fun firstEventOpensWithItsTimelineUpdates() {
        // No event is stored, so the app opens the first event, whose timeline holds the official
        // results message.
        val main = run.launch()

        assertEquals(R.id.timeline, main.destination())
        val texts = ScreenRun.visibleTexts(main)
        assertTrue(texts.toString(), "The official results are online." in texts)
    }

    @Test
    fun deepLinkEventIdWinsOverTheStoredEvent() {
        PreferenceHolder.eventId = 101
        // The link's event_id 102 opens the timeline and also replaces the stored 101.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://tracx.events/timeline?event_id=102"))

        val main = run.launch(intent)

        assertEquals(R.id.timeline, main.destination())
        assertEquals(102L, main.eventIdArgument())
        assertEquals(102L, PreferenceHolder.eventId)
    }

    @Test
    fun eventTheServerNoLongerHasFallsBackToTheOverview() {
        PreferenceHolder.eventId = 104
        // The stored event is removed from the server, so the start falls back to the overview.
        // The stored id is cleared, and the bottom navigation is left with no items.
        run.server.removeEvent(104)

        val main = run.launch()

        assertEquals(R.id.events_overview, main.destination())
        assertEquals(null, PreferenceHolder.eventId)
        val texts = ScreenRun.visibleTexts(main)
        assertTrue(texts.toString(), "City Marathon" in texts && "Harbour Duathlon" !in texts)
        assertEquals(0, main.binding.bottomNav.menu.size())
    }

    @Test
    fun overviewsPullToRefreshShowsTheServersOverviewAgain() {
        PreferenceHolder.eventId = 105
        // Removing 105 sends the launch to the overview, which still lists Harbour Duathlon (event
        // 104). Removing 104 afterwards can only show after the pull fetches the list again.
        run.server.removeEvent(105)
        val main = run.launch()
        assertTrue("Harbour Duathlon" in ScreenRun.visibleTexts(main))

        run.server.removeEvent(104)
        val refresh = pull(main.findViewById(R.id.swipe_refresh_layout))

        val texts = ScreenRun.visibleTexts(main)
        assertTrue(texts.toString(), "City Marathon" in texts && "Harbour Duathlon" !in texts)
        assertFalse(refresh.isRefreshing)
    }

    /** Pulls [refresh] as a swipe does, and lets the refresh run. */
    private fun pull(refresh: SwipeRefreshLayout): SwipeRefreshLayout {
        // Setting isRefreshing in code does not call the listener. So the private mListener field
        // is read and called directly, after isRefreshing is set as a drag would set it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        refresh.isRefreshing = true
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Once the refresh has run, isRefreshing must be back to false, which the callers assert.
        run.settle(1500)
        return refresh
    }

    @Test
    fun timelinesPullToRefreshShowsANewMessage() {
        val main = run.launch()
        // The message is added only after launch, so only the pull can bring it into the list.
        run.server.addMessage(101, "Prize giving", "The prize giving starts at 18:00.")

        val refresh = pull(main.findViewById(R.id.swipe_refresh))

        // Newest first: the message heads the list (above the row the list keeps in view).
        val rows = (main.findViewById<RecyclerView>(R.id.recycler_view).adapter as timeline.TimelineAdapter).currentList
        assertEquals("The prize giving starts at 18:00.", rows.first().text)
        assertFalse(refresh.isRefreshing)
    }

    private fun MainActivity.headerButton(text: String): TextView {
        val buttons = findViewById<RecyclerView>(R.id.header_buttons)
        // The header buttons live in a RecyclerView, which has no children to search until it is
        // laid out. single fails when no button, or more than one, has the text.
        ScreenRun.layOut(buttons)
        return (0 until buttons.childCount).map { buttons.getChildAt(it) as TextView }.single { it.text == text }
    }

    @Test
    fun timelineSwitchEventButtonOpensTheEventsList() {
        val main = run.launch()

        main.headerButton("Switch event").performClick()
        run.settle(500)

        assertEquals(R.id.eventsListFragment, main.destination())
    }

    @Test
    fun timelineChatButtonOpensTheEventChat() {
        val main = run.launch()

        main.headerButton("Event chat").performClick()
        run.settle(1000)

        // The chat opens in a separate HostActivity, so the test builds that activity from the
        // intent MainActivity started.
        val host = Robolectric.buildActivity(HostActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // Waits at most 10 s for the last ChatFragment to get content from the chat server, then
        // lays out the window so the list binds its rows.
        while (host.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().lastOrNull()?.content == null && System.currentTimeMillis() < end) run.settle(100)
        ScreenRun.layOut(host.window.decorView)
        val texts = ScreenRun.visibleTexts(host)
        assertTrue(texts.toString(), "Summer Run chat" in texts && "Welcome to the Summer Run chat!" in texts)
    }

    @Test
    fun pickingAnEventInTheListOpensItsTimeline() {
        // With the white-label flag on, a removed event falls back to the events list instead of
        // the overview. The flag is global, so finally turns it off again.
        AppFlags.isWhiteLabel = true
        PreferenceHolder.eventId = 104
        run.server.removeEvent(104)
        try {
            val main = run.launch()
            assertEquals(R.id.eventsListFragment, main.destination())

            val list = main.findViewById<RecyclerView>(R.id.recycler_view)
            run.settle(1000)
            // The test settles first, so the rows from the server are bound before the first one
            // is looked up.
            val first = list.findViewHolderForAdapterPosition(0)
            assertNotNull("the stand-in's events are listed", first)
            first!!.itemView.performClick()
            run.settle(1000)

            assertEquals(R.id.timeline, main.destination())
            // Picking a row stores its event, and the timeline opens with that same id.
            assertEquals(PreferenceHolder.eventId, main.eventIdArgument())
        } finally {
            AppFlags.isWhiteLabel = false
        }
    }

    @Test
    fun bottomNavigationDropsTheTabsOfFeaturesThatAreOff() {
        PreferenceHolder.eventId = 102
        val main = run.launch()
        val menu = main.binding.bottomNav.menu
        // An event with no features keeps only the timeline tab. The event goes to AppFlags first,
        // then to updateBottomNavigation.
        val event = Event(102, "Trail Run", features = emptyList())
        AppFlags.onEventLoaded(event)

        main.updateBottomNavigation(event)

        assertTrue(menu.findItem(R.id.timeline) != null)
        assertFalse(menu.findItem(R.id.tracking) != null)
        assertFalse(menu.findItem(R.id.profile) != null)
        assertFalse(menu.findItem(R.id.ranking_list) != null)

        // With LIVE_TRACKING on, the tracking tab comes back. Ranking stays off because the event
        // has no feature for it.
        val tracked = Event(101, "City Marathon", features = listOf(Feature.LIVE_TRACKING))
        AppFlags.onEventLoaded(tracked)
        main.updateBottomNavigation(tracked)
        assertTrue(menu.findItem(R.id.tracking) != null)
        assertFalse(menu.findItem(R.id.ranking_list) != null)
    }
}
