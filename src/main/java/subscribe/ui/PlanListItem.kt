/*
 * Draws one row of the plan list for a given index. It picks that plan and chooses a billing label
 * from the plan's type. It marks the row selected when the plan's id matches selectedPlan, and
 * makes the row call onPlanClick with that plan.
 */
package subscribe.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dispatch2.ProductItem
import app.dispatch2.PurchaseOption
import billing.SubscriptionItem
import events.tracx.courseduduc.R

class PlanListItem(
    val plans: List<PurchaseOption>,
    val onPlanClick: (PurchaseOption) -> Unit,
    val selectedPlan: PurchaseOption,
    val allPlans: List<PurchaseOption>
) {

    @Composable
    fun Content(index: Int) {
        val plan = plans[index]
        // The click lambda is remembered per callback and plan, so recomposition keeps the same
        // instance unless either changes.
        val onClick = remember(onPlanClick, plan) { { onPlanClick(plan) } }
        // Product items get the one-time label, while subscriptions and any other type get the
        // annual label.
        val billingPeriodLabel = when (plan.type) {
            is ProductItem -> R.string.one_time_purchase
            SubscriptionItem -> R.string.billed_annually
            else -> R.string.billed_annually // CatalogEntry is an open Java class: the when needs an else
        }
        PlanRow(
            Modifier.fillMaxWidth().clickable(onClick = onClick),
            billingPeriodLabel,
            plan.name,
            plan.price,
            plan.period,
            plan.id == selectedPlan.id
        )
        // Spacing between rows, none after the last one
        if (index != allPlans.lastIndex) Spacer(Modifier.padding(8.dp))
    }
}
