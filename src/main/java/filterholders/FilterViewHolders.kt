package filterholders

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.eventfilter.EventFilterItem
import app.eventfilter.SportAdapter
import app.eventfilter.SportItem
import app.eventfilter.SportSelectionCallback
import app.ui.layout.SwitchPairBinding
import bindings.CountryFilterItemBinding
import bindings.DateRangeFilterItemBinding
import bindings.ItemShowHeaderBinding
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.slider.RangeSlider
import country.Country
import filteroptions.DateRangeAdapter
import java.time.Instant
import java.time.ZoneOffset
import java.util.Locale
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

/** The sport row: the sports to pick, each tap adding or removing one from the filter's sports. */
class SportFilterViewHolder(
    val binding: ItemShowHeaderBinding,
    val supportedSports: List<Sport>,
    private val onExpanded: (EventFilterKey) -> Unit,
    private val onSportsChanged: (List<Sport>) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    val sportAdapter: SportAdapter = SportAdapter(SportSelectionCallback { item: SportItem ->
        val selected = sportAdapter.items.filterIsInstance<SportItem>().filter { it.isSelected }.map { it.sport }
        onSportsChanged(if (item.isSelected) selected - item.sport else selected + item.sport)
    })

    init {
        (binding.content as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = sportAdapter
        }
    }

    fun expanded(item: EventFilterItem<*>) = onExpanded(item.key)
}

/** The country row: a country typed by its name or code; the clear icon removes it. */
class CountryFilterViewHolder(val binding: CountryFilterItemBinding, private val onCountryChanged: (Country?) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    fun editTextSelectorClick() {
        binding.editText.requestFocus()
    }

    /** A text that names a country (or is its code) sets it. */
    fun onTextChanged(text: CharSequence?) {
        val typed = text?.toString()?.trim().orEmpty()
        Locale.getISOCountries().map { Country(it) }
            .firstOrNull { it.code.equals(typed, true) || it.name.equals(typed, true) }
            ?.let { onCountryChanged(it) }
    }

    fun clearIconClick() = onCountryChanged(null)
}

/** The date row: a quarter of this year, or a custom range from the date range picker. */
class DateRangeFilterViewHolder(
    val binding: DateRangeFilterItemBinding,
    private val onDateRangeChanged: (DateRange?) -> Unit,
    private val onExpanded: (EventFilterKey) -> Unit,
    private val onPickerRequested: (MaterialDatePicker<*>) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    val rangeAdapter = DateRangeAdapter { onDateRangeChanged(it) }

    init {
        binding.rangeRecycler.layoutManager = LinearLayoutManager(itemView.context)
        binding.rangeRecycler.adapter = rangeAdapter
    }

    fun expanded(item: EventFilterItem<*>) = onExpanded(item.key)

    /** The picker, preselecting [start] to [end] when given; its choice runs from the first day's start to the last day's end (UTC). */
    fun createPicker(start: java.time.ZonedDateTime?, end: java.time.ZonedDateTime?): MaterialDatePicker<androidx.core.util.Pair<Long, Long>> {
        val builder = MaterialDatePicker.Builder.dateRangePicker()
        if (start != null && end != null) builder.setSelection(androidx.core.util.Pair(start.toInstant().toEpochMilli(), end.toInstant().toEpochMilli()))
        return builder.build().apply {
            addOnPositiveButtonClickListener { range ->
                val from = Instant.ofEpochMilli(range.first).atZone(ZoneOffset.UTC)
                val to = Instant.ofEpochMilli(range.second).atZone(ZoneOffset.UTC).plusDays(1).minusSeconds(1)
                onDateRangeChanged(DateRange(from, to))
            }
        }
    }

    fun rangeItemClick(picker: MaterialDatePicker<*>) = onPickerRequested(picker)

    /** The date text only shows the range; nothing follows from its change. */
    fun onTextChanged() {}

    fun clearIconClick() = onDateRangeChanged(null)
}

/** The distance row: a range of kilometres, set once the thumb is let go. */
class DistanceFilterViewHolder(val binding: ItemShowHeaderBinding, val onDistanceChanged: (List<Int>?) -> Unit) :
    RecyclerView.ViewHolder(binding.root)

/** Shows the slider's range as it moves. */
class DistanceChangeListener(private val holder: DistanceFilterViewHolder, private val slider: RangeSlider) : RangeSlider.OnChangeListener {
    override fun onValueChange(view: RangeSlider, value: Float, fromUser: Boolean) {
        (holder.binding.value as TextView).text = slider.values.joinToString(" – ", postfix = " km") { it.toInt().toString() }
    }
}

/** Sets the filter's distance when the thumb is let go. */
class DistanceTouchListener(private val holder: DistanceFilterViewHolder) : RangeSlider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: RangeSlider) {}

    override fun onStopTrackingTouch(slider: RangeSlider) = holder.onDistanceChanged(slider.values.map { it.toInt() })
}

/** The race state row: on, only finished races' events. */
class RaceStateFilterViewHolder(val binding: SwitchPairBinding, private val onStateChanged: (List<RaceState>?) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    fun onStateChange(isChecked: Boolean) = onStateChanged(if (isChecked) listOf(RaceState.AFTER) else null)
}
