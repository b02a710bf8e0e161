/*
 * Opens each onboarding screen by navigating to its id inside a launched MainActivity, then
 * reaches views through the fragment shown in the nav host. The tests check that the anonymous
 * name is trimmed, stored and refused when blank, that a role tap stores the role, enables
 * continue and logs an analytics event, that only the last tapped role stays checked, and that the
 * create-profile intro continues to enablePermissionsFragment.
 */
package nu.veldezo.event_core.feature.onboarding

import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import app.preferences.PreferenceHolder
import events.tracx.courseduduc.R
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.shared.components.VeldezoInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.ScreenRun

/** Onboarding from the program's start (nothing in the first commit opens it: the tests open its ids). */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    private fun MainActivity.open(id: Int): Fragment {
        navController.navigate(id)
        // The settle lets the fragment's view be created, so shown() and requireView() find it.
        run.settle(500)
        return shown()
    }

    private fun MainActivity.shown(): Fragment =
        supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * requireView throws if the fragment has no view yet.
     */
    private fun Fragment.view(id: Int): View = requireView().findViewById(id)

    @Test
    fun anonymousNameIsTypedOrGeneratedAndStoredAnEmptyOneIsRefused() {
        val main = run.launch()
        val screen = main.open(R.id.onboardingAnonymousNameFragment)
        val input = (screen.view(R.id.nameInput) as VeldezoInput).editText
        val continueButton = screen.view(R.id.continueButton) as Button

        input.setText("   ")
        run.settle(300)
        // Input of only spaces counts as empty, so continue stays disabled.
        assertFalse(continueButton.isEnabled)

        input.setText("  Sam ")
        run.settle(300)
        assertTrue(continueButton.isEnabled)
        // The stored name is trimmed: "  Sam " is kept as "Sam".
        assertEquals("Sam", PreferenceHolder.defaultPreferences.getString("anonymous_name", null))

        screen.view(R.id.generateButton).performClick()
        run.settle(300)
        // The generated name must replace the typed one and not be blank.
        assertTrue(input.text.isNotBlank() && input.text.toString() != "  Sam ")

        continueButton.performClick()
        run.settle(500)
        assertEquals(R.id.onboardingRoleFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun roleIsStoredThenTheMainGraphOpens() {
        val main = run.launch()
        val screen = main.open(R.id.onboardingRoleFragment)
        val continueButton = screen.view(R.id.continueButton) as Button
        // Continue stays disabled until a role is tapped.
        assertFalse(continueButton.isEnabled)

        screen.view(R.id.profileRole2).performClick()
        run.settle(300)
        assertEquals(ProfileRole.PARTICIPANT, PreferenceHolder.role)
        assertTrue(continueButton.isEnabled)
        // The choice is tracked (CallbackDispatcher 16).
        assertTrue(com.google.firebase.analytics.FirebaseAnalytics.getInstance(main).loggedEvents.contains("role_selection_click_role_participant"))

        continueButton.performClick()
        run.settle(1000)
        // The main graph opens at its start destination, the one MainActivity's startup chose.
        assertEquals(main.navController.graph.startDestinationId, main.navController.currentDestination?.id)
        assertEquals(R.id.main_nav_graph, main.navController.graph.id)
    }

    @Test
    fun theTappedRoleIsShownChecked() {
        val screen = run.launch().open(R.id.onboardingRoleFragment)

        screen.view(R.id.profileRole1).performClick()
        screen.view(R.id.profileRole3).performClick()
        run.settle(300)
        // Tapping profileRole1 then profileRole3 leaves only profileRole3 checked, so the toggles
        // act as a single choice.
        assertTrue((screen.view(R.id.profileRole3) as RoleToggle).isChecked)
        assertFalse((screen.view(R.id.profileRole1) as RoleToggle).isChecked)
    }

    @Test
    fun createProfileIntroGoesOnToTheEnablePermissionsId() {
        val main = run.launch()
        val screen = main.open(R.id.onboardingCreateProfileFragment)

        // The action is checked on the current destination before the tap, so the test knows where
        // continue should lead.
        val action = main.navController.currentDestination!!.getAction(R.id.action_onboardingCreateProfileFragment_to_enablePermissionsFragment)
        assertEquals(R.id.enablePermissionsFragment, action!!.destinationId)
        // The enable-permissions screen: the profile setup's notifications page.
        screen.view(R.id.continueButton).performClick()
        run.settle(500)
        assertEquals(R.id.enablePermissionsFragment, main.navController.currentDestination?.id)
    }
}
