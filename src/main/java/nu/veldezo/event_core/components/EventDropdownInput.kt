package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.MaterialAutoCompleteTextView

/** A form field that picks one item of a list (the edit profile gender). */
class EventDropdownInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : EventInput(context, attrs) {
    override fun getEditText(): Field? = super.getEditText() as Field?

    /** The field's drop-down list; [selectedItemPosition] is the position of the item last picked (the first at the start). */
    class Field @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : MaterialAutoCompleteTextView(context, attrs) {
        var selectedItemPosition = 0

        init {
            setOnItemClickListener { _, _, position, _ -> selectedItemPosition = position }
        }
    }
}
