package nu

import android.os.Bundle

/** The look the host app asks of the register screens, from the intent's extras. */
class SportIdStyle(val accentColor: Int?, val transitionAnimations: IntArray?) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle?) = SportIdStyle(
            bundle?.takeIf { it.containsKey("accent_color") }?.getInt("accent_color"),
            bundle?.getIntArray("transition_animations"),
        )
    }
}
