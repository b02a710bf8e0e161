package lambdas

import android.view.View
import androidx.navigation.fragment.findNavController
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment

/** The screens' click listeners, picked by [id]: 1 is the shortcut list's back button. */
class ClickListeners(private val id: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            1 -> (target as ShortcutListFragment).findNavController().popBackStack()
            else -> throw IllegalArgumentException("unknown listener $id")
        }
    }
}
