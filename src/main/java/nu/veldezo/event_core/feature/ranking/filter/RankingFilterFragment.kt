/*
 * Shows the filter screen for one ranking and keeps the chosen values in RankingFilterViewModel,
 * which merges them into the list that FilterAdapter displays. The four filter definitions built
 * in onViewCreated have keys, and the view model looks up the selection values by those same keys.
 * The selection is seeded in onCreate from the navigation argument. If that argument and the
 * current selection are both empty, the ranking's stored filter fills it once it arrives, with
 * null parameters dropped and the strings "true"/"false" turned into Booleans, so
 * {"favourites":"true","gender":"male"} becomes favourites=true, gender="male". Apply saves the
 * selection under the ranking id before leaving, and reset clears it.
 */
package nu.veldezo.event_core.feature.ranking.filter

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.util.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import fq.FilterItemCallback
import fq.MenuClickListener
import fs.FilterAdapter
import fs.FilterFragmentListener
import app.flags.AppFlags
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.FilterType
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TextOption
import nu.veldezo.shared.data.model.Gender
import qo.FilterItemClickListener
import app.ui.layout.FragmentRankingFilterBinding

@AndroidEntryPoint
class RankingFilterFragment : Hilt_RankingFilterFragment() {

    val binding by d_2.g0(this, FragmentRankingFilterBinding::bind)
    private val viewModel: RankingFilterViewModel by viewModels()
    private val fragmentHelper = AppUtils.createHelper(this)
    /**
     * This object comes from the navigation arguments, not from an activity; its selection is read
     * both in onCreate and by the stored-filter observer.
     */
    private val activityViewModel: FilterFragmentListener by navArgs()
    private lateinit var adapter: FilterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only while the view model holds no selection, so the selection starts from the
        // navigation argument's selection and survives recreation.
        if (viewModel.selection.value == null) viewModel.selection.value = activityViewModel.selection
        // When "id" is absent, getLong returns the -1 default, which the check drops, so rankingId
        // stays unset; storedFilter then never emits and apply saves nothing. An id of 42 is
        // stored as 42.
        arguments?.getLong("id", -1L)?.takeIf { it >= 0 }?.let { viewModel.rankingId.value = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The event is tracked on every view creation, including a return from the back stack.
        viewModel.analytics.tracker.track(AnalyticsEvent("ranking_filters_view", AnalyticsParams()))

        // Apply window insets to root view
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The top inset is not applied here.
            binding.root.updatePadding(
                left = systemBars.left,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        // Bind listeners
        binding.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.progress.indeterminateTintList = AppFlags.tintColorStateList()
        // This calls the view model's member apply(done), not the scope function, so navigateUp
        // runs only after saveRankingFilter returns inside viewModelScope.
        binding.applyButton.setOnClickListener { viewModel.apply { findNavController().navigateUp() } }
        // Unlike null, an empty map is not reseeded in onCreate, but the stored-filter observer
        // still treats it as nothing selected.
        binding.resetButton.setOnClickListener { viewModel.selection.value = emptyMap() }
        adapter = FilterAdapter(FilterItemClickListener(7, this), FilterItemCallback(2))
        binding.recyclerView.addItemDecoration(MenuClickListener(2, this))
        binding.recyclerView.adapter = adapter

        // Initialize view model data
        val context = requireContext()
        // UNKNOWN is left out, so it can't be picked, and each option is keyed by the sport's key.
        val sportOptions = Sport.values().filter { it != Sport.UNKNOWN }.map { sport ->
            TextOption(sport.key, context.getString(sport.nameRes))
        }
        val genderOptions = listOf(
            TextOption(Gender.MALE.key, context.getString(Gender.MALE.translatedName)),
            TextOption(Gender.FEMALE.key, context.getString(Gender.FEMALE.translatedName))
        )

        // The list is rebuilt on every view creation, and positions 0–3 fix the order. The age
        // slider spans 7.0 to 110.0.
        viewModel.filters.value = listOf(
            FilterOption(
                key = "sport_type",
                title = context.getString(R.string.ranking_filter_title_sport),
                hint = context.getString(R.string.ranking_filter_placeholder_select_sport),
                type = FilterType.TEXT_PICKER,
                options = sportOptions,
                position = 0
            ),
            FilterOption(
                key = "gender",
                title = context.getString(R.string.ranking_filter_title_gender),
                hint = context.getString(R.string.ranking_filter_placeholder_select_gender),
                type = FilterType.TEXT_PICKER,
                options = genderOptions,
                position = 1
            ),
            FilterOption(
                key = "age",
                title = context.getString(R.string.ranking_filter_title_age),
                type = FilterType.RANGE_SLIDER,
                valueFrom = 7.0,
                valueTo = 110.0,
                position = 2
            ),
            FilterOption(
                key = "favourites",
                title = context.getString(R.string.ranking_filter_title_favourite_participants),
                type = FilterType.TOGGLE,
                position = 3
            )
        )

        // Collect data
        // Opened without a selection, the screen starts from the ranking's stored filter while nothing is selected.
        viewModel.storedFilter.observe(viewLifecycleOwner) { stored ->
            if (activityViewModel.selection.isEmpty() && viewModel.selection.value.isNullOrEmpty() && stored != null) viewModel.selection.value = stored.parameters.filterValues { it != null }.mapValues { (_, value) -> value!!.toBooleanStrictOrNull() ?: value }
        }
        viewModel.loading.observe(viewLifecycleOwner) { binding.progress.isVisible = it }
        // The items are recomputed whenever either the filters or the resolved values change.
        viewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
