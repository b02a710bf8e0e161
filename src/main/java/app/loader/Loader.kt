package app.loader

import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

/** The row at the end of a paged list that shows the next page is loading. */
fun ViewGroup.inflateLoader(): RecyclerView.ViewHolder =
    object : RecyclerView.ViewHolder(ProgressBar(context).apply { isIndeterminate = true }) {}
