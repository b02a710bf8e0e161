package ur

import androidx.navigation.fragment.findNavController
import events.tracx.courseduduc.R
import gt.EventTourAdapter
import lq.ProfileItemAdapter
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.GlobalProfileFragment

/**
 * The global profile's callbacks, by [kind]: 0 the app's loading state (the refresh spinner),
 * 1 the stored profile (its name), 2 the server's profile (its items), 3 a tapped item opens its
 * screen, 4 a long-pressed item opens the profile settings.
 */
class GlobalProfileFunction(private val fragment: GlobalProfileFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.binding.swipeRefreshLayout.isRefreshing = value == true
            1 -> fragment.binding.nameText.text = (value as Profile?)?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ") }
            2 -> {
                fragment.binding.swipeRefreshLayout.isRefreshing = false
                (fragment.binding.recyclerView.adapter as ProfileItemAdapter).submitList(ProfileItemAdapter.Item.entries)
            }
            3 -> {
                val navController = fragment.findNavController()
                when (value as ProfileItemAdapter.Item) {
                    ProfileItemAdapter.Item.START_NUMBER -> navController.navigate(R.id.profileStartNumberBottomSheetFragment)
                    ProfileItemAdapter.Item.SELFIE -> navController.navigate(R.id.selfieCreateProfileBottomSheetFragment)
                    ProfileItemAdapter.Item.SHARE_RESULT -> navController.navigate(R.id.shareResultFragment, EventTourAdapter.shareArguments())
                    ProfileItemAdapter.Item.SETTINGS -> navController.navigate(R.id.profileSettingsFragment)
                }
            }
            else -> fragment.findNavController().navigate(R.id.profileSettingsFragment)
        }
    }
}
