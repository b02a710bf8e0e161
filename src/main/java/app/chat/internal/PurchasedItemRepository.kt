package app.chat.internal

import app.chat.dao.PurchasedItemDao
import com.garnoro.close.api.facade.PurchasedItemCollectionApiFacade
import entities.PurchasedItemCollection

/** The items and tickets the app user bought in a show. Blocking: call off the main thread. */
class PurchasedItemRepository(
    private val purchasedItemDao: PurchasedItemDao,
    private val purchasedItemCollectionApiFacade: PurchasedItemCollectionApiFacade,
    @JvmField val imageRepository: ImageRepository,
) {
    fun getPurchasedItems(showId: Long, userId: Long): List<PurchasedItemCollection> =
        purchasedItemCollectionApiFacade.getPurchasedItems(showId, userId)
}
