package com.thecloseapp.close.channel.sdk

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import closestub.ChatStubServer
import com.garnoro.close.persistence.CloseDatabase
import com.garnoro.close.ui.chat.ChatFragment
import events.tracx.courseduduc.R
import host.HostActivity
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Drops the process's controller and its database, as a new app start would. */
fun dropController() {
    val instance = CloseChannelController::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (instance.get(null) as CloseChannelController?)?.socketService?.disconnect()
    instance.set(null, null)
    CloseDatabase.instance?.close()
    CloseDatabase.instance = null
}

/** Starts the chat stand-in on a local port, points the SDK at it, and gives each test a fresh controller. */
abstract class ChatTestSupport {
    lateinit var server: ChatStubServer
    lateinit var activity: FragmentActivity
    val controller: CloseChannelController get() = CloseChannelController.getInstance(activity.application)

    @Before
    fun startServer() {
        server = ChatStubServer(ChatStubServer.SEED)
        System.setProperty(CloseChannelConfig.API_URL_PROPERTY, server.start())
        newController()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun stopServer() {
        newController()
        server.stop()
        System.clearProperty(CloseChannelConfig.API_URL_PROPERTY)
    }

    fun newController() = dropController()

    /** Runs [block] on a worker thread, as the app's coroutines do, while the main looper runs. */
    fun <T> offMain(block: suspend () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching { kotlinx.coroutines.runBlocking { block() } } }.start()
        waitUntil { result != null }
        return result!!.getOrThrow()
    }

    /** Runs the main looper until [condition] holds (work runs on background threads meanwhile). */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** A small real JPEG in the cache folder. */
    fun jpeg(name: String): java.io.File = java.io.File(activity.cacheDir, name).apply {
        outputStream().use { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** The SDK's screen last opened from the app's activity. */
    var host: FragmentActivity? = null

    fun chatFragment(): ChatFragment? =
        host?.supportFragmentManager?.fragments?.filterIsInstance<ChatFragment>()?.lastOrNull()

    /** Starts the SDK screen the controller asked for, and waits until it has loaded. */
    fun openedChat(): ChatFragment {
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        host = Robolectric.buildActivity(HostActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        return loadedChat()
    }

    /** Waits until the open channel screen has loaded and laid out its rows. */
    fun loadedChat(): ChatFragment {
        waitUntil { chatFragment()?.content != null }
        val fragment = chatFragment()!!
        layOut(fragment.requireView())
        return fragment
    }

    /** Measures and lays out [view] on a tall screen, so lists and pagers bind their rows. */
    fun layOut(view: View): View = view.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
    }

    /** The screen's title and the texts of the page it shows. */
    fun shown(fragment: ChatFragment): List<String> {
        val view = fragment.requireView()
        val page = view.findViewById<View>(if (fragment.currentPage == ChatFragment.PAGE_INFO) R.id.chat_info_list else R.id.chat_messages)
        return texts(view.findViewById(R.id.chat_title)) + texts(page)
    }

    /** Every text shown under [view]. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun <T : View> find(view: View, type: Class<T>, test: (T) -> Boolean = { true }): T? {
        if (type.isInstance(view) && test(type.cast(view)!!)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type, test)?.let { return it }
        return null
    }
}
