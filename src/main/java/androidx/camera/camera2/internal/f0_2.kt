package androidx.camera.camera2.internal

import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment

/**
 * A group of the app's one-argument callbacks (not CameraX), picked by [id]: 20 shows the
 * shortcut in ShortcutDetailBottomSheetFragment [target] (its title, text and link).
 */
class f0_2(private val id: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (id) {
            20 -> {
                val shortcut = value as Shortcut? ?: return
                (target as ShortcutDetailBottomSheetFragment).binding.messageTextView.text =
                    listOfNotNull(shortcut.title, shortcut.description, shortcut.url).joinToString("\n\n")
            }
            else -> throw IllegalArgumentException("unknown callback $id")
        }
    }
}
