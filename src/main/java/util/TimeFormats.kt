package util

import java.text.SimpleDateFormat
import java.util.Locale

/** The chat messages' time labels: today's time, another day's date and time, another year's too. */
object TimeFormats {
    @JvmField
    val TIME_FORMAT = SimpleDateFormat("HH:mm", Locale.getDefault())

    @JvmField
    val DATE_TIME_FORMAT = SimpleDateFormat("d MMM HH:mm", Locale.getDefault())

    @JvmField
    val DATE_YEAR_TIME_FORMAT = SimpleDateFormat("d MMM yyyy HH:mm", Locale.getDefault())
}
