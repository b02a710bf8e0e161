/*
 * Draws a centred row of three small circles in the app's primary colour whose opacity pulses
 * between 0.2 and 1. It draws nothing at all while not loading.
 */
package nu.veldezo.event_core.feature.explore

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.flags.AppFlags

/** Three dots that flash one after another while [loading]; nothing otherwise. */
@Composable
fun FlashingDotsLoadingIndicator(loading: Boolean) {
    // Returning early drops the remembered transition from composition, so the animation starts
    // over when loading turns true again.
    if (!loading) return
    val transition = rememberInfiniteTransition(label = "dots")
    Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.Center) {
        // Dot i's tween waits i×200 ms before each 600 ms fade. One leg therefore lasts 600, 800
        // and 1000 ms for dots 0, 1 and 2.
        repeat(3) { index ->
            val alpha by transition.animateFloat(
                initialValue = 0.2f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(tween(600, delayMillis = index * 200), RepeatMode.Reverse),
                label = "dot$index",
            )
            // The colour is read from AppFlags on each recomposition, as a packed ARGB int.
            Box(Modifier.padding(4.dp).size(8.dp).alpha(alpha).background(Color(AppFlags.primaryColor()), CircleShape))
        }
    }
}
