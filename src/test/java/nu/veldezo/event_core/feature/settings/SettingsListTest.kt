/*
 * Opens the settings list in one of two ways. Signed in, a token is written to the default
 * preferences and the settings item is tapped from the global profile in the profile tab. Signed
 * out, the test navigates straight to the settings id. Because the list is debounced, settle
 * advances the main clock after the servers answer. The tests toggle switches and read the profile
 * back from the repository after a refresh, log out and back in through a RegisterActivity result,
 * and follow the edit profile and units rows.
 */
package nu.veldezo.event_core.feature.settings

import android.app.Activity
import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.preferences.AppPreferences
import app.preferences.PreferenceHolder
import com.google.android.material.switchmaterial.SwitchMaterial
import events.tracx.courseduduc.R
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import nu.veldezo.sportid.register.RegisterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.ScreenRun

/** The settings list, opened from the global profile's settings item (or by its id, as the inbox's action does). */
@RunWith(RobolectricTestRunner::class)
class SettingsListTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    /**
     * Assigned by openSettings; row, texts and storedProfile read it, so each test must call
     * openSettings first.
     */
    private lateinit var main: MainActivity

    private fun openSettings(signedIn: Boolean): SettingsFragment {
        // commit() writes synchronously, so the token is stored before the activity is launched
        // and reads it.
        if (signedIn) AppPreferences.defaultPreferences.edit().putString("token", """{"access_token":"t"}""").commit()
        // The settings list in this test is checked for event 104.
        PreferenceHolder.eventId = 104
        main = run.launch()
        if (signedIn) {
            main.binding.bottomNav.selectedItemId = R.id.profile
            run.settle(1500)
            // The profile tab must host exactly one child fragment, the global profile, or
            // single() throws.
            val profile = main.screens().filterIsInstance<ProfileFragment>().single().childFragmentManager.fragments.single()
            // The global profile's fourth item: settings.
            (profile as GlobalProfileFragment).binding.recyclerView.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        } else {
            // Signed out, the profile path is skipped and the settings destination is opened by
            // its id.
            main.navController.navigate(R.id.profileSettingsFragment)
        }
        settle(1500)
        assertEquals(R.id.profileSettingsFragment, main.navController.currentDestination?.id)
        return main.screens().filterIsInstance<SettingsFragment>().single()
    }

    /** Waits for the servers and lets the main clock run on, as the list is debounced 200 ms. */
    private fun settle(millis: Long) {
        // Waits for the servers first. Then the main clock is advanced by 300 ms, past the 200 ms
        // debounce, and the servers are waited on again so the debounced work can finish.
        run.settle(millis)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        run.settle(300)
    }

    /**
     * The primary navigation fragment is the nav host, and its children are the screens. Throws if
     * no host is primary.
     */
    private fun MainActivity.screens(): List<Fragment> =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments

    /** The shown row whose title is [title]. */
    private fun SettingsFragment.row(title: Int): View {
        // The list is laid out first because RecyclerView has child views only for rows that have
        // been laid out. Rows off screen are not found, and a duplicate title also ends in the
        // error that lists the shown texts.
        ScreenRun.layOut(requireView())
        val list = requireView().findViewById<RecyclerView>(R.id.settingsList)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .singleOrNull { it.findViewById<TextView>(R.id.title)?.text == main.getString(title) }
            ?: error("no row ${main.getString(title)} in ${texts()}")
    }

    private fun SettingsFragment.texts() = ScreenRun.visibleTexts(requireView().also { ScreenRun.layOut(it) })

    private fun storedProfile(): Profile {
        val repository = (main.application as events.tracx.courseduduc.CourseduducApp).let {
            (it.generatedComponent() as app.di2.AppComponent).profileRepositoryProvider.get()
        }
        // The profile is refreshed from the server before it is loaded, so the result reflects the
        // saves rather than an earlier copy.
        return runBlocking { repository.refreshProfile(); repository.loadProfileOnce()!! }
    }

    @Test
    fun theSignedInListsSwitchesAreSavedOnTheServer() {
        val screen = openSettings(signedIn = true)
        assertTrue(screen.texts().containsAll(listOf("Edit profile", "Log out", "Newsletter", "General updates", "Private account")))

        // Each switch is clicked once from its starting state. The assertions expect newsletter
        // and private account to turn on and general updates to turn off.
        for (title in listOf(R.string.settings_newsletter, R.string.settings_private_account, R.string.settings_general_updates)) {
            screen.row(title).findViewById<SwitchMaterial>(R.id.toggle).performClick()
            settle(1500)
        }

        val profile = storedProfile()
        assertEquals(true, profile.eventSettings?.newsletter)
        assertEquals(true, profile.isPrivate)
        assertEquals(false, profile.eventSettings?.generalUpdates)
    }

    @Test
    fun logOutDropsTheTokenAndLogInOpensTheAccountScreenWhoseTokenSignsIn() {
        val screen = openSettings(signedIn = true)
        screen.row(R.string.settings_log_out).performClick()
        settle(1500)
        // Logging out must remove the stored token entirely.
        assertNull(AppPreferences.defaultPreferences.getString("token", null))
        assertTrue(screen.texts().containsAll(listOf("Create an account", main.getString(R.string.profile_log_in))))

        screen.row(R.string.profile_log_in).performClick()
        // The log-in row must start RegisterActivity for a result, which Robolectric records
        // instead of launching.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(RegisterActivity::class.java.name, started.intent.component!!.className)
        // The account screen keeps its login token and finishes with RESULT_OK.
        AppPreferences.defaultPreferences.edit().putString("token", """{"access_token":"t"}""").commit()
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null)
        settle(2000)
        assertTrue(screen.texts().containsAll(listOf("Edit profile", "Log out")))
    }

    @Test
    fun editProfileOpensTheEditProfileListWhoseButtonGoesBack() {
        openSettings(signedIn = true).row(R.string.settings_edit_profile).performClick()
        settle(1000)
        assertEquals(R.id.settingsEditProfileFragment, main.navController.currentDestination?.id)
        val screen = main.screens().filterIsInstance<SettingsEditProfileFragment>().single()

        // The edit profile screen's action button must return to the settings list.
        screen.binding.actionButton.performClick()
        settle(500)
        assertEquals(R.id.profileSettingsFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun unitsRowOpensTheUnitsScreen() {
        // The units row is present in the signed-out list, so no token is needed.
        openSettings(signedIn = false).row(R.string.settings_unit_distance).performClick()
        settle(500)
        assertEquals(R.id.settingsUnitsFragment, main.navController.currentDestination?.id)
    }
}
