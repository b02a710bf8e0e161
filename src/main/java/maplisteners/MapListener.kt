package maplisteners

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/**
 * The map listeners of a screen, by [kind]; the share result's map is a still picture: 26, a tap
 * on the map, and 27, a tap on a marker, do nothing (the marker's tap is consumed, so no info
 * window opens and the camera stays).
 */
class MapListener(private val kind: Int) : GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {

    override fun onMapClick(position: LatLng) = Unit

    override fun onMarkerClick(marker: Marker): Boolean = kind == 27
}
