/*
 * Drives the events overview screen: the view model's sections flow fills the list adapter, a
 * swipe refresh asks the view model to refresh, and its loading LiveData turns the spinner on and
 * off. The collapsing app bar reports its offset to this fragment. That offset slides two tagged
 * header shapes apart, switches the status bar colour, and enables refreshing only while the bar
 * is fully expanded. The fragment registers itself as offset listener in onViewCreated, and the
 * binding block removes it again. Reselecting the tab scrolls the list back to the top.
 */
package nu.veldezo.event_core.feature.events_overview

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEventType
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.color.MaterialColors
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import androidx.core.view.doOnLayout
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.launch
import navigation.navigatorLazy
import nu.veldezo.event_core.components.SectionTitleAdapter
import nu.veldezo.event_core.databinding.FragmentMireRiaBinding
import nu.veldezo.event_core.feature.events_overview.model.MireRiaHeaderSection
import nu.veldezo.event_core.feature.main.MainViewModel
import overview.EventsOverviewAdapter
import ui.TabLayoutHelper

@AndroidEntryPoint
class MireRiaFragment :
    Hilt_MireRiaFragment(),
    AppBarLayout.OnOffsetChangedListener {

    /** Given by the Hilt base from the singleton graph. */
    lateinit var baseViewHolder: viewholders.BaseViewHolder

    private val viewModel: MireRiaViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val navigator by navigatorLazy()

    private var uiHelper: TabLayoutHelper? = null
    /**
     * Lazy, so the adapter is built on its first use in onViewCreated and then kept for the
     * fragment's lifetime; a tapped event opens its page through the navigator, and nothing
     * happens while the navigator is null.
     */
    private val adapter = lazy {
        EventsOverviewAdapter { event -> navigator?.goToEvent(event) }
    }

    private var shapeLeft: View? = null
    private var shapeRight: View? = null

    private val sectionAdapter = lazy {
        SectionTitleAdapter<MireRiaHeaderSection>(
            R.layout.item_homepage_section_header,
            onBind = { holder, item ->
                holder.setText(R.id.section_title, item.type.titleRes)
                holder.listenForClicks(R.id.section_title)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate rather than onViewCreated, so the view event is sent once per
        // fragment instance and not again when only the view is recreated, for example on return
        // from the back stack.
        viewModel.analytics.tracker.track(AnalyticsEvent("event_overview_view", AnalyticsEventType.VIEW))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pads the root by the system bars' top inset so content starts below the status bar; the
        // insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            root.updatePadding(
                top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            )
            insets
        }

        // Looked up once per view; findViewWithTag gives null when the header holds no view with
        // that tag.
        shapeLeft = binding.header.findViewWithTag("shapeLeft")
        shapeRight = binding.header.findViewWithTag("shapeRight")

        binding.swipeRefreshLayout.apply {
            setColorSchemeColors(MaterialColors.getColor(this, R.attr.colorPrimary))
            setOnRefreshListener {
                viewModel.refresh()
            }
        }

        binding.appBarLayout.addOnOffsetChangedListener(this)

        binding.toolbarSearch.setOnClickListener {
            navigator?.goToSearchEvents()
        }

        binding.recyclerView.setAdapter(adapter.value)

        // doOnLayout runs the block once, straight away if the header is already laid out and
        // otherwise after its next layout pass.
        binding.header.doOnLayout {
            uiHelper = TabLayoutHelper(binding.header)
        }

        mainViewModel.tabReselectEvents.observe(viewLifecycleOwner) {
            binding.recyclerView.smoothScrollToPosition(0)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it
        }

        // Both collectors run in the view lifecycle's scope, so they stop when the view is
        // destroyed and start again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sections.collect {
                adapter.value.submitList(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Every value emitted by isPopular stops the spinner, whatever the value is.
            viewModel.isPopular.collect {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * The trailing block unregisters this fragment from the app bar it is given, undoing the
     * addOnOffsetChangedListener call made in onViewCreated.
     */
    val binding by d_2.f0(this, FragmentMireRiaBinding::bind) {
        it.appBarLayout.removeOnOffsetChangedListener(this)
    }

    /**
     * verticalOffset runs from 0 (expanded) down to -totalScrollRange (collapsed). For example,
     * with a range of 200, an offset of -100 and both shapes 80 wide, percentage is 0.5 and
     * percentageRight is 0.1, so the left shape moves to -40 and the right shape to 8. The right
     * shape stays put until 40% of the collapse has passed.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Allow refreshing only when collapsing toolbar is fully expanded
        binding.swipeRefreshLayout.isEnabled = verticalOffset >= 0

        val percentage = (abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat())
        val percentageRight = max(percentage - 0.4f, 0f)

        shapeLeft?.translationX = (-1 * percentage) * shapeLeft!!.measuredWidth
        shapeRight?.translationX = percentageRight * shapeRight!!.measuredWidth

        // True only at full collapse (for example offset -200 with range 200); that is the only
        // case that paints the scrim colour, and every other offset gets a transparent status bar.
        if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
            requireActivity().window.statusBarColor = ContextCompat.getColor(
                requireContext(),
                R.color.status_bar_color_scrim,
            )
        } else if (verticalOffset == 0) {
            requireActivity().window.statusBarColor = Color.TRANSPARENT
        } else {
            requireActivity().window.statusBarColor = Color.TRANSPARENT
        }
    }
}
