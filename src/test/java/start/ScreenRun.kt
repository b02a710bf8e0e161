package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.ApiHosts
import closestub.ChatStubServer
import com.thecloseapp.close.channel.sdk.CloseChannelConfig
import com.thecloseapp.close.channel.sdk.dropController
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiStandIn

/**
 * Runs the program as a device would: the stand-in servers on this machine, the launcher activity
 * (SplashActivity), then the MainActivity it starts, until the screen has settled.
 */
class ScreenRun(seed: java.nio.file.Path = ApiStandIn.defaultSeed()) {
    val server: ApiStandIn = ApiStandIn(seed).start(0)
    private val chat = ChatStubServer(ChatStubServer.SEED)

    init {
        System.setProperty(ApiHosts.API_PROPERTY, server.apiUrl())
        System.setProperty(ApiHosts.GPS_PROPERTY, server.gpsUrl())
        System.setProperty(CloseChannelConfig.API_URL_PROPERTY, chat.start())
        forgetFileProviderRoots()
    }

    /** FileProvider keeps each authority's roots, from the data folder of the test that first shared a file, for the whole JVM. */
    private fun forgetFileProviderRoots() =
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /** Launches SplashActivity with [intent] and returns the MainActivity it started, settled. */
    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        val controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        launched += controller
        settle()
        return controller.get()
    }

    /** Runs the main thread's work and waits for the servers' answers, until nothing is left. */
    fun settle(millis: Long = 3000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    fun close() {
        // A device destroys the activity before another one observes the app-wide state.
        launched.forEach { it.pause().stop().destroy() }
        dropController()
        server.stop()
        chat.stop()
        System.clearProperty(ApiHosts.API_PROPERTY)
        System.clearProperty(ApiHosts.GPS_PROPERTY)
        System.clearProperty(CloseChannelConfig.API_URL_PROPERTY)
        forgetFileProviderRoots()
    }

    companion object {
        /** The texts of the shown views of [activity]'s window, in tree order. */
        fun visibleTexts(activity: Activity): List<String> = visibleTexts(activity.window.decorView)

        /** The texts of the shown views under [root] (a dialog's too), in tree order. */
        fun visibleTexts(root: View): List<String> {
            val texts = mutableListOf<String>()
            fun walk(view: View) {
                if (view.visibility != View.VISIBLE) return
                if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(root)
            return texts
        }

        /** Measures and lays out [view] on a tall screen, so its lists bind their rows. */
        fun layOut(view: View) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, 20000)
        }

        val application get() = RuntimeEnvironment.getApplication()
    }
}
