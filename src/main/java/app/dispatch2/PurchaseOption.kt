package app.dispatch2

import billing.SubscriptionItem
import catalog.CatalogEntry
import subscribe.InAppProduct

/**
 * A plus plan as the subscribe screen lists it: billing's [product] with its id, name, price, the
 * billing period of a subscription (ISO 8601, null for a one-time product) and its [type].
 */
data class PurchaseOption(
    val id: String,
    val name: String,
    val price: String,
    val period: String?,
    val type: CatalogEntry,
    val product: InAppProduct,
) {
    companion object {
        /** The plan of [product]: a one-time product's price, or the first pricing phase of a subscription's offer. */
        fun of(product: InAppProduct): PurchaseOption {
            val details = product.productDetails
            val phase = details.subscriptionOfferDetails
                ?.firstOrNull { it.offerToken == product.offerToken }?.pricingPhases?.pricingPhaseList?.firstOrNull()
            val oneTime = details.oneTimePurchaseOfferDetails
            return PurchaseOption(
                details.productId,
                details.name,
                oneTime?.formattedPrice ?: phase?.formattedPrice.orEmpty(),
                phase?.billingPeriod,
                if (oneTime != null) ProductItem.instance else SubscriptionItem,
                product,
            )
        }
    }
}
