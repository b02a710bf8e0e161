/*
 * A ListAdapter of ranking filter options, diffed by the supplied callback. Each row gets its
 * title and optional hint, and then the one control that matches the option's type. That control
 * starts from the option's current value and reports user changes to onValueSet: a String key from
 * the picker, a list of Ints from the slider or a Boolean from the toggle.
 */
package fs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.RangeSlider
import com.google.android.material.switchmaterial.SwitchMaterial
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.FilterType

/**
 * The ranking filter's rows: a picker's options, a range slider or a toggle by the filter's type, showing
 * the filter's value; each value the user sets goes to [onValueSet] with its filter.
 */
class FilterAdapter(
    private val onValueSet: (FilterOption, Any) -> Unit,
    diffCallback: DiffUtil.ItemCallback<FilterOption>,
) : ListAdapter<FilterOption, FilterAdapter.ViewHolder>(diffCallback) {

    /**
     * Every row inflates all three controls, and binding toggles their visibility instead of using
     * view types.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val hint: TextView = view.findViewById(R.id.hint)
        val options: RadioGroup = view.findViewById(R.id.options)
        val rangeSlider: RangeSlider = view.findViewById(R.id.rangeSlider)
        val toggle: SwitchMaterial = view.findViewById(R.id.toggle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ranking_filter, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = getItem(position)
        holder.title.text = option.title
        holder.hint.text = option.hint
        holder.hint.isVisible = option.hint != null
        holder.options.isVisible = option.type == FilterType.TEXT_PICKER
        holder.rangeSlider.isVisible = option.type == FilterType.RANGE_SLIDER
        holder.toggle.isVisible = option.type == FilterType.TOGGLE
        when (option.type) {
            FilterType.TEXT_PICKER -> {
                // Detaching first keeps the button removal and the programmatic check below from
                // reporting values the user never set.
                holder.options.setOnCheckedChangeListener(null)
                // Buttons are rebuilt on each bind because a recycled row may hold another
                // option's choices.
                holder.options.removeAllViews()
                option.options.forEach { choice ->
                    holder.options.addView(RadioButton(holder.itemView.context).apply {
                        text = choice.name
                        tag = choice.key
                    })
                }
                // The choice whose key equals the current value is checked. RadioGroup gives
                // id-less children a generated id, which check needs. When nothing matches, no
                // button is checked.
                holder.options.children.firstOrNull { it.tag == option.value }?.let { holder.options.check(it.id) }
                holder.options.setOnCheckedChangeListener { group, checkedId ->
                    group.findViewById<View>(checkedId)?.let { onValueSet(option, it.tag as String) }
                }
            }
            FilterType.RANGE_SLIDER -> with(holder.rangeSlider) {
                // Clearing the listeners stops a recycled slider from reporting to an earlier
                // option.
                clearOnChangeListeners()
                valueFrom = option.valueFrom!!.toFloat()
                valueTo = option.valueTo!!.toFloat()
                stepSize = 1f
                // With no list value, the thumbs sit at both ends, so a 0 to 100 range starts at
                // [0, 100].
                values = (option.value as? List<*>)?.map { (it as Number).toFloat() } ?: listOf(valueFrom, valueTo)
                // fromUser skips the changes made while binding, and each step of a drag is
                // reported.
                addOnChangeListener { slider, _, fromUser ->
                    if (fromUser) onValueSet(option, slider.values.map { it.toInt() })
                }
            }
            FilterType.TOGGLE -> {
                holder.toggle.setOnCheckedChangeListener(null)
                // Only a Boolean true checks the toggle, so null or any other value leaves it off.
                holder.toggle.isChecked = option.value == true
                holder.toggle.setOnCheckedChangeListener { _, checked -> onValueSet(option, checked) }
            }
        }
    }
}
