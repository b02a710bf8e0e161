/*
 * Ties a Play Billing client to an Android lifecycle and gathers its product and purchase answers
 * back into one object. On create, the client is built through clientFactory with this object as
 * the purchase listener, and the connection is started. The setup callback then asks for the
 * one-time product details, whose answer lands in onProductDetailsResponse and is handed to
 * checkProductTypes. Purchase-flow results and restore answers both end up in the purchases state
 * flow. Every method that touches billingClient needs onCreate to have run first, because the
 * property is lateinit.
 */
package billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ay.c_2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Creates the [BillingClient] when its lifecycle owner is created, connects it and
 * queries the product details.
 */
class BillingLifecycle(
    private val application: Application
) : DefaultLifecycleObserver,
    ProductDetailsResponseListener,
    BillingClientStateListener,
    PurchasesUpdatedListener {

    /**
     * Created in [onCreate].
     */
    lateinit var billingClient: BillingClient
        /**
         * Reading it before onCreate has run throws UninitializedPropertyAccessException, and only
         * this class can reassign it.
         */
        private set

    companion object {
        // These values need to match the product IDs that are set up in Google Play Console.
        val unlimitedEventProducts = listOf("unlimited_events")
        /**
         * The product queries use oneTimeEventProducts as INAPP products and
         * unlimitedEventProducts as SUBS products.
         */
        val oneTimeEventProducts = listOf("one_time_event")

        /** Builds the billing client: Play's own, unless a test hands in a stand-in of Play's service. */
        var clientFactory: (Application, PurchasesUpdatedListener) -> BillingClient = { application, listener ->
            BillingClient.newBuilder(application)
                .setListener(listener)
                .enablePendingPurchases()
                .build()
        }
    }

    /**
     * Receives the answer to the one-time product query started in handleBillingSetup, and the
     * response code picks one of three branches.
     */
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        val response = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

        when {
            response == BillingClient.BillingResponseCode.OK -> {
                // The count in the message comes from unlimitedEventProducts, so with its single
                // entry the message reads Expected 1.
                val expectedProductCount = unlimitedEventProducts.size
                if (productDetailsList.isEmpty()) {
                    c_2.a.e(
                        "BillingLifecycle",
                        "processProductDetails: " +
                            "Expected $expectedProductCount, " +
                            "Found null ProductDetails. " +
                            "Check to see if the products you requested are correctly published " +
                            "in the Google Play Console."
                    )
                    // An empty OK answer still reaches checkProductTypes, as an empty list, so
                    // nothing is walked.
                    checkProductTypes(emptyList())
                } else {
                    checkProductTypes(productDetailsList)
                }
            }

            // These four codes share one branch, and any other non-OK code, such as
            // SERVICE_UNAVAILABLE, falls through to else.
            response in listOf(
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
                BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
                BillingClient.BillingResponseCode.USER_CANCELED,
            ) -> {
                // These response codes are not expected.
                c_2.a.k("onProductDetailsResponse - Unexpected error: $response $debugMessage")
            }

            else -> {
                c_2.a.e(
                    "BillingLifecycle",
                    "onProductDetailsResponse: $response $debugMessage"
                )
            }
        }
    }

    /**
     * Walks each detail and branches on its product type; a type other than SUBS or INAPP matches
     * no branch and is skipped.
     */
    fun checkProductTypes(productDetailsList: List<ProductDetails>) {
        productDetailsList.forEach { productDetails ->
            when (productDetails.productType) {
                BillingClient.ProductType.SUBS -> {
                }

                BillingClient.ProductType.INAPP -> {
                    if (productDetails.productId == "one_time_event") {
                    }
                }
            }
        }
    }

    /**
     * Queries all available products from the Google Play Billing backend.
     *
     * This function makes two queries one after the other, first for the one-time product
     * details and then for the subscription details. The results are combined into a single
     * list and returned.
     *
     * @return A list of [ProductDetails] objects representing all available products.
     */
    suspend fun queryAllProductDetails(): List<ProductDetails> {
        // The builder is not built here, because each action calls build() itself when it runs.
        val products = QueryProductDetailsParams
            .newBuilder()
            .setProductList(
                oneTimeEventProducts.map { product ->
                    QueryProductDetailsParams.Product
                        .newBuilder()
                        .setProductId(product)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                }
            )
        // The two queries run one after the other, not in parallel, since the second withContext
        // starts only after the first returns.
        val oneTimeDetails = withContext(Dispatchers.IO) {
            QueryOneTimeProductsAction(this@BillingLifecycle, products).run()
        }

        val subscriptionParams = QueryProductDetailsParams
            .newBuilder()
            .setProductList(
                unlimitedEventProducts.map { product ->
                    QueryProductDetailsParams.Product
                        .newBuilder()
                        .setProductId(product)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                }
            )

        val subscriptionDetails = withContext(Dispatchers.IO) {
            QuerySubscriptionProductsAction(this@BillingLifecycle, subscriptionParams).run()
        }

        // A null list from either query counts as empty, and one-time products come first. With
        // one one-time product and one subscription, the result has two entries, with the INAPP
        // one at index 0.
        return oneTimeDetails.productDetailsList.orEmpty() +
            subscriptionDetails.productDetailsList.orEmpty()
    }

    /**
     * Called from onBillingSetupFinished. Only an OK setup goes on to query, and only the one-time
     * products are asked for here, not the subscriptions.
     */
    fun handleBillingSetup(billingResult: BillingResult) {
        val response = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        c_2.a.b("onBillingSetupFinished: $response $debugMessage")
        when {
            response == BillingClient.BillingResponseCode.OK -> {
                c_2.a.b("BillingLifecycle", "queryOneTimeProductDetails")

                val products = QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        oneTimeEventProducts.map { product ->
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(product)
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build()
                        }
                    )
                // Passing this as the listener routes the answer to onProductDetailsResponse.
                billingClient.queryProductDetailsAsync(products.build(), this)
            }
        }
    }

    /**
     * A new client is built on every onCreate, replacing any earlier one held in billingClient.
     */
    override fun onCreate(owner: LifecycleOwner) {
        c_2.a.b("ON_CREATE")
        billingClient = clientFactory(application, this)
        // The connection starts only if the client is not ready yet, and its result comes back
        // through onBillingSetupFinished.
        if (!billingClient.isReady) {
            c_2.a.b("BillingClient: Start connection...")
            billingClient.startConnection(this)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        handleBillingSetup(billingResult)
    }

    override fun onBillingServiceDisconnected() {
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Only an OK result replaces purchases. A cancelled or failed flow leaves the last value
        // as it was, and a null list becomes empty.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            this.purchases.value = purchases.orEmpty()
        }
    }

    /** The purchases billing answered last (a completed purchase flow, or a restore); none until then. */
    val purchases = MutableStateFlow<List<Purchase>>(emptyList())

    /** Starts Play's purchase flow for [productDetails] (a subscription under [offerToken]); the result comes to [onPurchasesUpdated]. */
    fun attemptSubscription(productDetails: ProductDetails, activity: Activity, offerToken: String?): BillingResult {
        val product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
        // A null offerToken leaves the token unset on the product params.
        offerToken?.let { product.setOfferToken(it) }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product.build())).build()
        // The returned result only tells whether the flow could start; the purchase itself is
        // reported later to onPurchasesUpdated.
        return billingClient.launchBillingFlow(activity, params)
    }

    /** Asks billing for the purchases the account owns, one-time and subscriptions, and keeps them in [purchases]. */
    fun restorePurchase() {
        // owned and answered are shared by both callbacks and collect the two answers before a
        // single write to purchases.
        val owned = mutableListOf<Purchase>()
        val types = listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)
        var answered = 0
        types.forEach { type ->
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, list ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) owned += list
                // Every callback counts, even a failed one, so purchases is written once both
                // answers are in. If INAPP answers OK with one purchase and SUBS fails, answered
                // reaches 2 and purchases becomes that single purchase.
                if (++answered == types.size) purchases.value = owned.toList()
            }
        }
    }
}
