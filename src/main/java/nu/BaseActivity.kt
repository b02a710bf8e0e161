package nu

import android.app.Activity
import com.google.android.material.snackbar.Snackbar

/**
 * Base of the register module's activities: a Hilt activity (main.BaseActivity), as its graph hosts the
 * Hilt fragment EmailValidationFragment.
 */
open class BaseActivity : main.BaseActivity() {
    /** The banner a failed request's message shows in (DispatchLambda 28). */
    val errorBanner = lazy { ErrorBanner(this) }
}

/** A message over the activity's content, for a while: a Snackbar. */
class ErrorBanner(private val activity: Activity) {
    private var message = 0

    fun setMessage(messageRes: Int) {
        message = messageRes
    }

    fun show() = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
}
