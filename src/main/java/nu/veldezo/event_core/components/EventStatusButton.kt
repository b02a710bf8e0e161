package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton

/** The edit profile screens' save button: the button, a progress while saving and an error line under it. */
class EventStatusButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    // The layout's attributes (its text) go to the button too, but not its id: two views of one id would
    // restore each other's saved state.
    val button = MaterialButton(context, attrs).apply { id = NO_ID }
    private val progress = ProgressBar(context).apply { isVisible = false }
    val errorText = TextView(context).apply { isVisible = false }

    init {
        orientation = VERTICAL
        addView(button)
        addView(progress)
        addView(errorText)
    }

    override fun setOnClickListener(listener: OnClickListener?) = button.setOnClickListener(listener)

    fun showError(message: String) {
        errorText.text = message
        errorText.isVisible = true
    }

    fun hideError() {
        errorText.isVisible = false
    }

    fun showLoading() {
        progress.isVisible = true
        button.isEnabled = false
    }

    fun hideLoading() {
        progress.isVisible = false
        button.isEnabled = true
    }
}
