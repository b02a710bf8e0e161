/*
 * Lists shortcuts with a search field and share button, and records a "shortcuts_view" analytics
 * event each time the view is created. onViewCreated builds the ShortcutListAdapter around a
 * ShortcutListCallbacks and attaches it with a scroll listener to the RecyclerView. It then
 * observes the view model's loadState and shortcuts LiveData against the view lifecycle. adapter
 * is lateinit and is assigned only in onViewCreated, so reading it earlier throws.
 */
package nu.veldezo.event_core.feature.shortcut

import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentShortcutListBinding
import lambdas.ClickListeners
import observers.FragmentObservers
import recycler.RecyclerViewCallbacks
import shortcuts.ShortcutListAdapter
import shortcuts.ShortcutListCallbacks
import app.flags.AppFlags
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import util.asFlow

@AndroidEntryPoint
class ShortcutListFragment : Hilt_ShortcutListFragment() {

    val binding by d_2.g0(this, FragmentShortcutListBinding::bind)
    val viewModel: ShortcutListViewModel by viewModels()
    val navigator = asFlow(this)

    lateinit var adapter: ShortcutListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.analytics.tracker.track(AnalyticsEvent("shortcuts_view", AnalyticsParams()))

        binding.backButton.setOnClickListener(ClickListeners(1, this))


        binding.progressBar.indeterminateTintList = AppFlags.tint()


        binding.searchContainer.backgroundTintList = AppFlags.backgroundTint()
        binding.removeSearchButton.imageTintList = AppFlags.backgroundTint()


        with(binding.shareButton) {
            setIconTint(AppFlags.tint())
            setTextColor(AppFlags.textColor())
        }


        // The adapter keeps its own ShortcutListCallbacks instance; a second one built from the
        // same arguments is used only for bindSearchAndShare.
        adapter = ShortcutListAdapter(ShortcutListCallbacks(this, 0))
        ShortcutListCallbacks(this, 0).bindSearchAndShare()
        binding.shortcutRecyclerView.addOnScrollListener(RecyclerViewCallbacks(3, this))
        binding.shortcutRecyclerView.adapter = adapter


        // Observing with viewLifecycleOwner means these observers end with the view, not the
        // fragment.
        viewModel.loadState.observe(viewLifecycleOwner, ShortcutListCallbacks(this, 1))


        viewModel.shortcuts.observe(viewLifecycleOwner, FragmentObservers(26, this))
    }
}
