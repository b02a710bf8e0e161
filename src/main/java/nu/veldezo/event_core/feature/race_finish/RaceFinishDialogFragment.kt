package nu.veldezo.event_core.feature.race_finish

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import java.time.Duration
import nu.veldezo.event_core.data.model.ParticipantState

/**
 * The dialog congratulating the profile's own participant of the selected event on the race's finish: the
 * participant and the finish time, and a button that closes it.
 */
@AndroidEntryPoint
class RaceFinishDialogFragment : Hilt_RaceFinishDialogFragment() {

    private val viewModel by viewModels<RaceFinishViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialButton>(R.id.close_button).setOnClickListener { dismiss() }
        viewModel.participant.observe(viewLifecycleOwner) { participant ->
            view.findViewById<TextView>(R.id.participant_name).text = participant?.name
            // The time from the first passing (the start) to the last (the finish), once finished.
            val passings = participant?.takeIf { it.state == ParticipantState.FINISHED }?.cyrato.orEmpty().mapNotNull { it.passingTime }
            view.findViewById<TextView>(R.id.finish_time).text = passings.takeIf { it.size >= 2 }
                ?.let { Duration.between(it.first(), it.last()) }
                ?.let { getString(R.string.race_finish_time, it.toHours(), it.toMinutesPart(), it.toSecondsPart()) }
        }
    }
}
