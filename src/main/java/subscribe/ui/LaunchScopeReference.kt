/*
 * Function object that, when invoked, starts load on the view model in its viewModelScope, so the
 * call is tied to the view model's lifetime.
 */
package subscribe.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragmentViewModel

class LaunchScopeReference(private val viewModel: TracxPlusSubscribeFragmentViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.load()
        }
    }
}
