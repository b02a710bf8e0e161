/*
 * Drives event 101's explore tab through EventHomeRun.openExplore, which starts the program and
 * selects the explore item of the bottom navigation. The tests then follow its header, contact,
 * shortcut and race rows into the sheets and the timetable they open. Texts are read with
 * ScreenRun.visibleTexts, and started activities are read through Robolectric's shadow of
 * MainActivity. The openTimetable helper at the end is shared by both race tests.
 */
package eventhome

import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import events.tracx.courseduduc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.ScreenRun

/** The explore tab of a selected event, from the program's start on the stand-in's data, and the screens its items open. */
@RunWith(RobolectricTestRunner::class)
class ExploreTest {
    private val home = EventHomeRun()

    @After
    fun tearDown() = home.close()

    @Test
    fun exploreShowsTheEventsHeaderRacesShortcutsAndContacts() {
        val main = home.openExplore()

        assertEquals(R.id.explore, home.destination)
        // Reads texts from the whole activity rather than the top fragment, because the explore
        // tab's several lists and the toolbar are all on screen together.
        val texts = ScreenRun.visibleTexts(main)
        assertTrue(texts.toString(), "City Marathon" in texts && "Marathon 42K" in texts && "Half Marathon" in texts)
        // Published shortcuts only, by position.
        assertTrue(texts.toString(), texts.indexOf("Parking") in 0 until texts.indexOf("Results") && "Next edition" !in texts)
        assertTrue(texts.toString(), "City Marathon Foundation" in texts)
        // The event's notifications are unread.
        assertTrue(main.findViewById<ImageView>(R.id.toolbar_icon).isActivated)
    }

    @Test
    fun headerOpensTheProgramWithTheRacesByStart() {
        val main = home.openExplore()

        // Row 0 of the header list opens the program sheet.
        home.clickRow(main.findViewById<RecyclerView>(R.id.header_recycler_view), 0)

        assertEquals(R.id.programBottomSheetFragment, home.destination)
        val texts = home.texts()
        // Marathon 42K must be listed above Half Marathon.
        assertTrue(texts.toString(), texts.indexOf("Marathon 42K") in 0 until texts.indexOf("Half Marathon"))
    }

    @Test
    fun contactUsOpensTheOrganisersContactWhoseEmailButtonWritesAMail() {
        val main = home.openExplore()

        main.findViewById<Button>(R.id.contact_button).performClick()
        // A plain button click, unlike clickRow, needs its own settle before the navigation shows.
        home.run.settle(1000)

        assertEquals(R.id.contactBottomSheetFragment, home.destination)
        val sheet = home.shown.requireView()
        // The contact sheet shows the organiser's postal address among its texts.
        assertTrue(ScreenRun.visibleTexts(sheet).toString(), "Stadionplein 1, 1076 CM Amsterdam" in ScreenRun.visibleTexts(sheet))
        sheet.findViewById<Button>(R.id.email_button).performClick()
        // The email button starts a SENDTO intent with a mailto URI directly, not through a
        // chooser.
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:info@marathon.example", mail.dataString)
    }

    @Test
    fun withoutAMailAppTheContactsEmailButtonLeavesTheSheetOpen() {
        val main = home.openExplore()
        main.findViewById<Button>(R.id.contact_button).performClick()
        home.run.settle(1000)

        // No app on the device handles the mail.
        shadowOf(ScreenRun.application).checkActivities(true)
        home.shown.requireView().findViewById<Button>(R.id.email_button).performClick()
        home.run.settle(500)
        // The click must not throw out of the test, and the contact sheet stays the current
        // destination.
        assertEquals(R.id.contactBottomSheetFragment, home.destination)
    }

    @Test
    fun shortcutOpensItsSheetWhichSharesItsLinkAndClosesOnOk() {
        val main = home.openExplore()

        home.clickRow(main.findViewById<RecyclerView>(R.id.shortcut_recycler_view), 0)

        assertEquals(R.id.shortcutDetailBottomSheetFragment, home.destination)
        val sheet = home.shown.requireView()
        // The message joins the shortcut's name, description and link with a blank line between
        // each.
        assertEquals("Parking\n\nWhere to park\n\nhttps://marathon.example/parking", sheet.findViewById<TextView>(R.id.message_text_view).text.toString())
        sheet.findViewById<Button>(R.id.share_button).performClick()
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Sharing from the detail sheet sends the link alone, unlike the shortcut list's share,
        // which puts the name before each link.
        assertEquals("https://marathon.example/parking", share.getStringExtra(Intent.EXTRA_TEXT))
        sheet.findViewById<Button>(R.id.ok_button).performClick()
        home.run.settle(1000)
        // OK dismisses the sheet and returns to the explore tab.
        assertEquals(R.id.explore, home.destination)
    }

    @Test
    fun raceOpensItsTimetableWithTheTimingLoopsAndTheMap() {
        openTimetable(0)
        val texts = home.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Marathon 42K", "Start", "0.0 km")))
        // Reads the timing loops from the adapter's current list, so each loop is checked whether
        // or not its row is laid out.
        val loops = (home.shown.requireView().findViewById<RecyclerView>(R.id.rv_start_times).adapter as timetable.TimetableAdapter).currentList
        assertEquals(listOf("Start" to 0.0, "Half way" to 21097.0, "Finish" to 42195.0), loops.map { it.name to it.distance })
        // The event has live tracking, so its map shows.
        assertEquals(android.view.View.VISIBLE, home.shown.requireView().findViewById<android.view.View>(R.id.fl_map).visibility)
    }

    @Test
    fun theTimetableIsTitledWithTheRaceOpened() {
        // Row 1 is the Half Marathon, so the title must follow the race that was tapped rather
        // than the first race.
        assertEquals("Half Marathon", openTimetable(1).findViewById<TextView>(R.id.title).text.toString())
    }

    /** Opens the timetable of the explore tab's race at [row]. */
    private fun openTimetable(row: Int): android.view.View {
        val main = home.openExplore()
        // Clicks the tapped race's row. The settle that follows adds time beyond the one clickRow
        // already allows.
        home.clickRow(main.findViewById<RecyclerView>(R.id.race_recycler_view), row)
        home.run.settle(1000)
        // Fails early if the row does not lead to the timetable, before callers read its view.
        assertEquals(R.id.timetableFragment, home.destination)
        return home.shown.requireView()
    }
}
