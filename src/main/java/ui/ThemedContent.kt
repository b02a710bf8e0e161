package ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import composables.runComposable

/** [content] in the app's Material theme, dark when [dark]; [changed] and [defaults] are the caller's change flags. */
fun ThemedContent(dark: Boolean, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer, 0) {
        MaterialTheme(colors = if (dark) darkColors() else lightColors()) { content.invoke(currentComposer, 0) }
    }
