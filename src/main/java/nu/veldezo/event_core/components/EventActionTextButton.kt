package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/** A text-only action button (for example "reset" in a filter sheet). */
open class EventActionTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialButton(context, attrs, com.google.android.material.R.attr.borderlessButtonStyle)
