/*
 * Lists filter presets as checkable text chips from pairs of preset and selected flag; ListAdapter
 * diffs each new list so only changed chips rebind.
 */
package nu.veldezo.event_core.feature.events_filter_map

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.data.model.UpcomingEventFilterPreset

/** The filter presets, each with whether it is the selected one; a tap runs [onPresetClick]. */
class FilterPresetAdapter(val onPresetClick: (EventFilterPreset) -> Unit) :
    ListAdapter<Pair<EventFilterPreset, Boolean>, FilterPresetAdapter.Holder>(object : DiffUtil.ItemCallback<Pair<EventFilterPreset, Boolean>>() {
        /**
         * Items match by preset alone, so when only the selected flag flips the chip is rebound in
         * place rather than removed and re-added; the next check compares both parts.
         */
        override fun areItemsTheSame(oldItem: Pair<EventFilterPreset, Boolean>, newItem: Pair<EventFilterPreset, Boolean>) = oldItem.first == newItem.first
        override fun areContentsTheSame(oldItem: Pair<EventFilterPreset, Boolean>, newItem: Pair<EventFilterPreset, Boolean>) = oldItem == newItem
    }) {

    class Holder(val chip: CheckedTextView) : RecyclerView.ViewHolder(chip)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        CheckedTextView(parent.context).apply {
            /**
             * These paddings are raw pixels, not dp, so the chip's spacing varies with screen
             * density.
             */
            setPadding(24, 16, 24, 16)
            setCheckMarkDrawable(android.R.drawable.checkbox_on_background)
        }
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (preset, selected) = getItem(position)
        // Any preset that is not an UpcomingEventFilterPreset shows the "all" label.
        holder.chip.setText(if (preset is UpcomingEventFilterPreset) R.string.events_filter_preset_upcoming else R.string.events_filter_preset_all)
        holder.chip.isChecked = selected
        // bindingAdapterPosition is read at tap time, so a chip that moved after binding passes
        // its current position to CallbackDispatcher.
        holder.chip.setOnClickListener { app.dispatch2.CallbackDispatcher(2, this)(holder.bindingAdapterPosition) }
    }
}
