/*
 * Turns each billed product into a PurchaseOption and picks the one matching the state's selected
 * product. It then draws a title, one row per option, a get-access button for the pick and a
 * restore button.
 */
package nu.veldezo.event_core.feature.plus.subscribe

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dispatch2.PurchaseOption
import events.tracx.courseduduc.R
import subscribe.InAppProduct
import subscribe.SubscribeState
import subscribe.ui.PlanListItem

/**
 * The plus subscribe screen: each plan billing offers (subscribe/ui's PlanListItem rows; a tap picks it
 * through [onSelect]), "get access" for the picked plan (the first while none is picked), then "restore".
 */
@Composable
fun SubscribeScreen(
    products: SubscribeState,
    onGetAccess: (InAppProduct) -> Unit,
    onRestore: () -> Unit,
    onSelect: (PurchaseOption) -> Unit,
) {
    val options = products.products.map(PurchaseOption::of)
    // With options A and B and B selected, the pick is B. With nothing selected, or with a product
    // not among them, it is A. With no options it is null.
    val selected = options.firstOrNull { it.product == products.selectedProduct } ?: options.firstOrNull()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.subscribe_title), Modifier.padding(bottom = 8.dp))
        // With no products, the rows and the get-access button are skipped, so only the title and
        // restore remain.
        if (selected != null) {
            // A new PlanListItem is built for every index and draws that index's row.
            options.indices.forEach { PlanListItem(options, onSelect, selected, options).Content(it) }
            Button(onClick = { onGetAccess(selected.product) }, Modifier.fillMaxWidth().padding(top = 16.dp)) {
                Text(stringResource(R.string.subscribe_get_access))
            }
        }
        TextButton(onClick = onRestore) { Text(stringResource(R.string.subscribe_restore)) }
    }
}
