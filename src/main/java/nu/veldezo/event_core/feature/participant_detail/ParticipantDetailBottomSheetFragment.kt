/*
 * Shows one participant's details in a bottom sheet that opens fully expanded, and reloads that
 * participant from the repository on every resume. On view creation it logs a view event and
 * styles the profile and follow buttons. It then observes the view model's LiveData to enable
 * those buttons, set the follow label and tracking text, and swap in a child page for the
 * participant's race state. The follow button sets the view model's follow flag to true before
 * asking the activity's MainViewModel to toggle the follow. The flag is set back to false by that
 * call's callback or by any view-model event, and a navigation event closes the sheet.
 */
package nu.veldezo.event_core.feature.participant_detail

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParams
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import kotlinx.coroutines.launch
import navigation.lazyNavController
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.databinding.FragmentParticipantDetailBottomSheetBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.event_core.global.Feature
import participantdetail.ParticipantDetailArgs
import app.flags.AppFlags
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment

@AndroidEntryPoint
class ParticipantDetailBottomSheetFragment : Hilt_ParticipantDetailBottomSheetFragment() {

    private val binding by d_2.g0(this, FragmentParticipantDetailBottomSheetBinding::bind)

    private val viewModel by viewModels<ParticipantDetailViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    private val navController by lazyNavController()

    private val args by navArgs<ParticipantDetailArgs>()

    private val participantId by lazy { args.participantId }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // With collapsing skipped, a downward drag takes the sheet from expanded straight to
        // hidden, with no half-height stop.
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        val participantId = model.args.participantId
        // The refresh runs in the view model's scope, so pausing the fragment does not cancel it,
        // and returning from the profile screen refreshes again.
        model.viewModelScope.launch {
            model.participantsRepository.refreshParticipant(participantId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val animTime =
            requireContext().resources.getInteger(android.R.integer.config_shortAnimTime)

        viewModel.analytics.tracker.log(
            AnalyticsEvent("participant_detail_view", AnalyticsParams(args.participantId))
        )

        binding.duration.setFinishedStrokeColor(AppFlags.getLiveColor())

        binding.profile.apply {
            // The button appears only when the feature is enabled, and it is clickable only once a
            // profile has loaded.
            isVisible = Feature.PROFILE.isEnabled()
            setTextColor(AppFlags.getBtnTextColor())
            setIconTint(AppFlags.getBtnIconColor())
            setOnClickListener {
                navController.navigate(
                    ParticipantDetailBottomSheetFragmentDirections.actionParticipantDetailToProfileOverview(
                        participantId = viewModel.participantId,
                    )
                )
            }
        }

        binding.follow.apply {
            setTextColor(AppFlags.getBtnTextColor())
            setIconTint(AppFlags.getBtnIconColor())
            setOnClickListener {
                // Clicks are ignored until the participant has loaded, which matches the disabled
                // state set by the participant observer.
                viewModel.participantFlow.value?.let {
                    onFollowClick(it)
                }
            }
        }

        viewModel.profileFlow.observe(viewLifecycleOwner) { profile ->
            binding.profile.isEnabled = profile != null
        }

        viewModel.participantFlow.observe(viewLifecycleOwner) { participant ->
            binding.follow.isEnabled = participant != null
            showPage(participant)
        }

        viewModel.eventFlow.observe(viewLifecycleOwner) {
            binding.trackingInfoEvent.isVisible = it != null
        }

        // followedState is the same LiveData as isFollowedLiveData, so the label follows the flag
        // that onFollowClick sets, not a stored follow record.
        viewModel.followedState.observe(viewLifecycleOwner) { isFollowing ->
            binding.follow.setText(
                if (isFollowing) R.string.action_participant_tracked else R.string.action_participant_track
            )
        }

        viewModel.positionFlow.observe(viewLifecycleOwner) { position ->
            binding.trackingInfoText.text = position
        }

        viewModel.trackingState.observe(viewLifecycleOwner) {
            binding.duration.isVisible = it != null
        }

        // Any event from the view model clears the follow flag, whatever its payload.
        viewModel.events.observe(viewLifecycleOwner) {
            viewModel.isFollowedLiveData.value = false
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    /** Shows the page of the participant's race state: before, during or after the race (with the sheet's arguments). */
    private fun showPage(participant: Participant?) {
        // A null participant, state or race state returns early and keeps the current page. For
        // example, a change from BEFORE to DURING swaps the before page for the during page.
        val page = when (participant?.state?.raceState ?: return) {
            RaceState.BEFORE -> ParticipantDetailBeforeFragment::class.java
            RaceState.DURING -> ParticipantDetailDuringFragment::class.java
            RaceState.AFTER -> ParticipantDetailAfterFragment::class.java
        }
        // Comparing classes keeps repeated emissions with the same race state from recreating the
        // page. The sheet's own arguments are passed on, so the child page gets the same
        // participantId.
        if (childFragmentManager.findFragmentById(R.id.page)?.javaClass != page) {
            childFragmentManager.beginTransaction().replace(R.id.page, page, requireArguments()).commit()
        }
    }

    private fun onFollowClick(participant: Participant) {
        viewModel.analytics.tracker.log(
            AnalyticsEvent("participant_detail_click_follow", AnalyticsParams(participant.id))
        )
        // The flag goes to true before the toggle, and the callback passed to toggleFollowProfile
        // puts it back to false.
        viewModel.isFollowedLiveData.value = true
        mainViewModel.toggleFollowProfile(requireContext(), participant) {
            viewModel.isFollowedLiveData.value = false
        }
    }
}
