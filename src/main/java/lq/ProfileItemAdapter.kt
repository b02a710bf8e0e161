/*
 * Shows profile menu rows inflated from item_profile, each titled by its Item's string resource.
 * ListAdapter's Diff compares the enum constants themselves, so a row changes only when a
 * different Item moves into its position. Taps and long presses pass the bound Item to the
 * matching callback.
 */
package lq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import events.tracx.courseduduc.R

/** The global profile's items: [onClick] gets a tapped item, [onLongClick] a long-pressed one. */
class ProfileItemAdapter(
    private val onClick: (Any?) -> Unit,
    private val onLongClick: (Any?) -> Unit,
    private val header: View?,
) : ListAdapter<ProfileItemAdapter.Item, ProfileItemAdapter.Row>(Diff) {

    /** The items, in the order shown. */
    enum class Item(val titleRes: Int) {
        START_NUMBER(R.string.profile_item_start_number),
        SELFIE(R.string.profile_item_selfie),
        SHARE_RESULT(R.string.profile_item_share_result),
        SETTINGS(R.string.profile_item_settings),
    }

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * item_profile must hold a view with id title; if it is missing, creating the row fails.
         */
        val title: TextView = view.findViewById(R.id.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_profile, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = getItem(position)
        holder.title.setText(item.titleRes)
        holder.itemView.setOnClickListener { onClick(item) }
        // Returning true consumes the long press, so a click does not also fire when the finger
        // lifts.
        holder.itemView.setOnLongClickListener { onLongClick(item); true }
    }

    private object Diff : DiffUtil.ItemCallback<Item>() {
        /**
         * Each enum constant exists once, so the same item always has the same content, and both
         * checks use ==.
         */
        override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
    }
}
