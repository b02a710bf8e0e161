package nu.veldezo.event_core.feature.ranking.filter

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dispatch.DispatchLambda
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.RankingFilter
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import livedata.MathUtils
import app.rankingfilter.RankingFilterAnalytics
import javax.inject.Inject
import nu.veldezo.event_core.data.model.FilterOption
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.repository.RankingRepository

@HiltViewModel
class RankingFilterViewModel @Inject constructor(
    val repository: RankingRepository,
    val analytics: RankingFilterAnalytics,
) : BaseViewModel() {

    val filters = MutableLiveData<List<FilterOption>>()
    val selection = MutableLiveData<Map<String, Any>>()

    /** The screen's progress; the repository resolves the values at once, so it stays false. */
    val loading = MutableLiveData(false)

    // Values resolved by the repository for the current selection
    val selectedValues: MediatorLiveData<Map<String, Any>> = MediatorLiveData<Map<String, Any>>().apply {
        // switchMap drops the previous repository source when the selection changes, so only
        // values for the latest selection reach selectedValues. Nothing is emitted until selection
        // is first set.
        addSource(selection.switchMap { repository.filterValues(it) }) { value = it }
    }

    /** The ranking the filter is for (the screen's "id" argument). */
    val rankingId = MutableLiveData<Long>()

    /** The ranking's stored filter (DispatchLambda 1), which the screen starts from when opened without a selection. */
    @Suppress("UNCHECKED_CAST")
    val storedFilter: LiveData<RankingFilter?> = rankingId.switchMap(DispatchLambda(1, this) as (Long) -> LiveData<RankingFilter?>)

    /** Stores the selection as the ranking's filter, then runs [done]. */
    fun apply(done: () -> Unit) = viewModelScope.launch {
        rankingId.value?.let { repository.saveRankingFilter(it, selection.value.orEmpty()) }
        done()
    }

    /** The filters merged with the values resolved for the current selection */
    val items = MathUtils.combine(filters, selectedValues).map { (options, values) ->
        options.orEmpty().map { it.copy(value = values?.get(it.key)) }
    }
}
