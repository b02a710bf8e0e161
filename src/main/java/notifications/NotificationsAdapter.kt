/*
 * Turns a raw notification list into inbox rows and binds them all to the explore row layout.
 * submitList builds the rows: the two preference string resource ids, NotificationHeader values
 * and Notification objects. onBindViewHolder chooses how to show each row by its type, and the
 * shared DIFF callback compares rows of every kind.
 */
package notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import events.tracx.courseduduc.R
import explore.ExploreRowAdapter
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.feature.notifications.NotificationHeader

/**
 * The inbox: the two preference rows, then the notifications newest first, under the header
 * "recent" (the last 24 hours) or "earlier". A tapped notification goes to [onOpen].
 */
class NotificationsAdapter(
    private val onOpen: (Notification) -> Unit,
    private val onNotificationPreferences: () -> Unit,
    private val onAppPreferences: () -> Unit,
) : ListAdapter<Any, ExploreRowAdapter.RowHolder>(DIFF) {

    /** The rows of a list of notifications (a list of rows is shown as it is). */
    override fun submitList(list: List<Any>?) {
        // A list holding anything but notifications is taken as rows already built and passed on
        // as it is; a null or empty list falls through and yields only the two preference rows.
        if (list != null && !list.all { it is Notification }) return super.submitList(list)
        // The cutoff is taken on each submit, so a notification moves to earlier only when a list
        // is submitted again.
        val recentSince = ZonedDateTime.now().minusHours(24)
        val sorted = list.orEmpty().map { it as Notification }.sortedByDescending { it.publishedAt }
        // A notification with no publish time goes to earlier, and so does one published exactly
        // 24 hours ago, since isAfter is strict.
        val (recent, earlier) = sorted.partition { it.publishedAt?.isAfter(recentSince) == true }
        val rows = mutableListOf<Any>(R.string.notifications_preferences, R.string.notifications_app_preferences)
        // A section's header is added only when that section has notifications, so an inbox of
        // only old ones shows no recent header.
        if (recent.isNotEmpty()) rows.addAll(listOf(NotificationHeader.RECENT) + recent)
        if (earlier.isNotEmpty()) rows.addAll(listOf(NotificationHeader.EARLIER) + earlier)
        super.submitList(rows)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ExploreRowAdapter.RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_explore_row, parent, false))

    override fun onBindViewHolder(holder: ExploreRowAdapter.RowHolder, position: Int) {
        val row = getItem(position)
        holder.subtitle.isVisible = row is Notification
        // Holders are recycled, so the listener is cleared first to keep a header row from running
        // a tap action left by an earlier binding.
        holder.itemView.setOnClickListener(null)
        when (row) {
            is Notification -> {
                holder.title.text = row.title
                holder.subtitle.text = row.text
                holder.itemView.setOnClickListener { onOpen(row) }
            }
            is NotificationHeader -> holder.title.setText(row.textRes)
            // Preference rows are Int resource ids; the first is matched by value, and any other
            // row reaching the final branch is treated as the app preferences row.
            R.string.notifications_preferences -> {
                holder.title.setText(R.string.notifications_preferences)
                holder.itemView.setOnClickListener { onNotificationPreferences() }
            }
            else -> {
                holder.title.setText(R.string.notifications_app_preferences)
                holder.itemView.setOnClickListener { onAppPreferences() }
            }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Any>() {
            // Notifications match by id across lists, while headers and resource ids match by
            // equality.
            override fun areItemsTheSame(oldItem: Any, newItem: Any) =
                if (oldItem is Notification && newItem is Notification) oldItem.id == newItem.id else oldItem == newItem

            @android.annotation.SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
}
