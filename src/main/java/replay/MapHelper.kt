package replay

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment

/** The race replay's map: hands the map to [onReady] once the map fragment has it. */
class MapHelper(val fragment: Fragment) {
    var map: GoogleMap? = null
        private set

    fun load(mapFragment: SupportMapFragment, onReady: (GoogleMap) -> Unit) =
        mapFragment.getMapAsync { googleMap ->
            map = googleMap
            onReady(googleMap)
        }

    /** The compare screen's call of [load]. */
    fun setup(mapFragment: SupportMapFragment, onReady: (GoogleMap) -> Unit) = load(mapFragment, onReady)
}
