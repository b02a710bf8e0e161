package app.location

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/** Whether the device's location (its location setting) is on. */
class GpsStatusChecker(context: Context) {
    private val locationManager = context.getSystemService(LocationManager::class.java)

    fun isEnabled(context: Context): Boolean = LocationManagerCompat.isLocationEnabled(locationManager)
}
