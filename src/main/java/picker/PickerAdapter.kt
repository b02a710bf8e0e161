package picker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DispatchLambda
import app.dispatch2.EventUnit
import events.tracx.courseduduc.R

/**
 * One choice among [options] (the units of a unit setting), the chosen one checked; a tapped option goes to
 * [onItemSelected] and becomes the checked one (DispatchLambda 3).
 */
class PickerAdapter(
    private val options: List<EventUnit>,
    var selectedPosition: Int,
    val onItemSelected: (Int) -> Unit,
) : RecyclerView.Adapter<PickerAdapter.Holder>() {

    class Holder(val option: CheckedTextView) : RecyclerView.ViewHolder(option)

    override fun getItemCount() = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_settings_unit_option, parent, false) as CheckedTextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.option.setText(options[position].nameRes)
        holder.option.isChecked = position == selectedPosition
        holder.option.setOnClickListener { DispatchLambda(3, this).invoke(holder.bindingAdapterPosition) }
    }
}
