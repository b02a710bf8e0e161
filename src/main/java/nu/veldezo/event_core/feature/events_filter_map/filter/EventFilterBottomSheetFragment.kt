package nu.veldezo.event_core.feature.events_filter_map.filter

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.eventfilter.EventFilterAdapter
import app.eventfilter.EventFilterItem
import androidx.lifecycle.viewModelScope
import app.dialog.DialogClickHandler
import app.eventfilter.ApplyFilterCoroutine
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import events.tracx.courseduduc.R
import kotlinx.coroutines.launch
import app.eventfilter.FilterBottomSheetBinder
import nu.veldezo.event_core.data.model.Sport
import viewholders.BaseViewHolder

/**
 * The events filter sheet: a row a filter key (sport, country, date range, distance, race state)
 * edits the sheet's filter; reset empties it after a confirmation, apply hands it to the
 * repository (EventFilterRepository.applyFilter) and closes the sheet.
 */
class EventFilterBottomSheetFragment : Hilt_EventFilterBottomSheetFragment() {

    @JvmField
    var baseViewHolder: BaseViewHolder? = null

    val viewModel: EventFilterViewModel by viewModels()

    val binding by d_2.g0(this, FilterBottomSheetBinder.BINDER)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = EventFilterAdapter(childFragmentManager, Sport.entries) { changed ->
            if (changed != viewModel.filter.value) viewModel.filter.value = changed
        }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        // FilterActionClickListener's two actions (it stays outside until app.ui.compose.IconDialogBuilder is in).
        binding.reset.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext())
                .setIcon(R.drawable.ic_reset)
                .setTitle(R.string.ranking_filters_reset_title)
                .setMessage(R.string.ranking_filters_reset_message)
                .setPositiveButton(R.string.general_ok, DialogClickHandler(2, this))
                .setNegativeButton(R.string.general_cancel, null)
                .show()
        }
        binding.buttonConfirm.setOnClickListener { viewModel.viewModelScope.launch { ApplyFilterCoroutine(viewModel)(this) } }

        viewModel.filter.observe(viewLifecycleOwner) { filter ->
            adapter.filter = filter
            adapter.submitList(
                listOf(
                    EventFilterItem<Any>(EventFilterKey.SPORT, filter.sport),
                    EventFilterItem<Any>(EventFilterKey.COUNTRY, filter.country),
                    EventFilterItem<Any>(EventFilterKey.DATE, filter.date),
                    EventFilterItem<Any>(EventFilterKey.DISTANCE, filter.distance),
                    EventFilterItem<Any>(EventFilterKey.STATE, filter.state),
                )
            )
        }
        viewModel.updates.observe(viewLifecycleOwner) { dismiss() }
    }
}
