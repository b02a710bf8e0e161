package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient
import entities.PurchasedItemCollection

/** The items and tickets the app user bought in a show. */
class PurchasedItemCollectionApiFacade {
    lateinit var closerApiClient: CloserApiClient

    fun getPurchasedItems(showId: Long, userId: Long): List<PurchasedItemCollection> =
        closerApiClient.execute(closerApiClient.api.getPurchasedItems(showId, userId))
}
