/*
 * Robolectric tests that drive MainActivity's profile tab from end to end. Each test launches the
 * program through ScreenRun and opens the tab, either signed in or anonymous. It then taps views
 * and lets ScreenRun.settle run pending work before it checks navigation destinations, view
 * states, view models or started intents. The helpers find fragments through the primary
 * navigation fragment's child fragment manager, and their single() calls fail the test unless
 * exactly one matching fragment is there. Tests that navigate out of the profile area first
 * install a fragment factory that builds empty fragments, and the ScreenRun is closed after every
 * test.
 */
package nu.veldezo.event_core.feature.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.preferences.AppPreferences
import app.preferences.PreferenceHolder
import events.tracx.courseduduc.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment
import nu.veldezo.event_core.feature.selfie_action.ZenmeVexBottomSheetFragment
import nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment
import nu.veldezo.event_core.feature.share_result.ShareResultViewModel
import nu.veldezo.sportid.register.RegisterActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.ScreenRun

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own ScreenRun, and
     * tearDown closes it.
     */
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    /** The program started on an event with the profile feature, its profile tab opened. */
    private fun openProfileTab(signedIn: Boolean): MainActivity {
        // commit() writes synchronously, so the token is stored before launch reads the
        // preferences; the tests that pass false get AnonymousProfileFragment instead of the
        // global profile.
        if (signedIn) AppPreferences.defaultPreferences.edit().putString("token", """{"access_token":"t"}""").commit()
        // The event is chosen before launch, so the tab, the start numbers and the share title
        // below all belong to event 104.
        PreferenceHolder.eventId = 104
        val main = run.launch()
        // Setting selectedItemId acts like a tap on the bottom navigation item; the settle lets
        // navigation and loading finish before the destination is checked.
        main.binding.bottomNav.selectedItemId = R.id.profile
        run.settle(1500)
        assertEquals(R.id.profile, main.navController.currentDestination?.id)
        return main
    }

    /** The signed-in profile tab (the global profile), its item at [position] tapped. */
    private fun openGlobalProfileItem(position: Int): MainActivity {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
        // fails the test if the list has not bound that row yet.
        val main = openProfileTab(signedIn = true)
        (main.profileScreen() as GlobalProfileFragment).binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        run.settle(1500)
        return main
    }

    /**
     * These are the nav host's fragments: the current screen plus any bottom sheet open as a
     * dialog destination.
     */
    private fun MainActivity.screens(): List<Fragment> =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments

    /**
     * ProfileFragment holds one child, which is the anonymous, the global or the event profile,
     * depending on state.
     */
    private fun MainActivity.profileScreen(): Fragment =
        screens().filterIsInstance<ProfileFragment>().single().childFragmentManager.fragments.single()

    /**
     * The reified type lets filterIsInstance pick the sheet by its class; single() requires that
     * exactly one such sheet is open.
     */
    private inline fun <reified T : Fragment> MainActivity.sheet(): T = screens().filterIsInstance<T>().single()

    /** Screens of other areas, not in this build yet, open as empty screens. */
    private fun MainActivity.placeholdersForScreensOutsideTheBuild() {
        // runCatching turns any failure to build a destination's fragment into a plain Fragment,
        // so navigation still reaches the ids the tests assert; the factory must be installed
        // before the navigating click.
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
        }
    }

    private fun MainActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        // Every click waits 1500 ms, so the next assertion sees the finished navigation.
        run.settle(1500)
    }

    @Test
    fun anonymousProfileShowsTheTourAndSignUpOpensTheRegisterActivity() {
        val main = openProfileTab(signedIn = false)

        val screen = main.profileScreen() as AnonymousProfileFragment
        // The indicator shows one dot per tour page; moving the pager to its last index, 2, must
        // move the indicator's selection to 2 as well.
        assertEquals(3, screen.binding.pageIndicator.count)
        assertTrue("Follow your favourites" in ScreenRun.visibleTexts(main))
        screen.binding.tourPager.currentItem = 2
        assertEquals(2, screen.binding.pageIndicator.selection)

        // Robolectric records started activities, and nextStartedActivity hands back the oldest
        // one not read yet.
        main.click(R.id.primary_button)
        assertEquals(RegisterActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun globalProfileOpensMyQrCodeAndItsItems() {
        val main = openProfileTab(signedIn = true)
        val screen = main.profileScreen() as GlobalProfileFragment
        // The tests below use rows 0 (start number sheet), 1 (selfie or create-profile) and 2
        // (share result).
        assertEquals(4, screen.binding.recyclerView.adapter?.itemCount)

        main.click(R.id.access_code_button)
        assertEquals(R.id.profileQrBottomSheetFragment, main.navController.currentDestination?.id)
        val qr = main.sheet<ProfileQrBottomSheetFragment>().requireView()
        // With no start number linked the QR sheet keeps its loader visible; after linking, the
        // test below finds it gone.
        assertEquals(View.VISIBLE, qr.findViewById<View>(R.id.qr_progress_bar).visibility)
    }

    /** The global profile's start number sheet, with [number] saved (in event 104, the stand-in's participant 1006 has 61). */
    private fun linkStartNumber(number: String = "61"): MainActivity {
        // Row 0 of the global profile opens the start number sheet.
        val main = openGlobalProfileItem(0)
        val sheet = main.sheet<ProfileStartNumberBottomSheetFragment>().requireView()
        sheet.findViewById<EditText>(R.id.start_number_input).setText(number)
        sheet.findViewById<Button>(R.id.save_button).performClick()
        // Saving waits on the server's answer, so this settle is longer than the others.
        run.settle(2000)
        return main
    }

    @Test
    fun theQrCodeOfALinkedProfileIsItsParticipantsId() {
        val main = linkStartNumber()
        // The QR sheet is opened by its graph id.
        main.navController.navigate(R.id.profileQrBottomSheetFragment)
        run.settle(1500)
        // CallbackDispatcher 22 shows the picture in place of the loader.
        val qr = main.sheet<ProfileQrBottomSheetFragment>().requireView()
        assertEquals(View.GONE, qr.findViewById<View>(R.id.qr_progress_bar).visibility)
        val bitmap = (qr.findViewById<android.widget.ImageView>(R.id.qr_code_image).drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // getPixels fills ARGB ints row by row with a stride of the width, the layout
        // RGBLuminanceSource reads; the decoded text must be the participant id 1006, not the
        // start number 61.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val source = com.google.zxing.RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals("1006", com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(source))).text)
    }

    @Test
    fun aKnownStartNumberLinksTheProfileAndTheEventProfileShowsIt() {
        val main = linkStartNumber()

        // A known number closes the sheet, and the tab swaps the global profile for the event
        // profile.
        assertTrue(main.screens().none { it is ProfileStartNumberBottomSheetFragment })
        val eventProfile = main.profileScreen() as EventProfileFragment
        assertEquals("Start number 61", eventProfile.binding.startNumberText.text.toString())

        // The first tour row opens the selfie actions sheet, which is dismissed and settled before
        // the next click.
        eventProfile.binding.tourList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.settle(1000)
        assertEquals(R.id.zenmeVexBottomSheetFragment, main.navController.currentDestination?.id)
        main.sheet<ZenmeVexBottomSheetFragment>().dismiss()
        run.settle(500)

        // The ranking screen belongs to another area, so the placeholder factory lets its
        // destination open.
        main.placeholdersForScreensOutsideTheBuild()
        main.click(R.id.leaderboard_button)
        assertEquals(R.id.ranking_list, main.navController.currentDestination?.id)
    }

    @Test
    fun aNewSelfieIsTakenKeptAndItsActionsOpen() {
        val main = openProfileTab(signedIn = true)
        main.navController.navigate(R.id.zenmeVexBottomSheetFragment)
        run.settle(1000)
        val actions = main.sheet<ZenmeVexBottomSheetFragment>().requireView() as RecyclerView
        // The actions sheet is a RecyclerView of text rows; index 2 is "New selfie".
        assertEquals(listOf("Share", "Remove", "New selfie"), (0 until 3).map { (actions.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString() })

        actions.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        run.settle(1000)
        assertEquals(R.id.selfieFragment, main.navController.currentDestination?.id)

        main.click(R.id.take_selfie_button)
        // The button starts the camera for a result; receiveResult returns an 8×8 bitmap in the
        // "data" extra, the thumbnail form of an ACTION_IMAGE_CAPTURE result.
        val camera = shadowOf(main).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
        run.settle(1500)

        // The picture is written as filesDir/selfie.jpg, and the flow returns to the actions
        // sheet.
        assertTrue(File(main.filesDir, "selfie.jpg").length() > 0)
        assertEquals(R.id.zenmeVexBottomSheetFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun aProfileWithoutParticipantIsAskedToCreateItBeforeASelfie() {
        // Row 1 opens the create-profile sheet; the placeholders are installed before its button
        // navigates on to profile settings.
        val main = openGlobalProfileItem(1)
        main.placeholdersForScreensOutsideTheBuild()
        assertEquals(R.id.selfieCreateProfileBottomSheetFragment, main.navController.currentDestination?.id)

        main.sheet<SelfieCreateProfileBottomSheetFragment>().requireView().findViewById<View>(R.id.button).performClick()
        run.settle(1000)

        assertEquals(R.id.profileSettingsFragment, main.navController.currentDestination?.id)
        assertTrue(main.screens().none { it is SelfieCreateProfileBottomSheetFragment })
    }

    @Test
    fun aResultIsSharedFromItsPager() {
        val main = openGlobalProfileItem(2)
        assertEquals(R.id.shareResultFragment, main.navController.currentDestination?.id)
        // This is the activity-scoped instance, which holds the event id and title the share
        // screen set.
        val viewModel = ViewModelProvider(main)[ShareResultViewModel::class.java]
        assertEquals(104L, viewModel.eventId.value)
        assertEquals("Harbour Duathlon", viewModel.title.value)

        main.click(R.id.event_button)
        // generateSequence stops at the first null, so first() throws if no chooser intent was
        // started.
        val chooser = generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        // The image is the EXTRA_STREAM Uri of the send intent wrapped in the chooser; reading it
        // through the content resolver must return bytes.
        val image = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        assertTrue(main.contentResolver.openInputStream(image)!!.use { it.readBytes().isNotEmpty() })

        val pager = main.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(2, pager.adapter?.itemCount)
        // There are two pages; next moves to page 1, the last one, which turns the event overlay
        // off and hides the next button.
        main.click(R.id.next_button)
        assertEquals(1, pager.currentItem)
        assertEquals(false, viewModel.eventOverlay.value)
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.next_button).visibility)

        main.click(R.id.back_button)
        assertEquals(R.id.profile, main.navController.currentDestination?.id)
    }

    @Test
    fun anUnknownStartNumberIsRefused() {
        val main = openProfileTab(signedIn = true)
        main.navController.navigate(R.id.profileStartNumberBottomSheetFragment)
        run.settle(1000)
        val sheet = main.sheet<ProfileStartNumberBottomSheetFragment>().requireView()

        // 999 is no participant of event 104, so the server refuses it.
        sheet.findViewById<EditText>(R.id.start_number_input).setText("999")
        sheet.findViewById<Button>(R.id.save_button).performClick()
        run.settle(2000)

        val error = sheet.findViewById<TextView>(R.id.start_number_error)
        assertEquals(View.VISIBLE, error.visibility)
        // The server's message, not its JSON answer.
        assertEquals("unknown start number", error.text.toString())
        assertTrue(main.profileScreen() is GlobalProfileFragment)
    }

    @Test
    fun aStartNumberOfAnotherEventIsRefused() {
        // 12 is a participant's of event 101; event 104 is selected.
        val main = linkStartNumber("12")

        // A refused number keeps the sheet open with its error, and the tab stays on the global
        // profile.
        assertTrue(main.screens().any { it is ProfileStartNumberBottomSheetFragment })
        assertEquals(View.VISIBLE, main.sheet<ProfileStartNumberBottomSheetFragment>().requireView().findViewById<View>(R.id.start_number_error).visibility)
        assertTrue(main.profileScreen() is GlobalProfileFragment)
    }

    /** FragmentInsetsListener's cases 14 and 16 (the anonymous and global profile, as the tab shows them). */
    private fun View.marginsAfterSystemBars(root: View): List<Int> {
        // Dispatches system bar insets of 5 left, 63 top, 7 right and 48 bottom from root; the
        // expected margins of 5, 63, 7 and 0 show the bottom inset is not applied as a margin.
        ViewCompat.dispatchApplyWindowInsets(root, WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(5, 63, 7, 48)).build())
        return (layoutParams as ViewGroup.MarginLayoutParams).let { listOf(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) }
    }

    @Test
    fun theAnonymousProfilesToolbarKeepsClearOfTheSystemBars() {
        val screen = openProfileTab(signedIn = false).profileScreen() as AnonymousProfileFragment
        assertEquals(listOf(5, 63, 7, 0), screen.binding.toolbar.marginsAfterSystemBars(screen.binding.scrollView))
    }

    @Test
    fun theGlobalProfilesActionsAndContentKeepClearOfTheSystemBars() {
        val screen = openProfileTab(signedIn = true).profileScreen() as GlobalProfileFragment
        assertEquals(listOf(5, 63, 7, 0), screen.binding.actions.marginsAfterSystemBars(screen.binding.rootLayout))
        // bottomContent gets its margins from the same dispatch made in the call above.
        assertEquals(listOf(5, 63, 7, 0), (screen.binding.bottomContent.layoutParams as ViewGroup.MarginLayoutParams).let { listOf(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) })
    }
}
