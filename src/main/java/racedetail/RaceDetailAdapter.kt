/*
 * Shows a stored race over two swipe pages: submit keeps the race and redraws everything,
 * getItemCount gives 0 or 2 pages, and onBindViewHolder rebuilds each page's rows by hand. Page 0
 * lists the race's details with a result button for onClick; page 1 lists the timing loops, each
 * tapping through to onPassing.
 */
package racedetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceConfig

/**
 * The race info sheet's pages: the race (name, distance, start, the result button) and its timing loops, each
 * opening its passing. Empty while the race is not stored.
 */
class RaceDetailAdapter(
    val onClick: (Race) -> Unit,
    val onPassing: (RaceConfig) -> Unit,
) : RecyclerView.Adapter<RaceDetailAdapter.Page>() {
    /**
     * Null until submit hands in a race; the page count and every bind go by it.
     */
    private var race: Race? = null

    fun submit(race: Race?, expanded: List<Long>) {
        this.race = race
        // A full refresh, since the page count can jump between 0 and 2.
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (race == null) 0 else 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Page(
        LayoutInflater.from(parent.context).inflate(R.layout.item_race_detail_page, parent, false)
    )

    override fun onBindViewHolder(holder: Page, position: Int) {
        val race = race ?: return
        val context = holder.itemView.context
        // Holders are reused between the two pages, so rows from an earlier bind are cleared
        // before new ones are added.
        holder.rows.removeAllViews()
        if (position == 0) {
            holder.title.text = race.name
            holder.rows.addView(TextView(context).apply {
                // Metres become kilometres, e.g. 42195 passes 42.195; a missing distance passes 0.
                text = context.getString(R.string.race_detail_distance, (race.distance ?: 0.0) / 1000)
            })
            race.start?.let { start -> holder.rows.addView(TextView(context).apply { text = start.toLocalDateTime().toString() }) }
            holder.rows.addView(MaterialButton(context).apply {
                setText(R.string.race_detail_result)
                setOnClickListener { onClick(race) }
            })
        } else {
            holder.title.setText(R.string.race_detail_loops)
            for (loop in race.timingLoops) {
                holder.rows.addView(TextView(context).apply {
                    text = context.getString(R.string.race_detail_loop, loop.name, (loop.distance ?: 0.0) / 1000)
                    // Each loop row hands the race's id and that loop's id to onPassing.
                    setOnClickListener { onPassing(RaceConfig(race.id, loop.id)) }
                })
            }
        }
    }

    class Page(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.page_title)
        val rows: LinearLayout = view.findViewById(R.id.page_rows)
    }
}
