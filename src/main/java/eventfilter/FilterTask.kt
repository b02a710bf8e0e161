package eventfilter

import androidx.recyclerview.widget.DiffUtil
import features.SettingsFeaturesAdapter
import settingsunits.ModuleAdapter

/**
 * The diff of a list adapter's rows, still the old ones, against [newItems]; [kind] picks the adapter: 2 the
 * settings features, 3 the settings units. Rows are the same, and show the same, when equal.
 */
class FilterTask(adapter: Any, private val newItems: List<Any?>, kind: Int) : DiffUtil.Callback() {

    private val oldItems: List<Any?> = when (kind) {
        2 -> (adapter as SettingsFeaturesAdapter).items.toList()
        else -> (adapter as ModuleAdapter).items.toList()
    }

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems[oldItemPosition] == newItems[newItemPosition]
}
