package location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Whether the app may read the device's location. */
object LocationPermissions {
    /** Fine or coarse location is granted; with [background], the background location too. */
    @JvmStatic
    fun hasPermission(context: Context, background: Boolean): Boolean {
        fun granted(permission: String) = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        val foreground = granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION)
        return foreground && (!background || granted(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
    }
}
