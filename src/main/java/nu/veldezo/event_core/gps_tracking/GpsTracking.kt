package nu.veldezo.event_core.gps_tracking

import android.Manifest
import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import app.di2.AppComponent
import app.repository.GpsSessionRepository
import app.repository.ParticipantRepository
import components.GeneratedComponentManager
import events.tracx.courseduduc.R
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.TimingLoop

/**
 * The GPS tracking service, a foreground service started while a GPS session is stored (MainActivity, through
 * `GpsTrackingToggle`): while the session is started it records the device's locations (the location manager's
 * GPS provider), adds up the distance covered since the session's last passing and, once the participant reaches
 * the next timing loop of the session's race, records the passing on the server
 * (`ParticipantRepository.recordPassing`) and keeps it as the session's last passing. At the finish it stops.
 */
class GpsTrackingService : Service(), LocationListener {
    /** What a session tracks. */
    enum class Type {
        TIMELINE,
        DISTANCE,
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val records = Mutex()
    private var lastLocation: Location? = null

    private val graph get() = (application as GeneratedComponentManager).generatedComponent() as AppComponent
    private val sessions get() = graph.gpsSessionRepository.get() as GpsSessionRepository
    private val participants get() = graph.participantRepository.get() as ParticipantRepository
    private val locationManager get() = getSystemService(Context.LOCATION_SERVICE) as LocationManager

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without the location permission there is nothing to record, and a location service can't be in the
            // foreground (Android 14 refuses it).
            stopSelf()
            return START_NOT_STICKY
        }
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        locationManager.removeUpdates(this)
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, INTERVAL_MS, 0f, this, Looper.getMainLooper())
        return START_STICKY
    }

    override fun onLocationChanged(location: Location) {
        val covered = lastLocation?.distanceTo(location)?.toDouble() ?: 0.0
        lastLocation = location
        val time = ZonedDateTime.ofInstant(Instant.ofEpochMilli(location.time), ZoneId.systemDefault())
        scope.launch { records.withLock { record(covered, time) } }
    }

    /** Adds [covered] metres to the started session and records each timing loop reached by then. */
    private suspend fun record(covered: Double, time: ZonedDateTime) {
        val session = sessions.getSession()?.takeIf { it.state == GpsSessionState.Started } ?: return
        val loops = session.race.timingLoops.filter { it.distance != null }.sortedBy { it.distance }
        val passed = session.lastPassing
        var distance = (passed?.distance ?: passed?.loop?.distance ?: 0.0) + covered
        var last = passed?.copy(distance = distance) ?: LastGpsPassing(null, null, distance)
        for (loop in loops.filter { it.distance!! > (passed?.loop?.distance ?: -1.0) && it.distance <= distance }) {
            val finish = loop == loops.last()
            if (participants.recordPassing(session.participantId, time, false, finish).error != null) break
            last = LastGpsPassing(loop, time, distance)
        }
        sessions.savePassing(last)
        if (last.loop != null && last.loop == loops.lastOrNull()) stopSelf()
    }

    private fun notification(): Notification {
        val manager = NotificationManagerCompat.from(this)
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                    .setName(getString(R.string.tracking_gps_channel)).build()
            )
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_menu_mylocation)
            .setContentTitle(getString(R.string.tracking_gps_notification))
            .setOngoing(true)
            .build()
    }

    override fun onDestroy() {
        locationManager.removeUpdates(this)
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val CHANNEL_ID = "live_tracking"
        const val NOTIFICATION_ID = 4711
        const val INTERVAL_MS = 5_000L
    }
}

/** The last timing loop a GPS session passed. */
data class LastGpsPassing(
    val loop: TimingLoop?,
    val time: ZonedDateTime?,
    val distance: Double?,
)
