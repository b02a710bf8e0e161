package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/** A text field of the app's forms. */
open class EventInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextInputLayout(context, attrs) {
    /** Tints the field's start icon. */
    /** Shows [text] in the field. */
    fun setText(text: CharSequence) {
        editText?.setText(text)
    }

    fun setIconTint(color: Int) {
        setStartIconTintList(android.content.res.ColorStateList.valueOf(color))
    }
}
