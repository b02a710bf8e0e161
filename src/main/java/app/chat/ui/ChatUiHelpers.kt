package app.chat.ui

import android.view.View
import android.widget.TextView

/** View helpers of the chat screens (the app's shared holder has the same two). */
object ChatUiHelpers {
    /** Hides the view (GONE). */
    @JvmStatic
    fun m(view: View) {
        if (view.visibility != View.GONE) view.visibility = View.GONE
    }

    /** Shows the text, or hides the view when there is none (keeping its old text). */
    @JvmStatic
    fun n(view: TextView, text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            m(view)
        } else {
            view.visibility = View.VISIBLE
            view.text = text
        }
    }
}
