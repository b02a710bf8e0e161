package start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The program's start command (see the README), not a test: Robolectric launches the launcher
 * activity with the stand-in servers running and prints what the screen then shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    @Test
    fun run() {
        val run = ScreenRun()
        try {
            val main = run.launch()
            print(main)
            // A first start opens the first page's event; the overview of the stand-in's events is the
            // graph's own start destination.
            main.navController.navigate(events.tracx.courseduduc.R.id.events_overview)
            run.settle()
            print(main)
        } finally {
            run.close()
        }
    }

    private fun print(main: nu.veldezo.event_core.feature.main.MainActivity) {
        val destination = main.navController.currentDestination
        println("=== ${main.javaClass.simpleName}: ${destination?.label ?: destination?.id}")
        ScreenRun.visibleTexts(main).forEach { println(it) }
    }
}
