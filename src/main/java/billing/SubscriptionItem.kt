package billing

import catalog.CatalogEntry

/** The catalogue entry of a subscription plan (the one-time product's is app.dispatch2.ProductItem). */
object SubscriptionItem : CatalogEntry() {
    override fun toString() = "Subscription"
}
