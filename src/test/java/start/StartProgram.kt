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
            val destination = main.navController.currentDestination
            println("=== ${main.javaClass.simpleName}: ${destination?.label ?: destination?.id}")
            ScreenRun.visibleTexts(main).forEach { println(it) }
        } finally {
            run.close()
        }
    }
}
