/*
 * Shows stats items as rows, with a transition row placed between each consecutive pair, using two
 * view types. submitItems stores the race state and builds the interleaved list.
 * onCreateViewHolder inflates the layout for the view type and checks its child views.
 * onBindViewHolder fills the fixed fields and, while the race state is DURING, starts a coroutine
 * that rewrites the duration text every second. Each holder keeps that coroutine's job, and the
 * job is cancelled on rebind and in onViewRecycled, so a row has no more than one running updater.
 * submitItems must run before any bind because raceState is lateinit.
 */
package mellarel.stats

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ItemMellarelStatsBinding
import app.dispatch2.MellaRelStatsTransition
import app.util.ImageLoader
import app.views.IndicatorBinding
import events.tracx.courseduduc.R
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.MellaRelStatsItem
import nu.veldezo.event_core.data.model.RaceState

class MellaRelStatsAdapter(private val lifecycleOwner: LifecycleOwner) :
    ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Only submitItems sets this, so a bind before the first submitItems call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var raceState: RaceState

    /**
     * An item that is neither type falls back to 0, so onCreateViewHolder builds a stats holder
     * for it.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item is MellaRelStatsItem) {
            0
        } else if (item is MellaRelStatsTransition) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (holder is MellaRelStatsViewHolder) {
            // Smart-casts item for the rest of the block; a non-stats item reaching a stats holder
            // throws ClassCastException here.
            item as MellaRelStatsItem

            holder.binding.apply {
                icon.setImageResource(item.type.iconRes)
                distance.text = ImageLoader.formatDistance(
                    context = holder.itemView.context,
                    distance = item.distance,
                    showKmOnly = true
                )

                // Cancels the updater left from this view's previous binding, so two loops never
                // write into the same reused view.
                holder.job?.cancel()
                holder.job = null
                when (raceState) {
                    RaceState.DURING -> {
                        // The returned job is stored on the holder so that a rebind or recycle can
                        // stop the per-second refresh.
                        holder.job = ImageLoader.launchRepeatingOnLifecycle(
                            holder.lifecycleOwner,
                            Lifecycle.State.RESUMED
                        ) {
                            DurationUpdater(holder, item)
                        }
                    }

                    else -> {
                        // Outside a running race the label is written once and no coroutine is
                        // started.
                        duration.text = item.label()
                    }
                }
            }

        } else if (holder is MellaRelStatsTransitionViewHolder) {
            item as MellaRelStatsTransition

            holder.apply {
                job?.cancel()
                job = null
                when (raceState) {
                    RaceState.DURING -> {
                        // This launches straight in lifecycleScope, and TransitionStarter then
                        // limits the refresh to the RESUMED state.
                        holder.job = holder.lifecycleOwner.lifecycleScope.launch {
                            TransitionStarter(holder, item)
                        }
                    }

                    else -> {
                        holder.binding.label.text = item.label()
                    }
                }

            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_mellarel_stats, parent, false)
            // missingId is moved forward before each lookup, so the exception names the first
            // child not found; for example, if distance exists but duration is null, it names
            // duration.
            var missingId = R.id.distance
            val distance = ViewBindings.findChildViewById<TextView>(view, R.id.distance)
            if (distance != null) {
                missingId = R.id.duration
                val duration = ViewBindings.findChildViewById<TextView>(view, R.id.duration)
                if (duration != null) {
                    missingId = R.id.icon
                    val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
                    if (icon != null) {
                        return MellaRelStatsViewHolder(
                            binding = ItemMellarelStatsBinding(
                                view as LinearLayoutCompat,
                                distance,
                                duration,
                                icon
                            ),
                            lifecycleOwner = lifecycleOwner
                        )
                    }
                }
            }
            // Reached only when one of the nested lookups returned null, because the success path
            // has already returned.
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }

        // Any viewType other than 0 gets the transition layout.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_mellarel_stats_transition, parent, false)
        val duration = ViewBindings.findChildViewById<TextView>(view, R.id.duration)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.duration)}")
        return MellaRelStatsTransitionViewHolder(
            binding = IndicatorBinding(11, view as LinearLayoutCompat, duration),
            lifecycleOwner = lifecycleOwner
        )
    }

    /**
     * Stops the refresh coroutine when the row is recycled, so it no longer writes into a view
     * that is about to show another item.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is MellaRelStatsViewHolder) {
            holder.job?.cancel()
            holder.job = null

        } else if (holder is MellaRelStatsTransitionViewHolder) {
            holder.job?.cancel()
            holder.job = null
        }
    }

    /**
     * commitCallback goes to submitList, which runs it once the new list has been committed.
     */
    fun submitItems(items: List<MellaRelStatsItem>, raceState: RaceState, commitCallback: Runnable?) {
        this.raceState = raceState

        // Places a transition between every pair of consecutive items.
        val newList: MutableList<Any> = mutableListOf()
        // For [A, B, C], index 0 adds A, T(A.end, B.start) and B, and index 1 adds T(B.end,
        // C.start) and C, giving [A, T, B, T, C]; the last index adds nothing.
        items.forEachIndexed { index, item ->
            if (index + 1 < items.size) {
                val nextItem = items[index + 1]
                if (newList.isEmpty()) newList.add(item)
                newList.add(MellaRelStatsTransition(item.endTime, nextItem.startTime))
                newList.add(nextItem)
            }
        }
        // With zero or one item the loop adds nothing, so the input is used as it is: either empty
        // or the single item.
        if (newList.isEmpty()) newList.addAll(items)
        submitList(newList.toList(), commitCallback)
    }

    companion object {
        private val diffCallback = MellaRelStatsDiffCallback(12)
    }
}
