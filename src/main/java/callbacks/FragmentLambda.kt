package callbacks

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.selfie_action.ZenmeVexBottomSheetFragment
import zenmevex.ConfirmSelfieRoutine

/** A screen's dialog button, picked by [kind]: 7, the selfie removal confirmed, removes the kept selfie. */
class FragmentLambda(private val kind: Int, private val fragment: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> with((fragment as ZenmeVexBottomSheetFragment).viewModel) {
                viewModelScope.launch { ConfirmSelfieRoutine(this@with, selfieId).invoke(this) }
            }
        }
    }
}
