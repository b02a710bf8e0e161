package observers

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment

/**
 * A group of the screens' LiveData observers, picked by [id]: 25 hides the shortcut sheet's
 * progress once its shortcut row is stored.
 */
class FragmentObservers(private val id: Int, private val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (id) {
            25 -> (target as ShortcutDetailBottomSheetFragment).binding.progressBar.isVisible = value == null
            else -> throw IllegalArgumentException("unknown observer $id")
        }
    }
}
