package `is`

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.main.MainViewModel

/** A saved event's favourite button, by [kind] (0: the saved events list): toggles it through MainViewModel. */
class SavedEventActionListener(kind: Int, private val fragment: Fragment) : (Event) -> Unit {

    override fun invoke(event: Event) {
        val mainViewModel = ViewModelProvider(fragment.requireActivity())[MainViewModel::class.java]
        mainViewModel.onFavouriteClicked(fragment.requireContext(), event)
    }
}
