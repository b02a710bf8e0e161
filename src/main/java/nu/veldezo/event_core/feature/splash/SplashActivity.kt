package nu.veldezo.event_core.feature.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import common.BaseActivity
import conditions.KeepOnScreenConditions
import nu.veldezo.event_core.feature.main.MainActivity
import splashscreen.SplashScreenCompat
import splashscreen.SplashScreenCompat31

/**
 * Shows the splash screen and launches the [MainActivity], passing on the extras and the deep link
 * of the intent this activity was started with.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity(1) {

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = if (Build.VERSION.SDK_INT >= 31) {
            SplashScreenCompat31(this)
        } else {
            SplashScreenCompat(this)
        }
        // The splash is installed before super.onCreate, so it is in place before the activity
        // sets itself up.
        splashScreen.install()
        splashScreen.setKeepOnScreenCondition(KeepOnScreenConditions(28))
        super.onCreate(savedInstanceState)
        val ourIntent = getIntent()
        val switchActivityIntent = Intent(this, MainActivity::class.java).apply {
            // If MainActivity is already in the task, the activities above it are cleared.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtras(ourIntent)
            // putExtras copies only extras, not the data URI, so the deep link is passed on
            // separately.
            putExtra("extra_deep_link", ourIntent.data)
        }
        startActivity(switchActivityIntent)
        // Finishing means Back never returns to the splash.
        finish()
    }
}
