package nu.veldezo.event_core.feature.ranking.filter

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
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

    /** The filters merged with the values resolved for the current selection */
    val items = MathUtils.combine(filters, selectedValues).map { (options, _) ->
        options.orEmpty()
    }
}
