package app.trackingview

import com.google.android.gms.maps.model.Marker

/**
 * The tracking map's participant markers and their info overlays, by participant id, and the id of
 * the selected participant (its marker on top, its overlay shown).
 */
class TrackingHelper {
    @JvmField
    val markers = HashMap<Long, Marker>()

    @JvmField
    val overlays = HashMap<Long, Overlay>()

    @JvmField
    var selectedId: Long? = null

    /** Forgets every marker and overlay, as when the map draws another race. */
    fun clear() {
        markers.clear()
        overlays.clear()
    }

    /** A participant's info overlay on the map. */
    class Overlay {
        var shown = false
            private set

        /** Shows or hides the overlay. */
        fun a(show: Boolean) {
            shown = show
        }
    }
}
