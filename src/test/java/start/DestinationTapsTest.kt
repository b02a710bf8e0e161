package start

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.preferences.PreferenceHolder
import com.garnoro.close.ui.chat.ChatFragment
import events.tracx.courseduduc.R
import host.HostActivity
import java.time.Duration
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The taps that reached destinations without a screen: each opens its target (a screen of the graph or a
 * page of the system) and the app keeps running.
 */
@RunWith(RobolectricTestRunner::class)
class DestinationTapsTest {
    private val run = ScreenRun()

    @After
    fun tearDown() = run.close()

    private lateinit var main: MainActivity

    private fun settle(millis: Long = 1500) {
        run.settle(millis)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        run.settle(300)
    }

    private fun open(id: Int, args: android.os.Bundle? = null) {
        main.navController.navigate(id, args)
        settle()
    }

    private val destination get() = main.resources.getResourceEntryName(main.navController.currentDestination!!.id)

    /** The nav host's top fragment (a sheet when one is open). */
    private val shown: Fragment get() = main.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager.fragments.last()

    private fun texts(view: View = shown.requireView()) = ScreenRun.visibleTexts(view.also { ScreenRun.layOut(it) })

    /** Clicks the shown view under [root] whose text is [text], or the list row holding it. */
    private fun tap(text: String, root: View = shown.requireView()) {
        ScreenRun.layOut(root)
        fun find(view: View): View? = when {
            view.visibility != View.VISIBLE -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(root) ?: error("no \"$text\" in ${texts(root)}")
        while (!view.hasOnClickListeners() && view.parent !is RecyclerView) view = view.parent as View
        view.performClick()
        settle()
    }

    private fun started(): Intent = shadowOf(main).nextStartedActivity ?: error("no activity started")

    @Test
    fun eachTapOpensItsTargetAndTheAppKeepsRunning() {
        PreferenceHolder.eventId = 101
        main = run.launch()

        // The inbox's "Notification settings": the system's notification settings of this app.
        open(R.id.inbox)
        tap("Notification settings")
        started().let {
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, it.action)
            assertEquals(main.packageName, it.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        }
        assertEquals("inbox", destination)

        // Settings: the privacy policy in the browser, and About (the app's name and version).
        open(R.id.profileSettingsFragment)
        tap(main.getString(R.string.settings_privacy_policy))
        started().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(main.getString(R.string.privacy_policy_url), it.dataString)
        }
        tap(main.getString(R.string.settings_about))
        assertEquals("about", destination)
        assertEquals(listOf(main.getString(R.string.app_name), "1.0"), texts())

        // The ranking tab's event info (the selected event's sheet) and event chat (the channel SDK's screen).
        main.binding.bottomNav.selectedItemId = R.id.ranking_list
        settle()
        main.findViewById<View>(R.id.leftActionButton).performClick()
        settle()
        assertEquals("eventInfoFragment", destination)
        assertEquals(101L, (shown as EventDetailBottomSheetFragment).requireArguments().getLong("eventId"))
        main.navController.popBackStack()
        settle(300)
        main.findViewById<View>(R.id.rightActionButton).performClick()
        settle()
        started().let {
            assertEquals(HostActivity::class.java.name, it.component?.className)
            assertTrue(it.getLongExtra(ChatFragment.ARG_CHANNEL_ID, 0L) > 0)
        }
        assertEquals("ranking_list", destination)

        // The race info sheet: "Race result" opens the ranking list of its race, a timing loop the passings there.
        open(R.id.race_detail, bundleOf("raceId" to 202L))
        tap(main.getString(R.string.race_detail_result))
        assertEquals("raceResultFragment", destination)
        assertTrue(texts().toString(), "Half Marathon overall" in texts())
        open(R.id.race_detail, bundleOf("raceId" to 201L))
        shown.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        settle(500)
        tap("Start (0.0 km)")
        assertEquals("passingFragment", destination)
        assertEquals(listOf("Start", "Anna de Vries", "09:00:05"), texts().take(3))

        // The participant sheet's "Profile": the profile screen.
        open(R.id.participantDetailBottomSheetFragment, bundleOf("participantId" to 1001L))
        shown.requireView().findViewById<View>(R.id.profile).performClick()
        settle()
        assertEquals("profileOverview", destination)
        assertTrue(shown is ProfileFragment)

        // The create-profile onboarding page's Continue: the profile setup's notifications page.
        open(R.id.onboardingCreateProfileFragment)
        shown.requireView().findViewById<View>(R.id.continueButton).performClick()
        settle()
        assertEquals("enablePermissionsFragment", destination)
        assertTrue(shown is ProfileSetupNotificationsFragment)
        tap(main.getString(R.string.general_finish))
        assertEquals("onboardingCreateProfileFragment", destination)
        assertTrue(!main.isFinishing)
    }
}
