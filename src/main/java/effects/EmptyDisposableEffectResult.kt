package effects

import androidx.compose.runtime.DisposableEffectResult

/** A DisposableEffect's result with nothing to undo. */
class EmptyDisposableEffectResult : DisposableEffectResult {
    override fun dispose() {}
}
