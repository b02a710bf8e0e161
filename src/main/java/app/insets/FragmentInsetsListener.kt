/*
 * Applies the system-bar insets as layout margins on one or two views of a screen fragment. Each
 * listener pairs a fragment with an index. When insets arrive, onApplyWindowInsets switches on
 * that index to cast the fragment to one concrete class and to choose which view of its binding to
 * move. withSystemBars fetches the bar insets, runs the chosen case's margin block, and hands the
 * same insets back. The private extensions at the top rename the Insets edges and look up views by
 * id through a binding's root, and the class has no effect until it is set as a view's insets
 * listener and insets are dispatched.
 */
package app.insets

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import events.tracx.courseduduc.R
import androidx.core.graphics.Insets as f_2
import nu.veldezo.event_core.feature.country_list.CountryListFragment
import nu.veldezo.event_core.feature.email_validation.EmailValidationFragment
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.following.FollowingFragment
import nu.veldezo.event_core.feature.notifications.NotificationsFragment
import nu.veldezo.event_core.feature.onboarding.create_profile.OnboardingCreateProfileFragment
import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleFragment
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment
import nu.veldezo.event_core.feature.plus.compare.CompareFragment
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment
import androidx.core.view.OnApplyWindowInsetsListener as a0_2
import androidx.core.view.WindowInsetsCompat as r2_2

// The profile fragments name this listener WindowInsetsHandler.
typealias WindowInsetsHandler = FragmentInsetsListener

// Edges of the system-bar insets under the names this listener reads.
private val f_2.a_2 get() = left
/**
 * Of these edges, a_2 and c become the left and right margins below and b becomes the top margin;
 * d feeds the bottom margin, which only case 9 and cases 18 through 25 set.
 */
private val f_2.b get() = top
private val f_2.c get() = right
private val f_2.d get() = bottom

// The views the cases of screens that call no listener set margins on, looked up by id where a
// binding has no such view (only compare and the three profile screens call this listener).
private val ViewBinding.toolbar: View get() = root.findViewById(R.id.toolbar)
/**
 * Each getter calls findViewById on every read rather than caching the view, so each case walks
 * the root's view tree again. Where a binding class declares its own property of the same name,
 * Kotlin resolves that member instead of the extension.
 */
private val ViewBinding.appBarLayout: View get() = root.findViewById(R.id.app_bar_layout)
private val ViewBinding.content: View get() = root.findViewById(R.id.content)
private val ViewBinding.searchBar: View get() = root.findViewById(R.id.search_bar)
private val ViewBinding.toolbarContent: View get() = root.findViewById(R.id.toolbar_content)
/**
 * Wraps the title_bar view in a ViewBinding whose root is that view, so the title getter then
 * searches only inside the title bar; case 2 reaches its title view through this pair.
 */
private val ViewBinding.titleBar: ViewBinding get() = ViewBinding { root.findViewById(R.id.title_bar) }
private val ViewBinding.title: View get() = root.findViewById(R.id.title)

