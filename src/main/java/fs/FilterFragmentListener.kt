package fs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The ranking filter screen's navigation arguments: the filter values it starts from. */
class FilterFragmentListener(val selection: Map<String, Any>) : NavArgs {
    companion object {
        /** No "selection" in the arguments (as `RankingFilterAction(id)` opens the screen): nothing selected. */
        @JvmStatic
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): FilterFragmentListener =
            FilterFragmentListener(bundle.getSerializable("selection") as? Map<String, Any> ?: emptyMap())
    }
}
