package conditions

import androidx.core.splashscreen.SplashScreen

/**
 * The splash's keep-on-screen condition; [id] names the call site. It holds the splash no longer
 * than the activity's first frame: the splash activity hands over to the main activity at once.
 */
class KeepOnScreenConditions(private val id: Int) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = false
}
