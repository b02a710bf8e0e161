package eventhome

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.preferences.PreferenceHolder
import events.tracx.courseduduc.R
import nu.veldezo.event_core.feature.main.MainActivity
import start.ScreenRun

/** The program from its start with event 101 selected, and what the event home's tests read from its screens. */
class EventHomeRun {
    val run = ScreenRun()
    lateinit var main: MainActivity

    fun start(): MainActivity {
        PreferenceHolder.eventId = 101
        main = run.launch()
        return main
    }

    fun openExplore(): MainActivity {
        start()
        main.binding.bottomNav.selectedItemId = R.id.explore
        run.settle()
        return main
    }

    fun navigate(id: Int, args: android.os.Bundle? = null) {
        main.navController.navigate(id, args)
        run.settle()
        passTime()
    }

    /** Lets the main thread's clock run on (debounced LiveData, countdowns), then settles. */
    fun passTime(millis: Long = 1000) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))
        run.settle(500)
    }

    val destination get() = main.navController.currentDestination?.id

    /** The fragment the nav host shows on top (a sheet when one is open). */
    val shown: Fragment get() = main.supportFragmentManager.findFragmentById(R.id.event_nav_host)!!.childFragmentManager.fragments.last()

    /** The shown texts of the top fragment's views. */
    fun texts(): List<String> = ScreenRun.visibleTexts(shown.requireView())

    fun clickRow(list: RecyclerView, position: Int) {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        run.settle(1000)
    }

    fun close() = run.close()
}
