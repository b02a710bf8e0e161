/*
 * Hides the info window of any marker whose info window is tapped, once this listener is set on a
 * GoogleMap.
 */
package maps

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/** A tapped info window closes. */
class InfoWindowClickListener : GoogleMap.OnInfoWindowClickListener {
    override fun onInfoWindowClick(marker: Marker) = marker.hideInfoWindow()
}
