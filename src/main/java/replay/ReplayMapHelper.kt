package replay

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment

/** The full-screen replay's map: kept once the map fragment hands it over. */
class ReplayMapHelper(val fragment: Fragment) {
    var map: ReplayMap? = null
        private set

    fun attach(mapFragment: SupportMapFragment, onReady: () -> Unit) =
        mapFragment.getMapAsync { googleMap ->
            map = ReplayMap(googleMap)
            onReady()
        }
}

/** The replay's map, whose visible centre moves with the bottom sheet. */
class ReplayMap(val googleMap: GoogleMap) {
    /** Keeps [top] pixels at the top and [bottom] at the bottom of the map out of its centre. */
    fun setOffset(top: Int, bottom: Int) = googleMap.setPadding(0, top, 0, bottom)
}
