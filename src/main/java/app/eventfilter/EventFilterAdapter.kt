/*
 * Drives a RecyclerView of event filter rows, one row per EventFilterKey, where each item's key
 * ordinal doubles as its view type. onCreateViewHolder picks a layout and view holder for the
 * sport, country, distance and race state keys, and falls back to the date range holder for every
 * other key. It builds each binding from looked-up child views and throws when a required child is
 * missing. Each holder gets a callback that copies the current filter with one field replaced and
 * hands the copy to onFilterChanged. onBindViewHolder pushes the item's value and the shared
 * expandedKeys state into the views, and onExpanded triggers that rebind by notifying the row
 * after toggling a key.
 */
package app.eventfilter

import android.content.res.ColorStateList
import android.support.v4.media.session.a
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.FragmentManager as d1_2
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.EventFilter
import app.insets.MellaRelStatsDiffCallback
import bindings.CountryFilterItemBinding
import bindings.DateRangeFilterItemBinding
import bindings.ItemShowHeaderBinding
import com.google.android.material.color.MaterialColors
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.slider.RangeSlider
import events.tracx.courseduduc.R
import filterholders.CountryFilterViewHolder
import filterholders.DateRangeFilterViewHolder
import filterholders.DistanceChangeListener
import filterholders.DistanceFilterViewHolder
import filterholders.DistanceTouchListener
import filterholders.RaceStateFilterViewHolder
import filterholders.SportFilterViewHolder
import country.Country
import nu.veldezo.event_core.components.SwitchItem
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import app.ui.layout.SwitchPairBinding
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey
import textinput.EditTextListeners
import viewlookup.ViewLookup
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlin.math.max
import kotlin.math.min

