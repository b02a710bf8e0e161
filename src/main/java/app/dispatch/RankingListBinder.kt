/*
 * Builds a FragmentRankingListBinding from an inflated view by looking up every required child by
 * ID in a fixed order. The linkedParticipant child gets its own LinkedParticipantBinding. Before
 * each lookup the local id is set to the ID being sought. If any lookup returns null, the nested
 * ifs fall through to a single throw that names that ID's resource. Nothing is built unless every
 * view is present.
 */
package app.dispatch

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.layout.FragmentRankingListBinding
import app.ui.layout.LinkedParticipantBinding
import com.google.android.material.appbar.AppBarLayout
import events.tracx.courseduduc.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventSwipeRefreshLayout

/**
 * Implementing (View) -> FragmentRankingListBinding lets this object be passed wherever a binder
 * function of that type is expected. Each call works only on the view it is given and keeps no
 * state between calls.
 */
object RankingListBinder : (View) -> FragmentRankingListBinding {

    override fun invoke(view: View): FragmentRankingListBinding {
        // Tracks the view currently looked up so a missing one can be reported by name
        var id = R.id.appBarLayout
        // Each lookup is nested in the previous one's non-null branch, so lookups stop at the
        // first missing view. Later views are never searched for.
        val appBarLayout: AppBarLayout? = ViewBindings.findChildViewById(view, R.id.appBarLayout)
        if (appBarLayout != null) {
            id = R.id.arrow
            val arrow: ImageView? = ViewBindings.findChildViewById(view, R.id.arrow)
            if (arrow != null) {
                id = R.id.bullet
                // The bullet view is only checked for presence. It is not kept or passed to the
                // binding, but its absence still fails the whole bind.
                if (ViewBindings.findChildViewById<View>(view, R.id.bullet) != null) {
                    id = R.id.dropdownArrow
                    val dropdownArrow: ImageView? = ViewBindings.findChildViewById(view, R.id.dropdownArrow)
                    if (dropdownArrow != null) {
                        id = R.id.filterButton
                        val filterButton: EventActionButton? = ViewBindings.findChildViewById(view, R.id.filterButton)
                        if (filterButton != null) {
                            id = R.id.headerText
                            val headerText: TextView? = ViewBindings.findChildViewById(view, R.id.headerText)
                            if (headerText != null) {
                                id = R.id.infoButton
                                val infoButton: EventActionButton? = ViewBindings.findChildViewById(view, R.id.infoButton)
                                if (infoButton != null) {
                                    id = R.id.linkedParticipant
                                    val linkedParticipant: View? = ViewBindings.findChildViewById(view, R.id.linkedParticipant)
                                    if (linkedParticipant != null) {
                                        // The nested binding is created as soon as its root view
                                        // is found, before the remaining lookups. If a later view
                                        // turns out to be missing, this binding is discarded along
                                        // with everything else.
                                        val linkedParticipantBinding = LinkedParticipantBinding.bind(linkedParticipant)
                                        id = R.id.officialText
                                        val officialText: TextView? = ViewBindings.findChildViewById(view, R.id.officialText)
                                        if (officialText != null) {
                                            id = R.id.raceContainer
                                            val raceContainer: LinearLayout? = ViewBindings.findChildViewById(view, R.id.raceContainer)
                                            if (raceContainer != null) {
                                                id = R.id.raceName
                                                val raceName: TextView? = ViewBindings.findChildViewById(view, R.id.raceName)
                                                if (raceName != null) {
                                                    id = R.id.rankingRecycler
                                                    val rankingRecycler: RecyclerView? = ViewBindings.findChildViewById(view, R.id.rankingRecycler)
                                                    if (rankingRecycler != null) {
                                                        id = R.id.recyclerContainer
                                                        val recyclerContainer: FrameLayout? = ViewBindings.findChildViewById(view, R.id.recyclerContainer)
                                                        if (recyclerContainer != null) {
                                                            id = R.id.resultsRecycler
                                                            val resultsRecycler: RecyclerView? = ViewBindings.findChildViewById(view, R.id.resultsRecycler)
                                                            if (resultsRecycler != null) {
                                                                id = R.id.scrollToTopButton
                                                                val scrollToTopButton: CardView? = ViewBindings.findChildViewById(view, R.id.scrollToTopButton)
                                                                if (scrollToTopButton != null) {
                                                                    id = R.id.searchButton
                                                                    val searchButton: EventActionButton? = ViewBindings.findChildViewById(view, R.id.searchButton)
                                                                    if (searchButton != null) {
                                                                        id = R.id.swipeRefresh
                                                                        val swipeRefresh: EventSwipeRefreshLayout? = ViewBindings.findChildViewById(view, R.id.swipeRefresh)
                                                                        if (swipeRefresh != null) {
                                                                            id = R.id.timingType
                                                                            val timingType: TextView? = ViewBindings.findChildViewById(view, R.id.timingType)
                                                                            if (timingType != null) {
                                                                                // Arguments are passed positionally and must match
                                                                                // the binding constructor's parameter order. The
                                                                                // root view is cast to CoordinatorLayout, so a root
                                                                                // of any other type fails with a cast error here
                                                                                // rather than with the NullPointerException below.
                                                                                return FragmentRankingListBinding(view as CoordinatorLayout, appBarLayout, arrow, dropdownArrow, filterButton, headerText, infoButton, linkedParticipantBinding, officialText, raceContainer, raceName, rankingRecycler, recyclerContainer, resultsRecycler, scrollToTopButton, searchButton, swipeRefresh, timingType)
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This line is reached only when some lookup returned null, and id then holds that
        // lookup's ID. For example, if raceName is missing, id was last set to R.id.raceName, so
        // the message shows that view's resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
