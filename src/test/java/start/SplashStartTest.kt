/*
 * Checks that SplashActivity, opened by a deep link with a notification_id extra, starts
 * MainActivity. The intent it starts must carry the link under extra_deep_link, keep the extra and
 * set FLAG_ACTIVITY_CLEAR_TOP, and SplashActivity must finish itself.
 */
package start

import android.content.Intent
import android.net.Uri
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    @Test
    fun splashHandsItsExtrasAndDeepLinkToMainAndFinishes() {
        val link = Uri.parse("https://tracx.events/event?event_id=102")
        val intent = Intent(Intent.ACTION_VIEW, link).putExtra("notification_id", "7")

        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        val started = shadowOf(splash).nextStartedActivity

        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals(link, started.getParcelableExtra<Uri>("extra_deep_link"))
        assertEquals("7", started.getStringExtra("notification_id"))
        // The flag is tested with a mask, since other flags may be set too.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(splash.isFinishing)
    }
}
