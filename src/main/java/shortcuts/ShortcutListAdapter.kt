package shortcuts

import app.dispatch.DispatchLambda
import explore.ExploreRowAdapter
import nu.veldezo.event_core.data.model.Shortcut

/** The event's shortcuts, by position, those matching the search shown; a tapped one goes to [onShortcutClick]. */
class ShortcutListAdapter(val onShortcutClick: (Shortcut) -> Unit) : ExploreRowAdapter<Shortcut>({ it.title to it.description }, onShortcutClick) {

    /** All the event's shortcuts, whatever the search. */
    var shortcuts: List<Shortcut> = emptyList()
        private set
    private var query = ""

    fun show(shortcuts: List<Shortcut>) {
        this.shortcuts = shortcuts.sortedBy { it.position }
        search(query)
    }

    /** Shows the shortcuts whose title or description holds [query] (all for a blank one). */
    fun search(query: String) {
        this.query = query.trim()
        shown = shortcuts.filter { this.query.isEmpty() || listOfNotNull(it.title, it.description).any { text -> text.contains(this.query, ignoreCase = true) } }
        update(shown)
    }

    private var shown: List<Shortcut> = emptyList()

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // A tapped shortcut goes through DispatchLambda 21 to onShortcutClick.
        holder.itemView.setOnClickListener { DispatchLambda(21, this).invoke(shown[holder.bindingAdapterPosition]) }
    }
}
