/*
 * Drives the saved events screen of MainActivity under Robolectric, with a ScreenRun that launches
 * the activity, settles pending work and is closed after each test. The shared helper stores a
 * token and an event id, launches, marks the given events as favourites through the activity's
 * MainViewModel, then switches to the profile tab and taps its registrations button. One test
 * waits for paging to append the third favourite. The other opens a row's timeline, unfavourites
 * it after the dialog's confirmation and refreshes to an empty list.
 */
package events

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.preferences.AppPreferences
import app.preferences.PreferenceHolder
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.main.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.ScreenRun

@RunWith(RobolectricTestRunner::class)
class SavedEventsTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    /** Favourites [events] (adding toggles at once) and opens the saved events from the profile's registrations. */
    private fun openSavedEvents(vararg events: Event): MainActivity {
        // commit writes synchronously, unlike apply, so the token is stored before the activity
        // launches.
        AppPreferences.defaultPreferences.edit().putString("token", """{"access_token":"t"}""").commit()
        PreferenceHolder.eventId = 104
        val main = run.launch()
        // ViewModelProvider scoped to main returns the same MainViewModel the activity uses, so
        // the favourites are toggled in the order of the events argument, on the state the screens
        // read.
        events.forEach { ViewModelProvider(main)[MainViewModel::class.java].onFavouriteClicked(main, it) }
        main.binding.bottomNav.selectedItemId = R.id.profile
        // The profile tab must finish loading before registrations_button exists; without the
        // settle, findViewById could return null and performClick would throw.
        run.settle(1500)
        main.findViewById<View>(R.id.registrations_button).performClick()
        run.settle(1500)
        // The helper fails here if the button leads elsewhere, so every test below starts on
        // saved_events.
        assertEquals(R.id.saved_events, main.navController.currentDestination?.id)
        return main
    }

    @Test
    fun theFavouritesPastTheFirstPageFollowOnceTheListShowsItsEnd() {
        // The stand-in serves two a page; the third comes with the next page once the list's end shows.
        val main = openSavedEvents(Event(101, "City Marathon"), Event(102, "Coastal Bike Tour"), Event(104, "Harbour Duathlon"))

        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        val expected = listOf("City Marathon", "Coastal Bike Tour", "Harbour Duathlon")
        fun names(): List<String> {
            ScreenRun.layOut(list)
            // Only the children currently laid out are read, so rows not yet appended are missing;
            // layOut runs first so the children match the adapter's latest data.
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.event_name).text.toString() }
        }
        // The next page follows a layout that shows the list's end; a loaded machine may need a few of them.
        val deadline = System.currentTimeMillis() + 10_000
        // Example: a first pass reading only the first two names settles 250 ms and retries, up to
        // 10 s; on a timeout the assertion below reports the list actually shown.
        while (names() != expected && System.currentTimeMillis() < deadline) run.settle(250)
        assertEquals(expected, names())
    }

    @Test
    fun theProfilesRegistrationsListTheFavouritesWhichOpenTheTimelineAndUnfavouriteAfterOk() {
        val main = openSavedEvents(Event(101, "City Marathon"))

        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // The !! makes a missing view holder at that position fail the test with a
        // NullPointerException.
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals("City Marathon", row(0).findViewById<TextView>(R.id.event_name).text.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.emptyContainer).visibility)

        row(0).findViewById<View>(R.id.event_name).performClick()
        run.settle(1500)
        assertEquals(R.id.timeline, main.navController.currentDestination?.id)
        // The back stack entry's event_id of 101 confirms that the tapped row, not another event,
        // opened.
        assertEquals(101L, main.navController.currentBackStackEntry?.arguments?.getLong("event_id"))
        main.navController.popBackStack()
        run.settle(1500)

        // The list is looked up again after returning, because the fragment's views may have been
        // recreated by the back navigation.
        main.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.favouriteButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        run.settle(1500)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.emptyContainer).visibility)

        // Pull to refresh: the server's favourites, none left.
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // mListener is SwipeRefreshLayout's private listener field; reading it by reflection calls
        // the screen's own onRefresh without simulating a swipe gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        run.settle(1500)
        assertEquals(0, main.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        // After the refresh answer, the screen itself must have turned the spinner off.
        assertEquals(false, refresh.isRefreshing)
    }
}
