/*
 * Lists date ranges as checkable rows, each labelled with its months and its start's year. A tap
 * goes through CallbackDispatcher with the row's position, and onRangeClick hands a range to the
 * owner's callback. The shown code never sets selectedRange itself; the owner sets it to choose
 * which row is drawn checked.
 */
package filteroptions

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.CallbackDispatcher
import java.time.format.TextStyle
import java.util.Locale
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange

/** The events filter's date ranges (this year's quarters): a tap selects a range, or clears the selected one (CallbackDispatcher 3). */
class DateRangeAdapter(private val onRangeSelected: (DateRange?) -> Unit) : RecyclerView.Adapter<DateRangeAdapter.Holder>() {
    val items = ArrayList<DateRange>()
    val ranges: List<DateRange> get() = items
    var selectedRange: DateRange? = null

    class Holder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)

    fun onRangeClick(range: DateRange?) = onRangeSelected(range)

    override fun getItemCount() = items.size

    /**
     * The listener is attached once per holder and reads bindingAdapterPosition only at tap time,
     * so it stays right after the holder is rebound to another row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(CheckedTextView(parent.context).apply {
        setPadding(24, 16, 24, 16)
        setCheckMarkDrawable(android.R.drawable.checkbox_on_background)
    }).also { holder -> holder.text.setOnClickListener { CallbackDispatcher(3, this)(holder.bindingAdapterPosition) } }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val range = items[position]
        fun month(date: java.time.ZonedDateTime) = date.month.getDisplayName(TextStyle.SHORT, Locale.getDefault())
        // Month names use the device locale. Only the start's year is shown, so a range running
        // into the next year still reads as one year.
        holder.text.text = "${month(range.start)} – ${month(range.end)} ${range.start.year}"
        holder.text.isChecked = range == selectedRange
    }
}
