package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/** The app's primary button. */
open class EventButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialButton(context, attrs) {
    /** Shows whether the button's request runs: it cannot be pressed meanwhile. */
    fun setStatus(inProgress: Boolean) {
        isEnabled = !inProgress
    }
}
