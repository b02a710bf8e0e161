/*
 * Launches the main activity through ScreenRun and checks several screens end to end. They are
 * sharing and deleting a selfie from its actions sheet, the selfie profile prompt for a signed-in
 * user, choosing a distance unit, and applying a ranking filter. The helpers sign in by writing a
 * token and take a selfie by answering the camera intent with a small bitmap. Screens are found
 * among the child fragments of the primary navigation fragment, and after each interaction
 * run.settle is called before anything is checked.
 */
package app.dispatch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.CheckedTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.preferences.AppPreferences
import app.preferences.PreferenceHolder
import events.tracx.courseduduc.R
import java.io.File
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import nu.veldezo.event_core.feature.ranking.RankingViewModel
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterViewModel
import nu.veldezo.event_core.feature.selfie_action.ZenmeVexBottomSheetFragment
import nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.ScreenRun

/** The jobs whose bodies are cases of DispatchLambda: the selfie actions (5, 4), the selfie prompt (6), the units screen (10, 3, 25), the ranking filter (1). */
@RunWith(RobolectricTestRunner::class)
class DispatchJobsTest {
    /**
     * Each test has its own ScreenRun, which tearDown closes.
     */
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    private fun MainActivity.screens(): List<Fragment> =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments

    /** The program started signed in, a selfie taken with the camera; its actions sheet opens. */
    private fun takeSelfie(): MainActivity {
        // A stored token makes the app start signed in, and event 104 is selected before launch.
        AppPreferences.defaultPreferences.edit().putString("token", """{"access_token":"t"}""").commit()
        PreferenceHolder.eventId = 104
        val main = run.launch()
        main.navController.navigate(R.id.selfieFragment)
        run.settle(1000)
        main.findViewById<android.view.View>(R.id.take_selfie_button).performClick()
        // The camera is started for a result, and answering with RESULT_OK and an 8x8 bitmap in
        // the data extra supplies the photo taken.
        val camera = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        run.settle(1500)
        // Taking the selfie must end on the actions sheet, where the tests below start.
        assertEquals(R.id.zenmeVexBottomSheetFragment, main.navController.currentDestination?.id)
        return main
    }

    private fun MainActivity.tapSelfieAction(position: Int) {
        // The sheet's root view is its RecyclerView of actions: position 0 shares and position 1
        // removes, as the tests use them.
        val actions = screens().filterIsInstance<ZenmeVexBottomSheetFragment>().single().requireView() as RecyclerView
        actions.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        run.settle(1500)
    }

