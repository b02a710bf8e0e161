package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Compose UI's clip under a minified name. */
object a {
    @JvmStatic fun b(modifier: Modifier, shape: Shape) = modifier.clip(shape)
}
