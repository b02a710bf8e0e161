package observers

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment

/**
 * A group of the screens' LiveData observers, picked by [id]: 25 hides the shortcut sheet's
 * progress once its shortcut row is stored, 26 shows the shortcut list's shortcuts by position,
 * 28 hands each value to the function it is made with (the tracking map's callbacks).
 */
class FragmentObservers(private val id: Int, private val target: Any) : Observer<Any?> {
    private var function: ((Any?) -> Unit)? = null

    constructor(id: Int, function: (Any?) -> Unit) : this(id, function as Any) {
        this.function = function
    }

    override fun onChanged(value: Any?) {
        when (id) {
            25 -> (target as ShortcutDetailBottomSheetFragment).binding.progressBar.isVisible = value == null
            26 -> (target as ShortcutListFragment).adapter.show((value as List<*>?).orEmpty().filterIsInstance<Shortcut>())
            28 -> function!!(value)
            else -> throw IllegalArgumentException("unknown observer $id")
        }
    }
}

/** The name TrackingObserverSetup gives these observers where it wraps a function (id 28). */
typealias FunctionObserver = FragmentObservers
