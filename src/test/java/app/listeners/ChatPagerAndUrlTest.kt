/*
 * Tests the chat screen's link opening and its pager's tracking against the chat test support's
 * controller and analytics recorder. Opening a card's link is checked twice on the same message:
 * once with in-app opening, expecting the web page viewer, and once without, expecting a browser
 * intent, each tracked as url_open. Paging is checked by switching the ViewPager2 between the chat
 * and info pages and reading screen_view events and the position tracker's listeners.
 */
package app.listeners

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.garnoro.close.ui.chat.ChatFragment
import com.garnoro.close.ui.chat.viewer.WebPageViewerActivity
import com.thecloseapp.close.channel.sdk.ChatTestSupport
import events.tracx.courseduduc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat screen's pager callbacks (ChatPagerListener) and its cards' links (OpenUrlCoroutine). */
@RunWith(RobolectricTestRunner::class)
class ChatPagerAndUrlTest : ChatTestSupport() {

    /**
     * Properties of every recorded analytics event with that name, in recorded order, so last() is
     * the newest.
     */
    private fun events(name: String) = controller.analytics.events.filter { it.name == name }.map { it.properties }

    @Test
    fun openingACardsLinkTracksItAndOpensTheViewerOrTheBrowser() {
        // Channel 1 is opened first; the rest of the test works on the chat fragment that opening
        // shows.
        controller.openChannelInfoView(activity, 1L)
        val chat = openedChat()
        val route = chat.content!!.messages.single { it.uuid == "m-route" }
        chat.openUrl(route)
        // nextStartedActivity takes the next started intent off the shadow's queue, so the later
        // call reads the browser intent rather than this one again.
        val viewer = shadowOf(host).nextStartedActivity
        assertEquals(WebPageViewerActivity::class.java.name, viewer.component!!.className)
        assertEquals("https://example.org/summer-run/route", viewer.getStringExtra(WebPageViewerActivity.EXTRA_URL))
        // single() also proves this is the only url_open event so far.
        val opened = events("url_open").single()
        assertTrue(opened.getBoolean("open_url_in_app"))
        assertEquals("WEB_PAGE", opened.getString("message_type"))
        assertEquals(10L, opened.getLong("show_id"))

        // Same message, in-app opening off: the URL now goes out as an ACTION_VIEW intent with the
        // URL as its data.
        route.openUrlInApp = false
        chat.openUrl(route)
        val browser = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.org/summer-run/route", browser.dataString)
        assertFalse(events("url_open").last().getBoolean("open_url_in_app"))
    }

    @Test
    fun eachPageShownIsTrackedAndTheInfoCardsSeenOnlyWhileItShows() {
        controller.openChannelInfoView(activity, 1L)
        val chat = openedChat()
        // Tracking arrives asynchronously, so the test polls for the first message view before
        // touching the pager.
        waitUntil { events("chat_message_view").isNotEmpty() }
        val pager = chat.requireView().findViewById<ViewPager2>(R.id.chat_pager)
        // smoothScroll false switches pages at once, without an animation to wait for.
        pager.setCurrentItem(ChatFragment.PAGE_CHAT, false)
        waitUntil { events("screen_view").isNotEmpty() }
        assertEquals("chat", events("screen_view").last().getString("screen_name"))
        // On the chat page no listener is registered on the position tracker; on the info page
        // exactly one is, so info cards are counted as seen only there.
        assertTrue(chat.recyclerViewPositionTracker!!.listeners.isEmpty())

        pager.setCurrentItem(ChatFragment.PAGE_INFO, false)
        assertEquals("info", events("screen_view").last().getString("screen_name"))
        assertEquals(1, chat.recyclerViewPositionTracker!!.listeners.size)
    }
}
