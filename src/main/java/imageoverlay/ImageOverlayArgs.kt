package imageoverlay

import android.os.Bundle
import androidx.navigation.NavArgs

/** Which promo image of the event the overlay shows: the timeline's or the live tracking's. */
enum class ImageOverlayType { TIMELINE, TRACKING }

/** The image overlay's argument `type`. */
data class ImageOverlayArgs(val type: ImageOverlayType) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageOverlayArgs {
            require(bundle.containsKey("type")) { "Required argument \"type\" is missing and does not have an android:defaultValue" }
            @Suppress("DEPRECATION")
            return ImageOverlayArgs(bundle.getSerializable("type") as ImageOverlayType)
        }
    }
}
