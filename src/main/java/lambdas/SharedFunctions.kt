package lambdas

import databinding.FragmentSponsorListBottomSheetBinding
import nu.veldezo.event_core.data.model.Shortcut

/** The app's small shared mapping functions, picked by [id]: 2 reads a stored row as the shortcut (null while none is stored), 3 detaches the sponsor sheet's list from its adapter. */
class SharedFunctions(private val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (id) {
        2 -> value as Shortcut?
        3 -> { (value as FragmentSponsorListBottomSheetBinding).sponsorRecyclerView.adapter = null; Unit }
        else -> throw IllegalArgumentException("unknown function $id")
    }
}
