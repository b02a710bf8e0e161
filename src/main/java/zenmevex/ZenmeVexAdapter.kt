/*
 * Lists selfie actions through ListAdapter, which diffs submitted lists with Diff. Each row is a
 * single TextView showing the action's title with its icon at the start, and a tap dispatches the
 * row's position.
 */
package zenmevex

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DispatchLambda
import events.tracx.courseduduc.R
import nu.veldezo.event_core.feature.selfie_action.ZenmeVex

/** The selfie actions of the sheet, each with its icon and title; a tapped one goes to [onItemClick] (DispatchLambda 4). */
class ZenmeVexAdapter(val onItemClick: (ZenmeVex) -> Unit) : ListAdapter<ZenmeVex, ZenmeVexAdapter.Row>(Diff) {

    class Row(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_selfie_action, parent, false) as TextView)

    override fun onBindViewHolder(holder: Row, position: Int) {
        val action = getItem(position)
        holder.title.setText(action.titleRes)
        holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(action.iconRes, 0, 0, 0)
        /**
         * The position is read when the tap happens, so it stays right after the list shifts. A
         * row that is being removed reports NO_POSITION (-1).
         */
        holder.title.setOnClickListener { DispatchLambda(4, this).invoke(holder.bindingAdapterPosition) }
    }

    /**
     * Widened to public so code that holds a position can read its action.
     */
    public override fun getItem(position: Int): ZenmeVex = super.getItem(position)

    /**
     * Both checks use equals, so a changed action counts as one item removed and another inserted,
     * never as an update in place.
     */
    private object Diff : DiffUtil.ItemCallback<ZenmeVex>() {
        override fun areItemsTheSame(oldItem: ZenmeVex, newItem: ZenmeVex) = oldItem == newItem
        override fun areContentsTheSame(oldItem: ZenmeVex, newItem: ZenmeVex) = oldItem == newItem
    }
}
