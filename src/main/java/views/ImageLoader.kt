package views

import androidx.recyclerview.widget.RecyclerView

/** List row helpers. */
object ImageLoader {
    /** A click on the holder's row hands its adapter position to [onClick]. */
    @JvmStatic
    fun bind(holder: RecyclerView.ViewHolder, onClick: (Any?) -> Any?) {
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }
}
