package nu.veldezo.event_core.feature.plus.compare.replay.fullscreen

import android.content.res.ColorStateList
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import java.time.Duration
import nu.veldezo.event_core.data.model.Race

// The names the full-screen replay reads, on the built model's and views' members.

/** Where the race's course starts (its route's first point). */
internal val Race.departurePoint: LatLng? get() = route?.points?.firstOrNull()?.let { LatLng(it[0], it[1]) }

/** The race's length in metres. */
internal val Race.trackLengthMeters: Double? get() = distance

/** The elapsed replay time in whole seconds, as the slider takes it. */
internal fun Duration.toFloat(): Float = seconds.toFloat()

internal fun MaterialButton.setRippleColor(color: Int) {
    rippleColor = ColorStateList.valueOf(color)
}
