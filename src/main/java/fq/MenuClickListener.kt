package fq

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration

/** The app's list decorations, picked by [kind]; only 2 is built: the line between the ranking filter's rows. */
class MenuClickListener(val kind: Int, fragment: Fragment) :
    DividerItemDecoration(fragment.requireContext(), VERTICAL) {
    init {
        check(kind == 2) { "only the ranking filter's divider (kind 2) is built" }
    }
}
