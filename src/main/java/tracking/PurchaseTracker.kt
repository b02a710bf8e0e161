package tracking

import analytics.Analytics
import metrics.AnalyticsEvent
import model.ProductCategory
import properties.EventProperties

/** The product purchase screen's analytics: each product page shown, with the product and its category. */
class PurchaseTracker(private val analytics: Analytics) {
    fun trackProductView(productName: String, productId: Long, category: ProductCategory) {
        val properties = EventProperties(14)
        properties.putLong(productId, "productId", "product_id")
        properties.putString("productName", "product_name", productName)
        properties.putString("category", "product_category", category.name)
        analytics.track(AnalyticsEvent("product_view"), properties)
    }
}
