package splashscreen

import android.app.Activity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

/**
 * The splash screen of an activity, installed from the activity's theme (windowSplashScreen*
 * attributes, then postSplashScreenTheme). core-splashscreen's own implementation does the work;
 * it already picks the platform splash screen on API 31 and later.
 */
open class SplashScreenCompat(val activity: Activity) {

    private var splashScreen: SplashScreen? = null

    fun install() {
        splashScreen = activity.installSplashScreen()
    }

    /** Must follow [install]. */
    fun setKeepOnScreenCondition(condition: SplashScreen.KeepOnScreenCondition) {
        checkNotNull(splashScreen) { "install() must be called first" }.setKeepOnScreenCondition(condition)
    }
}

/** The splash screen on API 31 and later (the platform's, through core-splashscreen). */
class SplashScreenCompat31(activity: Activity) : SplashScreenCompat(activity)
