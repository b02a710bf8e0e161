/*
 * Lists a show's shop products in a blocking call; an HTTP error or empty body throws.
 */
package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import entities.ShopProduct

/** Products a show offers. */
class ShopProductApiFacade {
    lateinit var closerApiClient: CloserApiClient

    fun getShopProducts(showId: Long): List<ShopProduct> =
        closerApiClient.execute(closerApiClient.api.getShopProducts(showId))
}
