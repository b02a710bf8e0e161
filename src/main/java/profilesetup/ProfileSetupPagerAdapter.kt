package profilesetup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupLiveTrackingFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment

/**
 * The profile setup wizard's pages, in order: role, start number, avatar, privacy, share profile,
 * notifications, live tracking, GPS. Each page gets `extra_is_last_page` (true for the last one), and
 * `isPrivate` ([isPrivate]: whether the profile is private, as the share profile page reads it).
 */
class ProfileSetupPagerAdapter(fragment: Fragment, private val isPrivate: () -> Boolean) : FragmentStateAdapter(fragment) {

    private val pages: List<() -> Fragment> = listOf(
        ::ProfileSetupRoleFragment,
        ::ProfileSetupStartNumberFragment,
        ::ProfileSetupImageFragment,
        ::ProfileSetupPrivacyFragment,
        ::ProfileSetupShareProfileFragment,
        ::ProfileSetupNotificationsFragment,
        ::ProfileSetupLiveTrackingFragment,
        ::ProfileSetupGpsFragment,
    )

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position]().apply {
        arguments = bundleOf("extra_is_last_page" to (position == pages.lastIndex), "isPrivate" to isPrivate())
    }
}