class EventFilterAdapter(
    private val fragment: d1_2,
    private val supportedSports: List<Sport>,
    private val onFilterChanged: (EventFilter) -> Unit
) :
    ListAdapter<EventFilterItem<*>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * One diff callback instance is shared by every adapter of this class, cast to the item
         * callback type that ListAdapter expects.
         */
        private val DIFF_CALLBACK = MellaRelStatsDiffCallback(3) as DiffUtil.ItemCallback<EventFilterItem<*>>
    }

    private val isExpanded: Boolean = true

    /**
     * Every change callback below copies this value, so it must hold the latest filter; a change
     * built from a stale value drops any field changed since it was last assigned.
     */
    var filter: EventFilter = EventFilter()

    /**
     * Keys of rows the user has toggled open; a key appears at most once because onExpanded
     * removes it when present and adds it only when absent.
     */
    private val expandedKeys = mutableListOf<EventFilterKey>()

    /**
     * Toggles the key in expandedKeys, then refreshes the row at the position equal to the key's
     * ordinal, which is the toggled row only while items are listed in ordinal order.
     */
    private val onExpanded: (EventFilterKey) -> Unit = {
        if (expandedKeys.contains(it)) expandedKeys.remove(it) else expandedKeys.add(it)
        notifyItemChanged(it.ordinal)
    }

    /**
     * Because the key's ordinal is the view type, onCreateViewHolder can choose the layout and
     * holder from the key alone, and items with the same key share one view type.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).key.ordinal

    /**
     * Every branch except race state follows one pattern: it records the id in missingId before
     * each child lookup and builds the binding only when all lookups succeed; otherwise the
     * NullPointerException names the first id that came back null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EventFilterKey.SPORT.ordinal -> {
                // Replaces only the sports list, so all other fields carry over from whatever
                // filter holds when the callback runs.
                val onSportsChanged = { sports: List<Sport> ->
                    onFilterChanged(filter.copy(sports = sports))
                }
                val root = a.c(parent, R.layout.item_event_filter_sport, parent, false)
                var missingId = R.id.plusMinusIcon
                val plusMinusIcon = ViewLookup.findChildViewById(R.id.plusMinusIcon, root) as ImageView?
                if (plusMinusIcon != null) {
                    val rootLayout = root as LinearLayout
                    missingId = R.id.sportHeader
                    val sportHeader = ViewLookup.findChildViewById(R.id.sportHeader, root) as LinearLayout?
                    if (sportHeader != null) {
                        missingId = R.id.sportRecycler
                        val sportRecycler = ViewLookup.findChildViewById(R.id.sportRecycler, root) as RecyclerView?
                        if (sportRecycler != null) {
                            // The same binding class also serves the distance row, so
                            // onBindViewHolder casts its header, icon and content fields to the
                            // view types of the row being bound.
                            val binding = ItemShowHeaderBinding(
                                rootLayout,
                                plusMinusIcon,
                                rootLayout,
                                sportHeader,
                                sportRecycler,
                                2
                            )
                            // The holder receives onExpanded so tapping its header can toggle the
                            // row, and supportedSports to build its inner list.
                            return SportFilterViewHolder(binding, supportedSports, onExpanded, onSportsChanged)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(missingId))
                )
            }

            EventFilterKey.COUNTRY.ordinal -> {
                // A null country clears the country from the filter copy.
                val onCountryChanged = { country: Country? ->
                    onFilterChanged(filter.copy(country = country))
                }
                val root = a.c(parent, R.layout.item_event_filter_country, parent, false)
                var missingId = R.id.clear_icon_image_view
                val clearIconImageView = ViewLookup.findChildViewById(R.id.clear_icon_image_view, root) as ImageView?
                if (clearIconImageView != null) {
                    missingId = R.id.countryHeader
                    val countryHeader = ViewLookup.findChildViewById(R.id.countryHeader, root) as LinearLayout?
                    if (countryHeader != null) {
                        missingId = R.id.editText
                        val editText = ViewLookup.findChildViewById(R.id.editText, root) as EditText?
                        if (editText != null) {
                            missingId = R.id.iconImageView
                            val iconImageView = ViewLookup.findChildViewById(R.id.iconImageView, root) as ImageView?
                            if (iconImageView != null) {
                                missingId = R.id.inputContainer
                                val inputContainer =
                                    ViewLookup.findChildViewById(R.id.inputContainer, root) as RelativeLayout?
                                if (inputContainer != null) {
                                    val rootLayout = root as LinearLayout
                                    val binding = CountryFilterItemBinding(
                                        rootLayout,
                                        clearIconImageView,
                                        countryHeader,
                                        editText,
                                        iconImageView,
                                        inputContainer,
                                        rootLayout,
                                        6
                                    )
                                    return CountryFilterViewHolder(binding, onCountryChanged)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(missingId))
                )
            }

            EventFilterKey.DISTANCE.ordinal -> {
                // A null list clears the distance from the filter; onBindViewHolder reads the
                // first and last entries as the slider's two thumbs.
                val onDistanceChanged = { distance: List<Int>? ->
                    onFilterChanged(filter.copy(distance = distance))
                }
                val root = a.c(parent, R.layout.item_event_filter_distance, parent, false)
                var missingId = R.id.distanceHeader
                val distanceHeader = ViewLookup.findChildViewById(R.id.distanceHeader, root) as LinearLayout?
                if (distanceHeader != null) {
                    val rootLayout = root as LinearLayout
                    missingId = R.id.slider
                    val slider = ViewLookup.findChildViewById(R.id.slider, root) as RangeSlider?
                    if (slider != null) {
                        missingId = R.id.valueTextView
                        val valueTextView = ViewLookup.findChildViewById(R.id.valueTextView, root) as TextView?
                        if (valueTextView != null) {
                            val binding = ItemShowHeaderBinding(
                                rootLayout,
                                distanceHeader,
                                rootLayout,
                                slider,
                                valueTextView,
                                1
                            )
                            return DistanceFilterViewHolder(binding, onDistanceChanged)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(missingId))
                )
            }

            EventFilterKey.STATE.ordinal -> {
                val onStateChanged = { states: List<RaceState>? ->
                    onFilterChanged(filter.copy(raceStates = states))
                }
                // Unlike the other rows, this layout is only checked for a null root, and the root
                // itself must be a SwitchItem, used for both switch slots of the binding.
                val root = a.c(parent, R.layout.item_event_filter_race_state, parent, false)
                    ?: throw NullPointerException("rootView")
                val switchItem = root as SwitchItem
                // Here the holder is the value of the when expression instead of an early return.
                RaceStateFilterViewHolder(
                    SwitchPairBinding(switchItem, switchItem, 0),
                    onStateChanged
                )
            }

            // Every other key is shown as the date range filter.
            else -> {
                val onDateRangeChanged = { range: DateRange? ->
                    onFilterChanged(filter.copy(dateRange = range))
                }
                // Pickers built by the holder are shown as dialogs through the fragment manager,
                // with no tag.
                val onPickerRequested = { picker: MaterialDatePicker<*> ->
                    picker.show(fragment, null)
                }
                val root = a.c(parent, R.layout.item_event_filter_date_range, parent, false)
                var missingId = R.id.clear_icon_image_view
                val clearIconImageView = ViewLookup.findChildViewById(R.id.clear_icon_image_view, root) as ImageView?
                if (clearIconImageView != null) {
                    missingId = R.id.customRangeContainer
                    val customRangeContainer =
                        ViewLookup.findChildViewById(R.id.customRangeContainer, root) as ConstraintLayout?
                    if (customRangeContainer != null) {
                        missingId = R.id.dateContent
                        val dateContent = ViewLookup.findChildViewById(R.id.dateContent, root) as LinearLayout?
                        if (dateContent != null) {
                            missingId = R.id.dateHeader
                            val dateHeader = ViewLookup.findChildViewById(R.id.dateHeader, root) as LinearLayout?
                            if (dateHeader != null) {
                                missingId = R.id.dateText
                                val dateText = ViewLookup.findChildViewById(R.id.dateText, root) as TextView?
                                if (dateText != null) {
                                    missingId = R.id.iconImageView
                                    val iconImageView =
                                        ViewLookup.findChildViewById(R.id.iconImageView, root) as ImageView?
                                    if (iconImageView != null) {
                                        missingId = R.id.plusMinusIcon
                                        val plusMinusIcon =
                                            ViewLookup.findChildViewById(R.id.plusMinusIcon, root) as ImageView?
                                        if (plusMinusIcon != null) {
                                            missingId = R.id.rangeRecycler
                                            val rangeRecycler =
                                                ViewLookup.findChildViewById(R.id.rangeRecycler, root) as RecyclerView?
                                            if (rangeRecycler != null) {
                                                val rootLayout = root as LinearLayout
                                                val binding = DateRangeFilterItemBinding(
                                                    rootLayout,
                                                    clearIconImageView,
                                                    customRangeContainer,
                                                    dateContent,
                                                    dateHeader,
                                                    dateText,
                                                    iconImageView,
                                                    plusMinusIcon,
                                                    rangeRecycler,
                                                    rootLayout
                                                )
                                                // Besides the sport holder, this is the only holder
                                                // given onExpanded, so only these two rows can be
                                                // toggled open.
                                                return DateRangeFilterViewHolder(
                                                    binding,
                                                    onDateRangeChanged,
                                                    onExpanded,
                                                    onPickerRequested
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(missingId))
                )
            }
        }
    }

    /**
     * Casts item.value by holder type, which relies on each key's item carrying the matching
     * value: a list of sports, a Country, a DateRange, a list of race states, or a list of Ints
     * for distance.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A row is open when the user toggled it or when it already has a value; for example, a
        // sport row with a selection stays open even after its key is removed from expandedKeys.
        val isShown = expandedKeys.contains(item.key) || item.value != null
        when (holder) {
            is SportFilterViewHolder -> {
                // With no value, no sport is marked selected.
                val value = item.value as List<Sport>? ?: emptyList()
                (holder.binding.content as RecyclerView).isVisible = isShown
                (holder.binding.icon as ImageView).setImageResource(if (isShown) R.drawable.ic_minus_small else R.drawable.ic_plus_small)
                (holder.binding.header as LinearLayout).setOnClickListener { holder.expanded(item) }
                // Sport.UNKNOWN never gets a row; every other supported sport becomes an item
                // marked selected when it appears in the filter's list.
                val sportItems = holder.supportedSports.filter { it != Sport.UNKNOWN }
                    .map { SportItem(it, value.contains(it)) }
                val sportAdapter = holder.sportAdapter
                // The diff is computed while the inner adapter still holds its previous items,
                // then the list is swapped and the updates are dispatched.
                val diffResult = DiffUtil.calculateDiff(ItemListDiffCallback(sportAdapter, sportItems, 1))
                sportAdapter.items.clear()
                sportAdapter.items.addAll(sportItems)
                diffResult.dispatchUpdatesTo(sportAdapter)
            }

            is CountryFilterViewHolder -> {
                with(holder.binding) {
                    editText.setOnClickListener { holder.editTextSelectorClick() }
                    // A null country shows an empty field.
                    editText.setText((item.value as Country?)?.name ?: "")
                    EditTextListeners.onTextChanged(editText) { holder.onTextChanged(it) }
                    // iconImageView and the clear icon are mutually exclusive: the first shows
                    // while no country is set, the second once one is chosen.
                    iconImageView.isVisible = item.value == null
                    clearIconImageView.imageTintList =
                        ColorStateList.valueOf(MaterialColors.getColor(clearIconImageView, R.attr.colorPrimary))
                    clearIconImageView.setOnClickListener { holder.clearIconClick() }
                    clearIconImageView.isVisible = item.value != null
                }
            }

            is DateRangeFilterViewHolder -> {
                // A missing value counts as not custom.
                val isCustom = (item.value as DateRange?)?.isCustom ?: false
                val isShown = expandedKeys.contains(item.key) || item.value != null
                with(holder.binding) {
                    dateContent.isVisible = isShown
                    plusMinusIcon.setImageResource(if (isShown) R.drawable.ic_minus_small else R.drawable.ic_plus_small)
                    dateHeader.setOnClickListener { holder.expanded(item) }

                    // A custom value opens the picker with no preset dates; otherwise the picker
                    // gets the current start and end, both null when no range is set.
                    val picker = if (isCustom) {
                        holder.createPicker(null, null)
                    } else {
                        holder.createPicker(
                            (item.value as DateRange?)?.start,
                            (item.value as DateRange?)?.end
                        )
                    }
                    // Midnight UTC on January 1 of the year of the current local date; every
                    // preset below is derived from it.
                    val firstDateQuarter =
                        LocalDate.now().withMonth(1).withDayOfMonth(1).atStartOfDay(ZoneOffset.UTC)
                    // Four quarter presets, each ending one second before the next starts: January
                    // 1 00:00 to March 31 23:59:59, April 1 to June 30, July 1 to September 30,
                    // and October 1 to December 31 23:59:59, the last built from January 1 of the
                    // next year minus one second. Every preset is flagged isCustom.
                    val ranges = arrayOf(
                        DateRange(
                            start = firstDateQuarter,
                            end = firstDateQuarter.withMonth(4).minusSeconds(1),
                            isCustom = true
                        ),
                        DateRange(
                            start = firstDateQuarter.withMonth(4),
                            end = firstDateQuarter.withMonth(7).minusSeconds(1),
                            isCustom = true
                        ),
                        DateRange(
                            start = firstDateQuarter.withMonth(7),
                            end = firstDateQuarter.withMonth(10).minusSeconds(1),
                            isCustom = true
                        ),
                        DateRange(
                            start = firstDateQuarter.withMonth(10),
                            end = firstDateQuarter.plusYears(1).withMonth(1)
                                .minusSeconds(1),
                            isCustom = true
                        )
                    )
                    val rangeList = ranges.toList()
                    val rangeAdapter = holder.rangeAdapter
                    rangeAdapter.selectedRange = (item.value as DateRange?)
                    // As with sports, the diff runs before the items list is replaced; the presets
                    // are rebuilt on every bind, so they follow the current year.
                    val diffResult = DiffUtil.calculateDiff(ItemListDiffCallback(rangeAdapter, rangeList, 0))
                    rangeAdapter.items.clear()
                    rangeAdapter.items.addAll(rangeList)
                    diffResult.dispatchUpdatesTo(rangeAdapter)

                    // Tapping the custom range area hands the picker built above to the holder.
                    customRangeContainer.setOnClickListener { holder.rangeItemClick(picker) }


                    with(dateText as TextView) {
                        // A custom value, which includes any of the quarter presets above, shows
                        // the placeholder text with the icon and hides the clear button.
                        if (isCustom) {
                            setText(R.string.event_filter_date_range_custom_range_placeholder)
                            iconImageView.isVisible = true
                            clearIconImageView.isVisible = false
                        } else {
                            // Joins start and end in the localized medium date style, with the
                            // date_range_till string and a space on each side between them; with
                            // no value, the custom-range placeholder is shown instead.
                            text =
                                (item.value as DateRange?)?.let {
                                    listOf(it.start, it.end).joinToString(
                                        separator = " " + context.getString(R.string.date_range_till) + " ",
                                        transform = { date ->
                                            date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
                                        }
                                    )
                                } ?: context.getString(R.string.event_filter_date_range_custom_range_placeholder)


                            addTextChangedListener(afterTextChanged = {
                                holder.onTextChanged()
                            })

                            // isInvisible keeps the icon's layout space when a value is set, while
                            // the clear icon below is removed from the layout when hidden.
                            iconImageView.isInvisible = item.value != null
                            clearIconImageView.imageTintList =
                                ColorStateList.valueOf(MaterialColors.getColor(clearIconImageView, R.attr.colorPrimary))
                            clearIconImageView.setOnClickListener {
                                holder.clearIconClick()
                            }
                            clearIconImageView.isVisible = item.value != null
                        }
                    }
                }
            }

            is RaceStateFilterViewHolder -> {
                // The switch is checked only when the list holds exactly RaceState.AFTER: [AFTER]
                // checks it, while null, an empty list or [AFTER, another state] leave it
                // unchecked.
                val isFinished =
                    (item.value as List<*>?)?.size == 1 && (item.value as List<*>).contains(RaceState.AFTER)
                with(holder.binding.secondSwitch) {
                    // The listener is detached before isChecked is set, so restoring the state
                    // does not call holder.onStateChange, then attached again for user taps.
                    setOnCheckedChangeListener(null)
                    isChecked = isFinished
                    setOnCheckedChangeListener { _, isChecked -> holder.onStateChange(isChecked) }
                }
            }

            is DistanceFilterViewHolder -> {
                with((holder.binding.content as RangeSlider)) {
                    // Both listener kinds are cleared first, so a recycled holder does not keep
                    // listeners added by earlier binds.
                    clearOnChangeListeners()
                    clearOnSliderTouchListeners()
                    // Thumbs take the primary color only when the distance list is non-empty; a
                    // null or empty list falls back to colorOnBackground.
                    thumbTintList = ColorStateList.valueOf(
                        ((item.value as Collection<*>?)?.let {
                            if (it.isNotEmpty()) MaterialColors.getColor(this, R.attr.colorPrimary)
                            else MaterialColors.getColor(this, R.attr.colorOnBackground)
                        }
                            ?: MaterialColors.getColor(this, R.attr.colorOnBackground))
                    )
                    // The slider always spans 1 to 200, and a missing start or end falls back to
                    // these bounds.
                    valueFrom = 1f
                    valueTo = 200f
                    addOnChangeListener(DistanceChangeListener(holder, this))
                    addOnSliderTouchListener(DistanceTouchListener(holder))

                    val actualValue = (item.value as List<Int>?)
                    val start = actualValue?.firstOrNull()?.toFloat() ?: valueFrom
                    val end = actualValue?.lastOrNull()?.toFloat() ?: valueTo
                    // Orders the two thumbs: a stored [30] becomes [30, 30], no value becomes [1,
                    // 200], and a reversed [50, 20] becomes [max(1, 15), min(200, 55)] = [15, 55].
                    values = listOf(
                        if (valueFrom <= start && start <= end) start
                        else if (end <= start && start <= valueTo) max(valueFrom, end - 5)
                        else valueFrom,
                        if (start <= end && end <= valueTo) end
                        else if (valueFrom <= end && end <= start) min(valueTo, start + 5)
                        else valueTo
                    )
                }
            }

        }
    }

}
