package qo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterViewModel

/**
 * The app's filter row listeners, picked by [kind]; only 7 is built: a ranking filter row set to a value
 * (an option's key, the age range as a list of two, on/off) puts it in the screen's selection under the filter's key.
 */
class FilterItemClickListener(val kind: Int, val fragment: Fragment) : (FilterOption, Any) -> Unit {
    init {
        check(kind == 7) { "only the ranking filter's row listener (kind 7) is built" }
    }

    override fun invoke(option: FilterOption, value: Any) {
        val viewModel = ViewModelProvider(fragment)[RankingFilterViewModel::class.java]
        viewModel.selection.value = viewModel.selection.value.orEmpty() + (option.key to value)
    }
}
