/*
 * Shows the event's races in a list, ordered by start, each row giving the race name and its start
 * as a short localized time. The view model's race LiveData feeds the adapter once the view
 * exists. The adapter is a field, so it lives as long as the fragment rather than its view, and is
 * attached anew to each view's list.
 */
package nu.veldezo.event_core.feature.program

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.fragment.app.viewModels
import app.ui.layout.ProgramBottomSheetBinding
import dagger.hilt.android.AndroidEntryPoint
import explore.ExploreRowAdapter
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import nu.veldezo.event_core.data.model.Race

/** The event's program: its races, in order of their start, with the start time. */
@AndroidEntryPoint
class ProgramBottomSheetFragment : Hilt_ProgramBottomSheetFragment() {

    private val binding by d_2.f0(this, ProgramBottomSheetBinding::bind) { it.recyclerView.adapter = null }
    private val viewModel: ProgramViewModel by viewModels()

    /**
     * Each row is a name-to-time pair, and a race without a start gets a null time; the second
     * lambda does nothing.
     */
    private val adapter = ExploreRowAdapter<Race>({ it.name to it.start?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)) }, {})

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        // Sorting is redone on every emission, and sortedBy puts races with a null start first.
        viewModel.races.observe(viewLifecycleOwner) { races -> adapter.update(races.sortedBy { it.start }) }
    }
}
