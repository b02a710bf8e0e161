package nu.veldezo.event_core.feature.plus.subscribe

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import events.tracx.courseduduc.R
import subscribe.InAppProduct
import subscribe.SubscribeState

/** The plus subscribe screen: each product billing offers with its price and "get access", then "restore". */
@Composable
fun SubscribeScreen(products: SubscribeState, onGetAccess: (InAppProduct) -> Unit, onRestore: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.subscribe_title))
        products.products.forEach { product ->
            val details = product.productDetails
            val price = details.oneTimePurchaseOfferDetails?.formattedPrice
                ?: details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(details.name)
                    Text(price.orEmpty())
                }
                Button(onClick = { onGetAccess(product) }) { Text(stringResource(R.string.subscribe_get_access)) }
            }
        }
        TextButton(onClick = onRestore) { Text(stringResource(R.string.subscribe_restore)) }
    }
}
