package core

import android.app.Activity
import ui.ViewBindings

/** Helpers of the settings coroutines. */
object CoroutineUtils {
    /** The activity on screen (MainActivity sets it while resumed), null when there is none. */
    val activityHolder: Activity? get() = ViewBindings.currentActivity

    /** Suspends for [millis] ms (kotlinx.coroutines.delay). */
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)
}
