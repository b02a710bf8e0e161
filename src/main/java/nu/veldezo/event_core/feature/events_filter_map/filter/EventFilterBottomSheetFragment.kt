package nu.veldezo.event_core.feature.events_filter_map.filter

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.eventfilter.EventFilterAdapter
import app.eventfilter.EventFilterItem
import app.eventfilter.FilterActionClickListener
import app.eventfilter.FilterBottomSheetBinder
import nu.veldezo.event_core.data.model.Sport
import kotlin.reflect.KProperty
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
        binding.reset.setOnClickListener(FilterActionClickListener(this, 0))
        binding.buttonConfirm.setOnClickListener(FilterActionClickListener(this, 1))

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

    companion object {
        /** The sheet's delegated properties, as its Java helpers name them. */
        @JvmField
        val bindingProperties: Array<KProperty<*>> = arrayOf(EventFilterBottomSheetFragment::binding)
    }
}