// index selects which fragment the listener belongs to and which of its views get the insets
class FragmentInsetsListener(
    @JvmField val fragment: Fragment,
    @JvmField val index: Int,
) : a0_2 {

    /** The compare screen's listener (case 12). */
    constructor(fragment: CompareFragment) : this(fragment, 12)

    // Shared by every case: reads the system-bar insets once, passes them to the case's margin
    // block, and returns the insets object it was given without modifying it, so nothing is
    // consumed here.
    private fun withSystemBars(insets: r2_2, update: (f_2) -> Unit): r2_2 {
        // system bar insets (type mask 7)
        val systemBars = insets.getInsets(7)
        // The block runs synchronously before the return, so the margins are already updated when
        // the insets are handed back.
        update(systemBars)
        return insets
    }

    // The index decides both the cast and the target view, so the index given at construction must
    // match the fragment's class, or the as cast throws ClassCastException. Every branch assigns
    // margins rather than adding to them, so a repeated dispatch with the same insets leaves the
    // same values instead of stacking.
    override fun onApplyWindowInsets(view: View, insets: r2_2): r2_2 = when (index) {
        0 -> {
            // The fragment's binding is read each time insets are dispatched, not when the
            // listener is built.
            val fragment = fragment as CountryListFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                }
            }
        }
        // Same left, right and top treatment as case 0, applied to this screen's toolbar.
        1 -> {
            val fragment = fragment as EmailValidationFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                }
            }
        }
        // Case 2 moves two views, the search bar and the title inside the title bar, both pushed
        // down by the top inset; neither gets side margins.
        2 -> {
            val fragment = fragment as EventsFilterMapFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.searchBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The search bar sits below the bar plus a small spacing. With a 63 px top
                    // inset and spacing_general_small resolving to 8 px, topMargin becomes 71. The
                    // dimension is read from resources at every dispatch.
                    topMargin = systemBars.b + fragment.resources.getDimensionPixelSize(R.dimen.spacing_general_small)
                }
                // title is looked up inside the title_bar view through the extension pair at the
                // top and gets the bare top inset, without any added spacing.
                fragment.binding.titleBar.title.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = systemBars.b
                }
            }
        }
        3 -> {
            val fragment = fragment as MireRiaFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.searchBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // Uses the larger spacing_general instead. A 63 px inset plus a 16 px spacing
                    // gives a topMargin of 79; only the top margin changes.
                    topMargin = systemBars.b + fragment.resources.getDimensionPixelSize(R.dimen.spacing_general)
                }
            }
        }
        // Case 4 offsets the toolbar's content view rather than a toolbar, with the same three
        // edges as the toolbar cases.
        4 -> {
            val fragment = fragment as ExploreFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.toolbarContent.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                }
            }
        }
        // Cases 5, 10 and 26 and the fallback branch inset the whole app bar layout, so everything
        // inside it moves together.
        5 -> {
            val fragment = fragment as FollowingFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.appBarLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                }
            }
        }
        // Cases 6, 7, 8 and 28 push the content view away from the top and the sides only; its
        // bottom margin stays as the layout set it.
        6 -> {
            val fragment = fragment as NotificationsFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                }
            }
        }
        7 -> {
            val fragment = fragment as OnboardingCreateProfileFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                }
            }
        }
        8 -> {
            val fragment = fragment as OnboardingAnonymousNameFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                }
            }
        }
        9 -> {
            val fragment = fragment as OnboardingRoleFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                    // Unlike cases 6 to 8, this case also sets bottomMargin to the bottom inset,
                    // keeping the content clear of bars on all four sides. Cases 18 to 25 do the
                    // same.
                    bottomMargin = systemBars.d
                }
            }
        }
        10 -> {
            val fragment = fragment as FindParticipantsFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.appBarLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                }
            }
        }
        11 -> {
            val fragment = fragment as SearchParticipantsFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                }
            }
        }
        // 12 is the index that the CompareFragment constructor passes, so that screen can build
        // its listener without naming the number.
        12 -> {
            val fragment = fragment as CompareFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                }
            }
        }
        13 -> {
            val fragment = fragment as RaceReplayFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                }
            }
        }
        14 -> {
            val fragment = fragment as AnonymousProfileFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                }
            }
        }
        // Cases 15 and 16 target an actions view on the binding. No id-lookup extension named
        // actions is declared among those above.
        15 -> {
            val fragment = fragment as EventProfileFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.actions.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                }
            }
        }
        16 -> {
            val fragment = fragment as GlobalProfileFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.actions.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                }
                // bottomContent gets the same left, right and top values as actions, and its
                // bottom margin is left untouched.
                fragment.binding.bottomContent.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                }
            }
        }
        17 -> {
            val fragment = fragment as ProfileSetupFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                }
            }
        }
        // Cases 18 through 25 differ only in the fragment class. Each of these profile setup steps
        // insets its content on all four sides, while case 17 insets only the toolbar.
        18 -> {
            val fragment = fragment as ProfileSetupGpsFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                    bottomMargin = systemBars.d
                }
            }
        }
        19 -> {
            val fragment = fragment as ProfileSetupImageFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                    bottomMargin = systemBars.d
                }
            }
        }
        20 -> {
            val fragment = fragment as ProfileSetupLiveTrackingFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                    bottomMargin = systemBars.d
                }
            }
        }
        21 -> {
            val fragment = fragment as ProfileSetupNotificationsFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                    bottomMargin = systemBars.d
                }
            }
        }
        22 -> {
            val fragment = fragment as ProfileSetupPrivacyFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                    bottomMargin = systemBars.d
                }
            }
        }
        23 -> {
            val fragment = fragment as ProfileSetupRoleFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                    bottomMargin = systemBars.d
                }
            }
        }
        24 -> {
            val fragment = fragment as ProfileSetupShareProfileFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                    bottomMargin = systemBars.d
                }
            }
        }
        25 -> {
            val fragment = fragment as ProfileSetupStartNumberFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                    bottomMargin = systemBars.d
                }
            }
        }
        26 -> {
            val fragment = fragment as RankingListFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.appBarLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                }
            }
        }
        // Cases 11 and 27, the two search screens, inset only their toolbar.
        27 -> {
            val fragment = fragment as SearchRankingFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                }
            }
        }
        // Case 28 handles the ranking filter's content view with top and side margins only, like
        // cases 6 to 8.
        28 -> {
            val fragment = fragment as RankingFilterFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.content.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                }
            }
        }
        else -> {
            // Any index outside 0 to 28, negatives included, lands here and casts to
            // SavedEventsFragment. That screen therefore needs no fixed index, but every other
            // fragment must use its own.
            val fragment = fragment as SavedEventsFragment
            withSystemBars(insets) { systemBars ->
                fragment.binding.appBarLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = systemBars.a_2
                    rightMargin = systemBars.c
                    topMargin = systemBars.b
                }
            }
        }
    }
}
