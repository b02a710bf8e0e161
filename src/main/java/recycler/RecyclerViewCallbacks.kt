package recycler

import androidx.core.content.getSystemService
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment

/** The lists' scroll callbacks, picked by [id]: 3 closes the shortcut list's keyboard when the list is dragged. */
class RecyclerViewCallbacks(private val id: Int, private val target: Any) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (id == 3 && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val fragment = target as ShortcutListFragment
            recyclerView.context.getSystemService<android.view.inputmethod.InputMethodManager>()
                ?.hideSoftInputFromWindow(fragment.binding.searchEditText.windowToken, 0)
        }
    }
}