    @Test
    fun sharedSelfieIsSavedAndSentToTheShareChooser() {
        val main = takeSelfie()
        main.tapSelfieAction(0)

        // Started activities are drained until the chooser appears, so earlier starts such as the
        // camera are skipped; first() throws if none is a chooser.
        val chooser = generateSequence { shadowOf(main.application).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val image = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The image goes through the app's FileProvider authority, and the content behind it must
        // not be empty.
        assertEquals("events.tracx.courseduduc.close.fileprovider", image.authority)
        assertTrue(main.contentResolver.openInputStream(image)!!.use { it.readBytes().isNotEmpty() })
    }

    @Test
    fun selfieIsRemovedOnlyAfterTheConfirmation() {
        val main = takeSelfie()
        val selfie = File(main.filesDir, "selfie.jpg")

        // The first try is cancelled with the negative button, so the selfie file must still
        // exist.
        main.tapSelfieAction(1)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        run.settle(500)
        assertTrue(selfie.exists())

        // The second try confirms with the positive button: the file is deleted and the actions
        // sheet closes.
        main.tapSelfieAction(1)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        run.settle(1000)
        assertFalse(selfie.exists())
        assertTrue(main.screens().none { it is ZenmeVexBottomSheetFragment })
    }

    @Test
    fun selfiePromptOffersASignedInProfileToConnectItsStartNumber() {
        AppPreferences.defaultPreferences.edit().putString("token", """{"access_token":"t"}""").commit()
        PreferenceHolder.eventId = 104
        val main = run.launch()
        main.navController.navigate(R.id.selfieCreateProfileBottomSheetFragment)
        run.settle(1500)
        // For a signed-in user the prompt's button reads Connect start number.
        assertEquals("Connect start number", main.screens().filterIsInstance<SelfieCreateProfileBottomSheetFragment>().single().binding.button.text.toString())
    }

    @Test
    fun chosenDistanceUnitIsStored() {
        val main = run.launch()
        main.navController.navigate(R.id.settingsUnitsFragment)
        run.settle(500)
        val screen = main.screens().filterIsInstance<SettingsUnitsFragment>().single()
        // The first settings row holds a nested RecyclerView as its second child, whose items are
        // the unit options.
        val row = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup
        val units = row.getChildAt(1) as RecyclerView
        fun option(position: Int) = units.findViewHolderForAdapterPosition(position)!!.itemView as CheckedTextView
        assertEquals(listOf("Kilometers", "Miles"), (0..1).map { option(it).text.toString() })
        assertTrue(option(0).isChecked)

        option(1).performClick()
        run.settle(300)
        // The choice is stored under unit_distance as MILES as soon as it is tapped, before Save
        // is pressed.
        assertEquals("MILES", PreferenceHolder.defaultPreferences.getString("unit_distance", null))
        assertTrue(option(1).isChecked)
        assertFalse(option(0).isChecked)

        screen.requireView().findViewById<android.view.View>(R.id.saveButton).performClick()
        run.settle(300)
        // Save closes the units screen.
        assertTrue(main.screens().none { it is SettingsUnitsFragment })
    }

    @Test
    fun rankingFilterSelectionReachesTheListAndIsKept() {
        PreferenceHolder.eventId = 101
        val main = run.launch()
        main.binding.bottomNav.selectedItemId = R.id.ranking_list
        run.settle(1000)
        val host = main.supportFragmentManager.findFragmentById(R.id.event_nav_host) as NavHostFragment
        // Race 201 is chosen by setting the request_selected_race fragment result on the host's
        // child fragment manager.
        host.childFragmentManager.setFragmentResult("request_selected_race", bundleOf("race_id" to 201L))
        run.settle(1500)
        // After the first category is tapped, the ranking list's view model has no filter yet.
        main.findViewById<RecyclerView>(R.id.categoryList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        run.settle(1500)
        val rankings = ViewModelProvider(main.screens().filterIsInstance<RankingListFragment>().single())[RankingViewModel::class.java]
        assertEquals(null, rankings.rankingFilter.value)

        fun openFilter(): RankingFilterFragment {
            // The filter screen opens with id 2010. It is opened twice so the test can see that
            // the second one starts from the earlier selection.
            main.navController.navigate(R.id.rankingFilterFragment, bundleOf("id" to 2010L))
            run.settle(1000)
            return main.screens().filterIsInstance<RankingFilterFragment>().single()
        }
        val filter = openFilter()
        val rows = filter.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Position 1 is scrolled into view so its view holder exists before it is looked up.
        rows.scrollToPosition(1)
        run.settle(100)
        val genders = rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.RadioGroup>(R.id.options)
        // The second option of that row is chosen, and the last check shows it as gender female.
        genders.getChildAt(1).performClick()
        filter.requireView().findViewById<android.view.View>(R.id.applyButton).performClick()
        run.settle(2000)

        // The list's ranking is fetched again with the filter: no participant of the stand-in has a gender.
        assertEquals(R.id.ranking_list, main.navController.currentDestination?.id)
        // The filter reaches the list's view model: its value is set, and it reports a total of 0.
        assertEquals(0, rankings.rankingFilter.value?.total)
        val reopened = openFilter()
        // The reopened filter's view model still holds the gender selection made before.
        assertEquals(mapOf("gender" to "female"), ViewModelProvider(reopened)[RankingFilterViewModel::class.java].selection.value)
    }
}
