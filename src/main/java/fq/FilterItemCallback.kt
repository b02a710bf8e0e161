package fq

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.FilterOption

/** The app's diff callbacks, picked by [kind]; only 2 is built: the ranking filter's rows, one a filter key. */
class FilterItemCallback(val kind: Int) : DiffUtil.ItemCallback<FilterOption>() {
    init {
        check(kind == 2) { "only the ranking filter's diff (kind 2) is built" }
    }

    override fun areItemsTheSame(oldItem: FilterOption, newItem: FilterOption) = oldItem.key == newItem.key

    override fun areContentsTheSame(oldItem: FilterOption, newItem: FilterOption) = oldItem == newItem
}
