package ur

import androidx.navigation.fragment.findNavController
import events.tracx.courseduduc.R
import app.ui.layout.FragmentProfileEventBinding
import gt.EventTourAdapter
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.EventProfileFragment

/**
 * The event profile's callbacks, by [kind]: 0 the binding's teardown (lets go of the tour list's adapter), 1 a selfie card (the selfie
 * actions), 2 a share card (the result's share screen), 3 the profile (its name), 4 the linked
 * participant (start number and race).
 */
class EventProfileFunction(private val fragment: EventProfileFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (value as FragmentProfileEventBinding).tourList.adapter = null
            1 -> fragment.findNavController().navigate(R.id.zenmeVexBottomSheetFragment)
            2 -> fragment.findNavController().navigate(R.id.shareResultFragment, EventTourAdapter.shareArguments())
            3 -> (value as Profile?)?.let {
                fragment.binding.nameText.text = listOfNotNull(it.firstName, it.lastName).joinToString(" ")
            }
            else -> (value as Participant?)?.let {
                fragment.binding.startNumberText.text = fragment.getString(R.string.profile_start_number_value, it.startNumber.orEmpty())
            }
        }
    }
}
