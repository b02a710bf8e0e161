/*
 * Draws a circular badge: the image given by rating is clipped to a circle on a tint background.
 * An optional ribbon icon sits in the bottom-start corner and a star in the bottom-end corner,
 * followed by vertical space.
 */
package subscribe.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import events.tracx.courseduduc.R
import theme.RibbonTint

class RatingBadge(
    val rating: Int,
    val tint: Color,
    val showRibbon: Boolean
) {

    @Composable
    fun Content() {
        Column(Modifier.padding(horizontal = 24.dp, vertical = 16.dp)) {
            // The outer Box stacks its children, so the ribbon and the star are drawn over the
            // badge's corners, in that order.
            Box {
                // Circular badge with the image on a tinted background
                Box(
                    Modifier
                        .clip(CircleShape)
                        .background(tint, CircleShape)
                        .padding(8.dp)
                ) {
                    // rating is passed straight to painterResource, so it must be a drawable
                    // resource id.
                    Image(
                        painterResource(rating),
                        contentDescription = null,
                        contentScale = ContentScale.Fit
                    )
                }
                // The ribbon is left out entirely when showRibbon is false, while the star is
                // always drawn.
                if (showRibbon) {
                    Icon(
                        painterResource(R.drawable.ic_ribbon),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.BottomStart),
                        tint = RibbonTint
                    )
                }
                RatingStar(Modifier.align(Alignment.BottomEnd), Icons.Rounded.Star)
            }
            Spacer(Modifier.padding(16.dp))
        }
    }
}
