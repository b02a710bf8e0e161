/*
 * Tests of the profile setup wizard, a nested navigation graph whose ViewPager2 holds one fragment
 * for each step. Each test launches MainActivity, navigates to the graph and takes
 * ProfileSetupFragment as the event nav host's primary navigation fragment. Pages are reached by
 * setting the wizard view model's step and then finding the page fragment by the tag "f" plus its
 * position. Some tests use the profile repository from the application's generated component,
 * either to set data before a page shows or to read back what a page saved.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import events.tracx.courseduduc.R
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.ScreenRun

/** The profile setup wizard (nested graph profileSetup) and its pages, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class ProfileSetupTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    /**
     * openWizard sets this, and profileRepository() reads the application from it, so the
     * repository is only reachable after launch.
     */
    private lateinit var main: MainActivity

    /** The wizard, opened once the program started (its profile made private first when [isPrivate]). */
    private fun openWizard(isPrivate: Boolean = false): ProfileSetupFragment {
        main = run.launch()
        // The profile is made private after launch but before the wizard opens, so the share page
        // reads it; runBlocking waits for the update.
        if (isPrivate) runBlocking { profileRepository().updateEventSettings(mapOf("is_private" to true)) }
        run.settle(300)
        main.navController.navigate(R.id.profileSetup)
        run.settle(800)
        // The cast fails the test if some other screen is the primary navigation fragment.
        return main.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!
            .childFragmentManager.primaryNavigationFragment as ProfileSetupFragment
    }

    private fun ProfileSetupFragment.pager() = requireView().findViewById<ViewPager2>(R.id.pager)

    private fun ProfileSetupFragment.page(position: Int): Fragment {
        // ViewPager2 creates only the pages it shows or keeps nearby, so the step is set and
        // settled before the tag lookup, whose !! fails if the page is missing.
        viewModel.setStep(position)
        run.settle(500)
        return childFragmentManager.findFragmentByTag("f$position")!!
    }

    @Test
    fun wizardShowsItsPagesInOrderFollowsTheStepAndIgnoresBack() {
        val wizard = openWizard()
        val pager = wizard.pager()

        // There are eight pages, from the role at 0 to GPS at 7.
        assertEquals(8, pager.adapter!!.itemCount)
        val role = wizard.childFragmentManager.findFragmentByTag("f0") as ProfileSetupRoleFragment
        // The role page: one role toggle checked at a time.
        role.requireView().findViewById<Button>(R.id.tabParticipants).performClick()
        role.requireView().findViewById<Button>(R.id.tabSupporters).performClick()
        assertTrue(role.requireView().findViewById<RoleToggle>(R.id.tabSupporters).isChecked)
        assertFalse(role.requireView().findViewById<RoleToggle>(R.id.tabParticipants).isChecked)
        // nextStep(false) moves one step, here from 0 to 1.
        wizard.viewModel.nextStep(false)
        run.settle(300)
        assertEquals(1, pager.currentItem)
        assertTrue(wizard.page(7) is ProfileSetupGpsFragment)

        // The wizard takes the back press, so the destination does not change.
        main.onBackPressedDispatcher.onBackPressed()
        run.settle(300)
        assertEquals(R.id.profileSetupFragment, main.navController.currentDestination?.id)
        // The pin code screen's result is taken while the wizard is shown.
        wizard.parentFragmentManager.setFragmentResult("request_pincode_set", android.os.Bundle())
        run.settle(100)
    }

    @Test
    fun startNumberIsSavedOnTheServerThenTheNextPageOpens() {
        val wizard = openWizard()
        val page = wizard.page(1)

        page.requireView().findViewById<EditText>(R.id.startNumberInput).setText("12")
        // Continue first stores the number through the repository, and only then does the pager
        // move on to step 2.
        page.requireView().findViewById<Button>(R.id.buttonContinue).performClick()
        run.settle(1500)

        assertEquals(2, wizard.pager().currentItem)
        assertEquals("12", runBlocking { profileRepository().loadProfileOnce() }!!.startNumber)
    }

    /**
     * This is the repository the wizard's pages use, so loadProfileOnce sees what they saved.
     */
    private fun profileRepository() = (main.application as events.tracx.courseduduc.CourseduducApp).let {
        (it.generatedComponent() as app.di2.AppComponent).profileRepositoryProvider.get()
    }

    @Test
    fun avatarAsksForTheImagesPermissionBeforeTheFileChooser() {
        val page = openWizard().page(2)
        assertEquals("Take a picture", page.requireView().findViewById<Button>(R.id.actionButton).text.toString())

        // Choosing a picture must request READ_MEDIA_IMAGES first; lastRequestedPermission holds
        // the activity's latest request.
        page.requireView().findViewById<TextView>(R.id.customView).performClick()
        run.settle(300)
        val request = shadowOf(main).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.READ_MEDIA_IMAGES))
    }

    @Test
    fun shareProfileOfAPublicProfileHidesThePinAndNotificationsShowTheChannels() {
        val wizard = openWizard()
        val share = wizard.page(4).requireView()
        // A public profile gets the public description and no PIN section.
        assertEquals(main.getString(R.string.profile_setup_share_profile_public_description), share.findViewById<TextView>(R.id.descriptionParagraph).text.toString())
        assertFalse(share.findViewById<TextView>(R.id.pinFlow).isShown)

        val rows = wizard.page(5).requireView().findViewById<android.view.ViewGroup>(R.id.contentLayout)
        // The notifications page lists two channels, and the first starts switched on.
        assertEquals(2, rows.childCount)
        assertEquals("General updates", rows.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Live tracking", rows.getChildAt(1).findViewById<TextView>(R.id.title).text.toString())
        assertTrue(rows.getChildAt(0).findViewById<android.widget.CompoundButton>(R.id.toggle).isChecked)
    }

    @Test
    fun shareProfileOfAPrivateProfileShowsThePin() {
        val share = openWizard(isPrivate = true).page(4).requireView()
        assertEquals(main.getString(R.string.profile_setup_share_profile_private_description), share.findViewById<TextView>(R.id.descriptionParagraph).text.toString())
        assertTrue(share.findViewById<TextView>(R.id.pinFlow).isShown)
    }

    @Test
    fun gpsPageContinuesOnlyWithLocationOnAndThePermissionGranted() {
        val page = openWizard().page(7)
        val gps = ViewModelProvider(page)[ProfileSetupGpsViewModel::class.java]
        assertTrue(gps.isLastPage)
        // The empty observer makes the LiveData active; a transformed LiveData computes no value
        // while nothing observes it.
        gps.canContinue.observe(page.viewLifecycleOwner) {}
        shadowOf(main.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)

        // Denied: the permission is not granted.
        shadowOf(main.application).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // onResume is called directly so the page checks again; location stays enabled throughout,
        // so only the permission changes the result.
        page.onResume()
        assertEquals(false, gps.canContinue.value)

        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        page.onResume()
        assertEquals(true, gps.canContinue.value)
    }
}
