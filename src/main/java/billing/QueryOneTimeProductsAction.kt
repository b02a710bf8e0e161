/*
 * Runs the one-time product details query on the lifecycle's current billing client and suspends
 * until Play answers; the params are built at each run, and onCreate must already have set
 * billingClient.
 */
package billing

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

class QueryOneTimeProductsAction(
    private val billingLifecycle: BillingLifecycle,
    private val billingParams: QueryProductDetailsParams.Builder,
) {
    suspend fun run(): ProductDetailsResult {
        return billingLifecycle.billingClient.queryProductDetails(
            billingParams
                .build()
        )
    }
}
