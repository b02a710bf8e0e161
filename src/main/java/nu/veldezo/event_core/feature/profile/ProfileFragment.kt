package nu.veldezo.event_core.feature.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import globals.AppGlobals
import nu.veldezo.event_core.data.model.Profile

/**
 * The profile tab: the anonymous profile while nobody is signed in, the event profile once the
 * profile is linked to a participant of the event, else the global profile.
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    private val viewModel: ProfileViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.profileState.observe(viewLifecycleOwner) { show(screenFor(it)) }
    }

    private fun show(screen: Class<out Fragment>) {
        if (childFragmentManager.findFragmentById(R.id.profile_container)?.javaClass == screen) return
        childFragmentManager.beginTransaction().replace(R.id.profile_container, screen, null).commit()
    }

    companion object {
        /** Which profile the state [profile] shows. */
        fun screenFor(profile: Profile?): Class<out Fragment> = when {
            !AppGlobals.isLoggedIn() -> AnonymousProfileFragment::class.java
            profile?.participant != null -> EventProfileFragment::class.java
            else -> GlobalProfileFragment::class.java
        }
    }
}
