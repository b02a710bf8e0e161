/*
 * Draws an event's map marker at runtime as a bitmap: an outer white disc, or black while
 * selected, with a smaller sport-coloured disc inside, scaled to the screen's density.
 */
package markers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import nu.veldezo.event_core.data.model.Sport

/** The map marker of an event: a dot in its sport's colour, larger and outlined while selected. */
object SportMarkerIcons {
    fun create(context: Context, sport: Sport, selected: Boolean): BitmapDescriptor {
        // The size is in pixels, from 24 dp or 32 dp when selected, so on a density of 2 it is 48
        // or 64.
        val size = (context.resources.displayMetrics.density * if (selected) 32 else 24).toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = if (selected) Color.BLACK else Color.WHITE })
        // Hues spread evenly around the colour wheel by the sport's enum position, so with 4
        // sports ordinal 1 gets hue 90; reordering Sport changes every marker's colour.
        val hue = 360f * sport.ordinal / Sport.values().size
        canvas.drawCircle(radius, radius, radius * 0.75f, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.HSVToColor(floatArrayOf(hue, 0.8f, 0.8f)) })
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
