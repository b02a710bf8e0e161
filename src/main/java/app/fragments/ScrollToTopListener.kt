/*
 * Shows or hides a fragment's scroll-to-top button on every scroll callback. The tab index decides
 * which screen type the fragment is cast to, which list and button from its binding are used, and
 * how far down the first visible row must be before the button shows.
 */
package app.fragments

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/**
 * Index 0..4 picks the five search and ranking screens, and any other value, negative included,
 * means TimelineFragment; a fragment of the wrong type throws ClassCastException on the first
 * callback.
 */
class ScrollToTopListener(val fragment: Fragment, val tabIndex: Int) :
    View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val recycler = when (tabIndex) {
            0 -> (fragment as SearchEventsFragment).binding.recyclerView
            1 -> (fragment as FindParticipantsFragment).binding.searchResults
            2 -> (fragment as SearchParticipantsFragment).binding.searchResults
            3 -> (fragment as RankingListFragment).binding.recyclerView
            4 -> (fragment as SearchRankingFragment).binding.recyclerView
            else -> (fragment as TimelineFragment).binding.recyclerView
        }

        // The scroll offsets passed in are ignored; only the first visible adapter position
        // matters, and it is read through this LinearLayoutManager cast.
        val layoutManager = recycler.layoutManager as LinearLayoutManager
        val button = when (tabIndex) {
            0 -> (fragment as SearchEventsFragment).binding.scrollToTopButton
            1 -> (fragment as FindParticipantsFragment).binding.scrollToTopButton
            2 -> (fragment as SearchParticipantsFragment).binding.scrollToTopButton
            3 -> (fragment as RankingListFragment).binding.scrollToTopButton
            4 -> (fragment as SearchRankingFragment).binding.scrollToTopButton
            else -> (fragment as TimelineFragment).binding.scrollToTopButton
        }

        // Tab 0 shows the button once the first visible position exceeds 1, other tabs once it exceeds 2. GONE also
        // frees the button's layout space.
        button.visibility = when (tabIndex) {
            // Example: first visible position 2 shows the button on tab 0 but hides it on tab 3,
            // where position 3 is needed.
            0 -> if (layoutManager.findFirstVisibleItemPosition() > 1) View.VISIBLE else View.GONE
            else -> if (layoutManager.findFirstVisibleItemPosition() > 2) View.VISIBLE else View.GONE
        }
    }
}
