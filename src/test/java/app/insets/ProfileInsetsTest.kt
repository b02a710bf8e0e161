package app.insets

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.preferences.AppPreferences
import app.preferences.PreferenceHolder
import events.tracx.courseduduc.R
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment
import nu.veldezo.event_core.feature.profile.ProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.ScreenRun

/** FragmentInsetsListener's cases for the profile tab's screens (14 and 16), as the tab shows them. */
@RunWith(RobolectricTestRunner::class)
class ProfileInsetsTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    private fun profileScreen(signedIn: Boolean): Fragment {
        if (signedIn) AppPreferences.defaultPreferences.edit().putString("token", """{"access_token":"t"}""").commit()
        PreferenceHolder.eventId = 104
        val main = run.launch()
        main.binding.bottomNav.selectedItemId = R.id.profile
        run.settle(1500)
        return main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<ProfileFragment>().single().childFragmentManager.fragments.single()
    }

    private fun applySystemBars(root: View) = ViewCompat.dispatchApplyWindowInsets(
        root, WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(5, 63, 7, 48)).build())

    private fun View.margins() = (layoutParams as ViewGroup.MarginLayoutParams).let { listOf(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) }

    @Test
    fun theAnonymousProfilesToolbarKeepsClearOfTheSystemBars() {
        val screen = profileScreen(signedIn = false) as AnonymousProfileFragment
        applySystemBars(screen.binding.scrollView)
        assertEquals(listOf(5, 63, 7, 0), screen.binding.toolbar.margins())
    }

    @Test
    fun theGlobalProfilesActionsAndContentKeepClearOfTheSystemBars() {
        val screen = profileScreen(signedIn = true) as GlobalProfileFragment
        applySystemBars(screen.binding.rootLayout)
        assertEquals(listOf(5, 63, 7, 0), screen.binding.actions.margins())
        assertEquals(listOf(5, 63, 7, 0), screen.binding.bottomContent.margins())
    }
}
