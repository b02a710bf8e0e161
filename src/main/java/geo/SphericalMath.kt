package geo

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** Great-circle math on LatLng for the tracking path helpers of AppUtils. */
object SphericalMath {
    /** The angle in radians between two points on the unit sphere (haversine). */
    @JvmStatic
    fun angleBetween(from: LatLng, to: LatLng): Double {
        val lat1 = Math.toRadians(from.latitude)
        val lat2 = Math.toRadians(to.latitude)
        val dLat = sin((lat2 - lat1) / 2)
        val dLng = sin(Math.toRadians(to.longitude - from.longitude) / 2)
        return 2 * asin(sqrt(dLat * dLat + cos(lat1) * cos(lat2) * dLng * dLng))
    }
}
