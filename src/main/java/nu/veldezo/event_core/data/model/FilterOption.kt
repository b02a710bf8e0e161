package nu.veldezo.event_core.data.model

/** How a ranking filter is set: picked from options, a range, or on/off. */
enum class FilterType {
    TEXT_PICKER,
    RANGE_SLIDER,
    TOGGLE,
}

/** A choice of a picker filter: the value sent, and its label. */
data class TextOption(val key: String, val name: String)

/** A filter of the ranking screen, by the participant field [key] it filters on. */
data class FilterOption(
    @JvmField val key: String,
    @JvmField val title: String,
    @JvmField val hint: String? = null,
    @JvmField val type: FilterType,
    @JvmField val options: List<TextOption> = emptyList(),
    @JvmField val valueFrom: Double? = null,
    @JvmField val valueTo: Double? = null,
    @JvmField val position: Int,
    /** The value the screen's selection holds for [key] (an option's key, the age range, on); the row shows it set. */
    @JvmField val value: Any? = null,
)
