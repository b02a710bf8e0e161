package subscribe

import com.android.billingclient.api.ProductDetails

/** A plus product as billing offers it, with the offer a subscription is bought under (null for a one-time product). */
data class InAppProduct(val productDetails: ProductDetails, val offerToken: String?)

/** The plus subscribe screen's state: the products offered, the one picked and the error of the last load. */
data class SubscribeState(
    val products: List<InAppProduct>,
    val selectedProduct: InAppProduct?,
    val error: String?,
)
