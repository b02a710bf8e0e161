/*
 * Function object that passes each plan it receives to the view model's selectPlan, matching the
 * plan-click callback type.
 */
package subscribe.ui

import app.dispatch2.PurchaseOption
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragmentViewModel

class SelectPlanReference(private val viewModel: TracxPlusSubscribeFragmentViewModel) : (PurchaseOption) -> Unit {
    override fun invoke(plan: PurchaseOption) {
        viewModel.selectPlan(plan)
    }
}
