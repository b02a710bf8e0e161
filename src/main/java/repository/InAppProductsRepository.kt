package repository

import app.network.NO_CONNECTION
import app.network.NetworkResult
import billing.BillingLifecycle
import nu.veldezo.shared.data.model.NetworkError
import subscribe.InAppProduct

/** The plus products billing offers (AppComponent's tracxPlusRepositoryProvider). */
class InAppProductsRepository(private val billingLifecycle: BillingLifecycle) {

    /**
     * The one-time and subscription products, each subscription with its first offer; an error
     * while billing has not been created or connected, so nothing counts as bought.
     */
    suspend fun getInAppProducts(): NetworkResult<List<InAppProduct>> =
        try {
            NetworkResult.success(billingLifecycle.queryAllProductDetails().map { details ->
                InAppProduct(details, details.subscriptionOfferDetails?.firstOrNull()?.offerToken)
            })
        } catch (e: UninitializedPropertyAccessException) {
            NetworkResult.error(NetworkError(NO_CONNECTION, "billing not connected"))
        }
}
