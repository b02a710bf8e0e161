package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.layout.LabelRowBinding

/** A sport row of the filter sheet; a tap hands its position to [onClick]. */
class SportViewHolder(@JvmField val binding: LabelRowBinding, onClick: (Any?) -> Any?) : RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.setOnClickListener { onClick(bindingAdapterPosition) }
    }
}
