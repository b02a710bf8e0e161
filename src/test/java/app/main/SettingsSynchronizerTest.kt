/*
 * Checks that a notification channel set to no importance is sent to the server as a switched-off
 * event setting. A stored token lets the launched main screen load a profile with general updates
 * on. Two channels are then created, one off and one high, and the activity is paused and resumed
 * on the main thread. After settling, the profile is refreshed and its flags read back.
 */
package app.main

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.test.platform.app.InstrumentationRegistry
import app.preferences.AppPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.ScreenRun

/** Coming back to the app, a notification channel the user switched off turns its server setting off. */
@RunWith(RobolectricTestRunner::class)
class SettingsSynchronizerTest {
    private val run = ScreenRun()

    @After
    fun tearDown() {
        run.close()
        // Clears the token so it does not carry over into other tests.
        AppPreferences.defaultPreferences.edit().clear().commit()
    }

    @Test
    fun aDisabledChannelIsSentAsTheProfilesEventSettings() {
        // Written before launch, so it is already there when the activity starts.
        AppPreferences.defaultPreferences.edit().putString("token", """{"access_token":"abc"}""").commit()
        val activity = run.launch()
        val profiles = activity.mainViewModel.profileRepository
        assertEquals(true, runBlocking { profiles.loadProfileOnce() }!!.eventSettings!!.generalUpdates)

        val notifications = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // IMPORTANCE_NONE is how a channel the user switched off looks to the app; the live
        // tracking channel at HIGH stays on.
        notifications.createNotificationChannel(NotificationChannel("general", "General", NotificationManager.IMPORTANCE_NONE))
        notifications.createNotificationChannel(NotificationChannel("live_tracking", "Live tracking", NotificationManager.IMPORTANCE_HIGH))
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // runOnMainSync blocks until the pause and resume have both run on the main thread.
        instrumentation.runOnMainSync {
            instrumentation.callActivityOnPause(activity)
            instrumentation.callActivityOnResume(activity)
        }
        // Lets the work started by the resume finish before the profile is fetched again.
        run.settle()

        // The stand-in now holds the flags: the profile fetched again carries them.
        runBlocking { profiles.refreshProfile() }
        val settings = runBlocking { profiles.loadProfileOnce() }!!.eventSettings!!
        assertEquals(false, settings.generalUpdates)
        assertEquals(true, settings.liveTrackingUpdates)
    }
}
