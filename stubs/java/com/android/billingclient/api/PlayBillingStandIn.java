// Stand-in for Google Play's billing service (Play Billing does not run here): a BillingClient that
// connects at once, offers the plus products of its catalog below (as the Play Console would), and
// answers unpaid: a purchase flow ends unpaid, and no purchase is owned (nothing to restore) unless a
// test's own call sets one (ownPurchase). It lives in the billing library's package, where product
// details can be built from their JSON.
package com.android.billingclient.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers each BillingClient call at once, on the caller's thread, from memory: a two-product
 * catalog for product queries, purchases added by ownPurchase for purchase queries, and
 * FEATURE_NOT_SUPPORTED for most other calls; Play Billing answers through the Play service,
 * later.
 */
public final class PlayBillingStandIn extends BillingClient {
    /** The catalog: product id, type, name, price in micros (EUR). */
    private static final Object[][] CATALOG = {
        {"one_time_event", ProductType.INAPP, "One event", 4_990_000L},
        {"unlimited_events", ProductType.SUBS, "Unlimited events", 29_990_000L},
    };

    private final PurchasesUpdatedListener listener;
    private final List<Purchase> owned = new ArrayList<>();
    private boolean connected;

    public PlayBillingStandIn(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** A test's own call: the account owns [productId] of [type], bought with [token]. */
    public void ownPurchase(String productId, String type, String token) throws JSONException {
        JSONObject json = new JSONObject().put("productId", productId).put("productIds", new org.json.JSONArray().put(productId))
                .put("purchaseToken", token).put("purchaseState", 1).put("type", type).put("purchaseTime", System.currentTimeMillis());
        owned.add(new Purchase(json.toString(), ""));
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static ProductDetails details(Object[] product) {
        try {
            String id = (String) product[0];
            String type = (String) product[1];
            long micros = (Long) product[3];
            JSONObject price = new JSONObject().put("priceAmountMicros", micros).put("priceCurrencyCode", "EUR")
                    .put("formattedPrice", String.format(java.util.Locale.ROOT, "€%.2f", micros / 1_000_000.0));
            JSONObject json = new JSONObject().put("productId", id).put("type", type).put("title", product[2]).put("name", product[2])
                    .put("description", product[2]).put("skuDetailsToken", "standin-" + id);
            if (type.equals(ProductType.SUBS)) {
                price.put("billingPeriod", "P1Y").put("recurrenceMode", 1).put("billingCycleCount", 0);
                json.put("subscriptionOfferDetails", new org.json.JSONArray().put(new JSONObject().put("offerIdToken", "offer-" + id)
                        .put("basePlanId", "yearly").put("pricingPhases", new org.json.JSONArray().put(price)).put("offerTags", new org.json.JSONArray())));
            } else {
                json.put("oneTimePurchaseOfferDetails", price);
            }
            return new ProductDetails(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        // Connects at once and always reports OK; Play Billing binds to the Play Store service,
        // calls back later, and can report a setup failure.
        connected = true;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    @Override
    public boolean isReady() {
        return connected;
    }

    @Override
    public int getConnectionState() {
        return connected ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
    }

    @Override
    public void endConnection() {
        connected = false;
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (Object requested : params.zza()) {
            QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) requested;
            for (Object[] offered : CATALOG) {
                if (offered[0].equals(product.zza()) && offered[1].equals(product.zzb())) {
                    found.add(details(offered));
                }
            }
        }
        responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found);
    }

    /** Unpaid: no payment can be made here; the flow ends at once with no purchase. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Play Billing shows the Play purchase screen and reports the outcome later; here the
        // listener gets BILLING_UNAVAILABLE with a null purchase list before this returns.
        BillingResult unpaid = result(BillingResponseCode.BILLING_UNAVAILABLE, "no payment is taken here");
        listener.onPurchasesUpdated(unpaid, null);
        return unpaid;
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        queryPurchasesAsync(params.zza(), responseListener);
    }

    @Override
    public void queryPurchasesAsync(String type, PurchasesResponseListener responseListener) {
        List<Purchase> ofType = new ArrayList<>();
        for (Purchase purchase : owned) {
            // The type is read from the stored JSON: a purchase owned with type "subs" is listed
            // for SUBS queries only, any other for INAPP.
            if (type.equals(purchase.getOriginalJson().contains("\"type\":\"subs\"") ? ProductType.SUBS : ProductType.INAPP)) {
                ofType.add(purchase);
            }
        }
        responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), ofType);
    }

    private static BillingResult unsupported() {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "not offered by the stand-in");
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        return unsupported();
    }

    @Override
    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener l) {
        return unsupported();
    }

    @Override
    public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener l) {
        return unsupported();
    }

    @Override
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener l) {
        return unsupported();
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        l.onAcknowledgePurchaseResponse(unsupported());
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        l.onConsumeResponse(unsupported(), params.getPurchaseToken());
    }

    @Override
    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) {
        l.onAlternativeBillingOnlyTokenResponse(unsupported(), null);
    }

    @Override
    public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) {
        l.onExternalOfferReportingDetailsResponse(unsupported(), null);
    }

    @Override
    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener l) {
        l.onBillingConfigResponse(unsupported(), null);
    }

    @Override
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) {
        l.onAlternativeBillingOnlyAvailabilityResponse(unsupported());
    }

    @Override
    public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) {
        l.onExternalOfferAvailabilityResponse(unsupported());
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener l) {
        l.onPurchaseHistoryResponse(unsupported(), null);
    }

    @Override
    public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener l) {
        l.onPurchaseHistoryResponse(unsupported(), null);
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        l.onSkuDetailsResponse(unsupported(), null);
    }
}
