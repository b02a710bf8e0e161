package filteroptions

import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange

/** The events filter's date range choices: a tap selects a range, or clears the selected one. */
interface DateRangeAdapter {
    val ranges: List<Any?>
    val selectedRange: DateRange?
    fun onRangeClick(range: DateRange?)
}

/** A list of filter options; a tap picks one. */
interface OptionAdapter {
    val options: List<Any?>
    fun onOptionClick(option: Any?)
}
