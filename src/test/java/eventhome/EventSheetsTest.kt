/*
 * Opens sheets and dialogs of the event home directly by their navigation graph ids through
 * EventHomeRun and checks what they show and which intents they start. Each test first calls
 * home.start, which selects event 101 before launching MainActivity. It then calls home.navigate,
 * which settles the looper and lets a second of main-thread time pass. tearDown closes the run
 * after each test, so no activity carries over into the next one.
 */
package eventhome

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.flags.AppFlags
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import events.tracx.courseduduc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The event home's sheets that no file of the first commit opens, each from its graph id with event 101 selected. */
@RunWith(RobolectricTestRunner::class)
class EventSheetsTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own
     * EventHomeRun, and start sets its lateinit main afresh.
     */
    private val home = EventHomeRun()

    @After
    fun tearDown() = home.close()

    @Test
    fun startNumberInfoOpensExpandedWithTheEventsLinkColour() {
        home.start()
        home.navigate(R.id.startNumberInfoBottomSheetFragment)

        val sheet = home.shown as DialogFragment
        // Once navigate has settled, the sheet's dialog must be a BottomSheetDialog whose behavior
        // is already expanded, not collapsed.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, (sheet.requireDialog() as BottomSheetDialog).behavior.state)
        assertTrue(home.texts().toString(), "Your start number" in home.texts())
        // The info text's default link colour must equal AppFlags.primaryColor().
        assertEquals(AppFlags.primaryColor(), sheet.requireView().findViewById<TextView>(R.id.info_text).linkTextColors.defaultColor)
    }

    @Test
    fun sponsorsSheetListsTheEventsSponsorsByCategoryAndOpensTheirSite() {
        home.start()
        home.navigate(R.id.sponsorListBottomSheetFragment)

        val texts = home.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Main sponsor", "Harbour Bank", "Partners", "Bakery Noord", "Sports Drinks Co")))
        assertTrue(texts.toString(), "Coast Cycles" !in texts)
        val list = home.shown.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.sponsor_recycler_view)
        // Picks the laid-out child whose texts include the sponsor's name instead of relying on a
        // fixed position, because category header rows sit among the sponsor rows.
        val bank = (0 until list.childCount).map { list.getChildAt(it) }.first { "Harbour Bank" in start.ScreenRun.visibleTexts(it) }
        bank.performClick()
        // Robolectric records each started activity, and nextStartedActivity takes the one the
        // click started; it must be a VIEW intent carrying the sponsor's site.
        val site = org.robolectric.Shadows.shadowOf(home.main).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, site.action)
        assertEquals("https://bank.example", site.dataString)
    }

    /**
     * Sets the deadline secondsLeft short of a minute in the past. For example, secondsLeft 9
     * gives now minus 51 s, so about 9 s of the countdown remain.
     */
    private fun openOutage(secondsLeft: Long) {
        home.start()
        // The countdown runs to a minute after the deadline.
        val deadline = java.time.LocalDateTime.now().minusSeconds(60 - secondsLeft)
        // The deadline travels under the key "deadline" as LocalDateTime.toString, which is its
        // ISO-8601 form.
        home.navigate(R.id.circuitBreakerDialogFragment, androidx.core.os.bundleOf("deadline" to deadline.toString()))
    }

    @Test
    fun outageDialogCountsDownAndClosesAtItsEnd() {
        openOutage(secondsLeft = 9)

        assertEquals(R.id.circuitBreakerDialogFragment, home.destination)
        val countdown = home.shown.requireView().findViewById<TextView>(R.id.countdown).text.toString()
        // navigate has already let one second pass, so from 9 s the shown value must be a
        // single-digit second between 0:01 and 0:08.
        assertTrue(countdown, countdown in (1..8).map { "0:0$it" })
        // Passes time at most 20 times in 1 s steps and stops once the dialog has left, which
        // bounds the wait well past the nine seconds left.
        repeat(20) { if (home.destination == R.id.circuitBreakerDialogFragment) home.passTime() }

        assertEquals(R.id.timeline, home.destination)
    }

    @Test
    fun outageDialogsCloseAppButtonClosesTheApp() {
        openOutage(secondsLeft = 50)

        // This dialog is opened with 50 s left, so it cannot close on its own before the
        // assertions run.
        home.shown.requireView().findViewById<android.widget.Button>(R.id.closeAppButton).performClick()

        assertTrue(home.main.isFinishing)
        // Closing the app finishes MainActivity but leaves the dialog as the current destination.
        assertEquals(R.id.circuitBreakerDialogFragment, home.destination)
    }

    @Test
    fun articlesShowWhatTheServerPublishes() {
        home.start()
        home.navigate(R.id.featuredArticleFragment, androidx.core.os.bundleOf("articleId" to 401L))

        // A published article shows exactly its title, subtitle and body, in that order.
        assertEquals(listOf("Course records", "Two records fell on a windless day", "Both course records fell before noon."), home.texts())

        // Not published yet: the server does not give it.
        home.navigate(R.id.articleBottomSheetFragment, androidx.core.os.bundleOf("articleId" to 402L))
        assertEquals(listOf("This article is not available."), home.texts())
    }

    @Test
    fun shortcutListShowsThePublishedShortcutsAndOpensOne() {
        home.start()
        home.navigate(R.id.shortcutListFragment)

        val texts = home.texts()
        assertTrue(texts.toString(), texts.indexOf("Parking") in 0 until texts.indexOf("Results") && "Next edition" !in texts)
        val view = home.shown.requireView()
        view.findViewById<android.widget.Button>(R.id.share_button).performClick()
        // Share starts a chooser whose EXTRA_INTENT holds the send intent. Its text lists each
        // shown shortcut as its name, a colon and its link, one per line.
        val shared = org.robolectric.Shadows.shadowOf(home.main).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("Parking: https://marathon.example/parking\nResults: https://marathon.example/results", shared.getStringExtra(android.content.Intent.EXTRA_TEXT))
        view.findViewById<android.widget.EditText>(R.id.search_edit_text).setText("result")
        home.run.settle(500)
        // The lower-case query "result" still finds Results, so the search ignores case, and it
        // drops Parking.
        assertTrue(home.texts().toString(), "Results" in home.texts() && "Parking" !in home.texts())

        home.clickRow(view.findViewById(R.id.shortcut_recycler_view), 0)
        assertEquals(R.id.shortcutDetailBottomSheetFragment, home.destination)
        // After filtering, row 0 is the Results shortcut, and its detail sheet receives the id 801
        // in its arguments.
        assertEquals(801L, home.main.navController.currentBackStackEntry?.arguments?.getLong("id"))
    }
}
