/*
 * Lists the selected event's races and returns the tapped race's id as a fragment result before
 * closing. The view model supplies the races as LiveData and the id of the race already selected,
 * which the adapter shows in bold. Each list update replaces all rows at once.
 */
package nu.veldezo.event_core.feature.race_list

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.ui.layout.RaceListBottomSheetBinding
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.data.model.Race

/**
 * The sheet listing the selected event's races (from the tracking map's race select, and from the ranking):
 * a tapped race is returned as the fragment result `request_selected_race` {`race_id`} and the sheet closes.
 */
@AndroidEntryPoint
class RaceListBottomSheetFragment : Hilt_RaceListBottomSheetFragment() {

    private val binding by d_2.f0(this, RaceListBottomSheetBinding::bind) { it.recyclerView.adapter = null }

    private val viewModel by viewModels<RaceListViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built per view and captures the selected id once, so that id stays fixed
        // while the sheet is open.
        val adapter = RaceAdapter(viewModel.selectedRaceId) { race ->
            setFragmentResult(REQUEST_SELECTED_RACE, bundleOf(RACE_ID to race.id))
            // The result is set before dismissing, so it is already stored under
            // REQUEST_SELECTED_RACE for the requester's listener.
            dismiss()
        }
        binding.recyclerView.adapter = adapter
        viewModel.races.observe(viewLifecycleOwner) { adapter.submit(it) }
    }

    /** The races as rows of their names; the selected one in bold. */
    private class RaceAdapter(val selectedRaceId: Long, val onClick: (Race) -> Unit) : RecyclerView.Adapter<RaceAdapter.Row>() {
        /**
         * Empty until the first emission, so the sheet starts with no rows.
         */
        private var races = emptyList<Race>()

        fun submit(list: List<Race>) {
            races = list
            // The whole list is replaced, so every row is redrawn.
            notifyDataSetChanged()
        }

        override fun getItemCount() = races.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 16 dp in pixels, truncated by toInt: at density 2.0 it is 32, and at 1.33 it is
            // 21.28, giving 21.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        })

        override fun onBindViewHolder(holder: Row, position: Int) {
            val race = races[position]
            holder.text.text = race.name
            // The typeface is set on every bind, both ways, because a recycled row would otherwise
            // keep a bold face from an earlier race.
            holder.text.setTypeface(null, if (race.id == selectedRaceId) Typeface.BOLD else Typeface.NORMAL)
            // The listener is reset on each bind, so a recycled row reports the race now at its
            // position.
            holder.text.setOnClickListener { onClick(race) }
        }

        class Row(val text: TextView) : RecyclerView.ViewHolder(text)
    }

    companion object {
        const val REQUEST_SELECTED_RACE = "request_selected_race"
        const val RACE_ID = "race_id"
    }
}
