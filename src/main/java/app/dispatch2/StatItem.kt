package app.dispatch2

import androidx.annotation.StringRes

/** One figure of the participant detail's stats: its [value] and its [label], or the string [labelRes] without one. */
data class StatItem @JvmOverloads constructor(
    val id: Int,
    val value: String?,
    val label: String?,
    @StringRes val labelRes: Int = 0,
)
