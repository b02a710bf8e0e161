/*
 * Drives the following, find, search, QR scan, PIN and followers screens of MainActivity through
 * navigation, taps and reflection, and checks both the views and the server's state. Every open
 * and click goes through settle, which waits for server replies, advances the main looper past the
 * debounce and settles again. serverFollowing reads the server's following list over HTTP, so
 * assertions compare exact id lists. qrFrame renders a code into a luminance frame that is handed
 * straight to the scanner's analyzer, with no camera involved.
 */
package nu.veldezo.event_core.feature.following

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.preferences.PreferenceHolder
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import events.tracx.courseduduc.R
import java.net.HttpURLConnection
import java.net.URL
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.ScreenRun

/** The follow participants screens, from the program's start on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FollowParticipantsScreensTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    private fun MainActivity.open(destination: Int, args: android.os.Bundle? = null) {
        // args may be null for destinations that need none; the settle after lets the new screen
        // load.
        navController.navigate(destination, args)
        settle(1500)
    }

    /** Waits for the servers' answers, then lets the following list's 300 ms debounce pass. */
    private fun settle(millis: Long) {
        run.settle(millis)
        // 400 ms exceeds the 300 ms debounce by 100 ms; idleFor runs the tasks that fall due in
        // that window, and the last settle lets the requests they start finish.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        run.settle(100)
    }

    private fun MainActivity.destination() = navController.currentDestination?.id

    private fun MainActivity.texts() = ScreenRun.visibleTexts(this)

    private fun MainActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        settle(1500)
    }

    /**
     * Only the children laid out now, unlike names, which reads the adapter's whole list.
     */
    private fun MainActivity.rows(id: Int) = findViewById<RecyclerView>(id).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Taps the follow button of the row that shows [name]. */
    private fun MainActivity.followButtonOf(id: Int, name: String) =
        rows(id).first { row -> row.findViewById<android.widget.TextView>(R.id.name).text == name }.findViewById<View>(R.id.follow)

    /** The ids of the participants the stand-in server has followed. */
    private fun serverFollowing(): List<Long> {
        val text = URL(run.server.apiUrl() + "following").readText()
        // Example: a reply with "id":1001 and "id":42 yields [1001]; ids outside 1001..1005 are
        // dropped, and the order is the reply's.
        return Regex("\"id\":(\\d+)").findAll(text).map { it.groupValues[1].toLong() }.filter { it in 1001L..1005L }.toList()
    }

    private fun enterPin(main: MainActivity, pin: String) {
        val grid = main.findViewById<View>(R.id.grid)
        // Each digit key is found by its tag, so "1111" taps the view tagged digit1 four times
        // before submit.
        pin.forEach { grid.findViewWithTag<View>("digit$it").performClick() }
        main.click(R.id.submit)
    }

    /** The names the find or search list holds (rows off the screen included). */
    private fun names(main: MainActivity) =
        (main.findViewById<RecyclerView>(R.id.searchResults).adapter as participants.ParticipantListAdapter).currentList.map { it.name }

    private fun MainActivity.currentFragment(): Fragment =
        supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun followingIsEmptyThenFindParticipantsFollowsOneThatTheListThenShows() {
        val main = run.launch()
        main.open(R.id.favoritesFragment)
        // Nothing is followed yet, so the following list shows its empty state.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.emptyStateView).visibility)

        main.click(R.id.fabAddParticipant)
        assertEquals(R.id.findParticipantsFragment, main.destination())
        // The first page of the participants (two a page).
        assertTrue(main.texts().toString(), "Anna de Vries" in main.texts() && "Bram Jansen" in main.texts())
        // Reaching the end of the list appends the next page, until the last.
        fun scrollToTheEnd() = repeat(3) {
            main.findViewById<RecyclerView>(R.id.searchResults).scrollToPosition(names(main).size - 1)
            settle(1000)
        }
        scrollToTheEnd()
        assertEquals(listOf("Anna de Vries", "Bram Jansen", "Anouk Bakker", "Chris Peeters", "Annelies Maes", "Daan Visser"), names(main))
        // Clearing the filters, and a pull to refresh, start again from the first page (the list's end then asks for more).
        val all = names(main)
        // The list must be a strict prefix of the full one, such as its first two names, proving
        // it restarted rather than kept all six.
        fun startsAgain() = names(main).let { assertTrue(it.toString(), it.size < all.size && it == all.take(it.size)) }
        main.click(R.id.clearFilters)
        settle(1000)
        startsAgain()
        scrollToTheEnd()
        assertEquals(all, names(main))
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(main.findViewById(R.id.swiperefresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle(1000)
        startsAgain()
        // Scrolling back brings Anna de Vries's row into view, since followButtonOf searches only
        // laid-out rows.
        main.findViewById<RecyclerView>(R.id.searchResults).scrollToPosition(0)
        settle(500)
        main.followButtonOf(R.id.searchResults, "Anna de Vries").performClick()
        settle(1500)
        // Exactly one participant is followed on the server, the tapped one.
        assertEquals(listOf(1001L), serverFollowing())

        main.click(R.id.back)
        assertEquals(R.id.favoritesFragment, main.destination())
        assertTrue(main.texts().toString(), "Anna de Vries" in main.texts())
        assertEquals(View.GONE, main.findViewById<View>(R.id.emptyStateView).visibility)
        // A pull to refresh fetches again and stops the spinner.
        main.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
        main.currentFragment().let { (it as FollowingFragment).viewModel.refresh() }
        settle(1500)
        assertFalse(main.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing)
    }

    @Test
    fun unfollowingAsksFirstAndCancelKeepsTheParticipant() {
        // A single event's app shows the follow buttons on the following list.
        PreferenceHolder.defaultPreferences.edit().putBoolean("is_single_event", true).commit()
        val main = run.launch()
        main.open(R.id.findParticipantsFragment)
        main.followButtonOf(R.id.searchResults, "Bram Jansen").performClick()
        settle(1500)
        // Popping the find screen first keeps favoritesFragment from stacking above it.
        main.navController.popBackStack()
        main.open(R.id.favoritesFragment)
        assertEquals(listOf(1002L), serverFollowing())

        // listParticipants is the following list; its follow button unfollows, but only after a
        // dialog.
        main.followButtonOf(R.id.listParticipants, "Bram Jansen").performClick()
        settle(500)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The negative button dismisses without a request, so the server still follows 1002.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle(1500)
        assertEquals(listOf(1002L), serverFollowing())

        main.followButtonOf(R.id.listParticipants, "Bram Jansen").performClick()
        settle(500)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(1500)
        assertEquals(emptyList<Long>(), serverFollowing())
    }

    @Test
    fun searchFindsParticipantsByNameAPageAtATime() {
        val main = run.launch()
        main.open(R.id.findParticipantsFragment)
        // The action id moves from the find screen to the search screen, as its button would.
        main.navController.navigate(R.id.action_findParticipantsFragment_to_searchParticipantsFragment)
        settle(1500)
        main.findViewById<EditText>(R.id.searchBar).setText("Ann")
        settle(1500)
        // Only two participants' names contain "Ann".
        assertEquals(listOf("Anna de Vries", "Annelies Maes"), names(main))

        // Fewer than three characters search nothing (CallbackDispatcher 19): the list stays.
        main.findViewById<EditText>(R.id.searchBar).setText("An")
        settle(1500)
        assertEquals(listOf("Anna de Vries", "Annelies Maes"), names(main))

        // An emptied field lists everyone, two a page: the next page is appended, as the list's end asks for it.
        main.findViewById<EditText>(R.id.searchBar).setText("")
        settle(1500)
        assertEquals(listOf("Anna de Vries", "Bram Jansen"), names(main))
        // The test calls search with an empty query and false on the fragment's
        // SearchParticipantsViewModel, got through ViewModelProvider scoped to the shown fragment,
        // and the list grows from two names to four.
        androidx.lifecycle.ViewModelProvider(main.currentFragment())[nu.veldezo.event_core.feature.participants.SearchParticipantsViewModel::class.java]
            .search("", false)
        settle(1500)
        assertEquals(listOf("Anna de Vries", "Bram Jansen", "Anouk Bakker", "Chris Peeters"), names(main))
    }

    @Test
    fun aScannedQrCodeOpensThePinCodeScreenThatFollowsItsParticipant() {
        val main = run.launch()
        main.open(R.id.favoritesFragment)
        main.click(R.id.fabScanQr)
        assertEquals(R.id.scanQrFragment, main.destination())

        val scanner = main.currentFragment() as ScanQrFragment
        // A frame without a code is dropped; the scanner stays.
        scanner.analyzer.scan(ByteArray(64 * 64) { 127 }, 64, 64, 64)
        settle(500)
        assertEquals(R.id.scanQrFragment, main.destination())

        // The frame's content is a participant's code; scanning it moves to the PIN screen with
        // that code.
        val (frame, size) = qrFrame("1003")
        scanner.analyzer.scan(frame, size, size, size)
        settle(1500)
        assertEquals(R.id.followPinCodeFragment, main.destination())
        // With this code, 1111 is accepted: 1003 is followed and the error stays hidden.
        enterPin(main, "1111")
        assertEquals(listOf(1003L), serverFollowing())
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.error).visibility)
        // Back goes to the following list, which shows the participant.
        main.navController.navigateUp()
        settle(1500)
        assertTrue(main.texts().toString(), "Anouk Bakker" in main.texts())
    }

    @Test
    fun aCodeThatIsNoParticipantIsRefused() {
        val main = run.launch()
        main.open(R.id.favoritesFragment)
        main.click(R.id.fabScanQr)
        // A code that is no participant still reaches the PIN screen; the refusal comes only after
        // submit.
        val (frame, size) = qrFrame("https://example.org/not-a-participant")
        (main.currentFragment() as ScanQrFragment).analyzer.scan(frame, size, size, size)
        settle(1500)
        enterPin(main, "1111")
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.error).visibility)
        // The keyboard stays visible for another try after the refusal.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.keyboard).visibility)
        assertEquals(emptyList<Long>(), serverFollowing())
    }

    @Test
    fun aWrongPinIsRefusedByTheServerAndShown() {
        val main = run.launch()
        // The PIN screen is opened directly with a code argument, with no scan.
        main.open(R.id.followPinCodeFragment, bundleOf("code" to "1004"))
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.error).visibility)
        enterPin(main, "9999")
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.error).visibility)
        // The wrong PIN leaves the server's following list empty.
        assertEquals(emptyList<Long>(), serverFollowing())
        // The code was cleared for another try; the right pin follows.
        enterPin(main, "2222")
        assertEquals(listOf(1004L), serverFollowing())
    }

    @Test
    fun followersArePagedAndOneIsRemovedAfterTheConfirmation() {
        // The flag must be stored before launch, as in the unfollow test.
        PreferenceHolder.defaultPreferences.edit().putBoolean("is_single_event", true).commit()
        // Three other devices made their profiles on the server: they are the followers.
        listOf("Eva", "Finn", "Gijs").forEach { name ->
            (URL(run.server.apiUrl() + "profile").openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                doOutput = true
                // The JSON body carries the names, so each follower shows as first and last name,
                // such as Eva Smit.
                setRequestProperty("Content-Type", "application/json")
                outputStream.write("{\"first_name\":\"$name\",\"last_name\":\"Smit\"}".toByteArray())
                inputStream.close()
            }
        }
        val main = run.launch()
        main.open(R.id.followersFragment)
        // Two a page: the loader row at the end asks for the next one.
        assertTrue(main.texts().toString(), listOf("Eva Smit", "Finn Smit", "Gijs Smit").all { it in main.texts() })

        // The nullable TextView lets rows without a name view, such as the loader row, be skipped
        // by the safe call.
        val finn = main.rows(R.id.listFollowers).first { it.findViewById<android.widget.TextView?>(R.id.name)?.text == "Finn Smit" }
        finn.findViewById<View>(R.id.remove).performClick()
        settle(500)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle(1500)
        assertTrue("Finn Smit" in main.texts())
        main.rows(R.id.listFollowers).first { it.findViewById<android.widget.TextView?>(R.id.name)?.text == "Finn Smit" }
            .findViewById<View>(R.id.remove).performClick()
        settle(500)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(1500)
        assertFalse(main.texts().toString(), "Finn Smit" in main.texts())
        assertTrue("Eva Smit" in main.texts() && "Gijs Smit" in main.texts())
    }

    /** A camera frame's luminance that shows a QR code of [text]: black modules 0, white 255. */
    private fun qrFrame(text: String): Pair<ByteArray, Int> {
        val size = 240
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        // Index i maps to column i % size and row i / size, so with size 240, i = 241 is column 1
        // of row 1; a set module gives 0 and an unset one 255.toByte(), read as 255 by an unsigned
        // luminance reader.
        val frame = ByteArray(size * size) { i -> if (matrix[i % size, i / size]) 0 else 255.toByte() }
        return frame to size
    }
}
