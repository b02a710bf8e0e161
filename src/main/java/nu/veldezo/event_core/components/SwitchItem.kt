package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.switchmaterial.SwitchMaterial

/** A labelled on/off row of the settings and filters. */
open class SwitchItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwitchMaterial(context, attrs)
