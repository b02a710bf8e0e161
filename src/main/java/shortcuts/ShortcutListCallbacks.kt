package shortcuts

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment

/**
 * The shortcut list's callbacks, by [id]: 0 opens a tapped shortcut's sheet, 1 shows the progress while loading;
 * [search] and [share] are its search field's and share button's.
 */
class ShortcutListCallbacks(private val fragment: ShortcutListFragment, private val id: Int) : (Shortcut) -> Unit, Observer<Boolean> {

    override fun invoke(shortcut: Shortcut) {
        fragment.findNavController().navigate(R.id.shortcutDetailBottomSheetFragment, bundleOf("id" to shortcut.id))
    }

    override fun onChanged(value: Boolean) {
        fragment.binding.progressBar.isVisible = value
    }

    /** Wires the search field (and its clear button) to the list, and the share button. */
    fun bindSearchAndShare() = with(fragment.binding) {
        searchEditText.doAfterTextChanged { fragment.adapter.search(it?.toString().orEmpty()) }
        removeSearchButton.setOnClickListener { searchEditText.text = null }
        shareButton.setOnClickListener { share() }
    }

    /** Shares the event's shortcuts, a title and link a line. */
    fun share() {
        val text = fragment.adapter.shortcuts.joinToString("\n") { listOfNotNull(it.title, it.url).joinToString(": ") }
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        fragment.startActivity(Intent.createChooser(send, null))
    }
}
