/*
 * Handles the two buttons of the shortcut sheet, sending the share through the system chooser.
 */
package shortcuts

import android.content.Intent
import android.view.View
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment

/** The shortcut sheet's buttons, by [id]: 0 (OK) closes the sheet, 1 shares the shortcut's link. */
class ShortcutDetailClickListener(private val fragment: ShortcutDetailBottomSheetFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any other id does nothing.
        when (id) {
            0 -> fragment.dismiss()
            1 -> {
                // Nothing is shared while the view model holds no shortcut.
                val shortcut = fragment.viewModel.shortcut.value as Shortcut? ?: return
                // The shortcut's title is sent as the subject; its link, or the title when there
                // is no link, as the text.
                val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, shortcut.title)
                    .putExtra(Intent.EXTRA_TEXT, shortcut.url ?: shortcut.title)
                // The chooser, titled with the shortcut's title, lets the user pick the app that
                // receives the text.
                fragment.startActivity(Intent.createChooser(send, shortcut.title))
            }
        }
    }
}
