/*
 * Checks that a chat message's in-app link opens as a Custom Tabs intent when the device has a
 * browser that both handles http views and offers the Custom Tabs service. The test registers such
 * a package with the shadow package manager, opens channel 1's info view and passes the message
 * with uuid m-route to openUrl. After each test ViewBindings.customTabsPackage is cleared, so no
 * package chosen here is left for the next test.
 */
package app.util

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.thecloseapp.close.channel.sdk.ChatTestSupport
import customtabs.ViewBindings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A chat card's in-app link opens in the Custom Tabs browser (AppUtils.openInCustomTab); without one, in the web page viewer. */
@RunWith(RobolectricTestRunner::class)
class InAppLinkTest : ChatTestSupport() {

    @After
    fun forgetBrowser() {
        ViewBindings.customTabsPackage = null
    }

    @Test
    fun anInAppLinkOpensInTheCustomTabsBrowser() {
        val packageManager = shadowOf(activity.packageManager)
        val browser = ComponentName("com.android.chrome", "com.android.chrome.Main")
        packageManager.addActivityIfNotPresent(browser)
        packageManager.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
        })
        val tabs = ComponentName("com.android.chrome", "com.android.chrome.TabsService")
        packageManager.addServiceIfNotPresent(tabs)
        packageManager.addIntentFilterForService(tabs, IntentFilter("android.support.customtabs.action.CustomTabsService"))

        controller.openChannelInfoView(activity, 1L)
        val chat = openedChat()
        chat.openUrl(chat.content!!.messages.single { it.uuid == "m-route" })
        val tab = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("com.android.chrome", tab.`package`)
        assertEquals("https://example.org/summer-run/route", tab.dataString)
        // The exit animation bundle is an extra that Custom Tabs intents carry, so its presence
        // shows the link did not go out as a plain view intent.
        assertNotNull(tab.getBundleExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE"))
    }
}
