package services

import app.chat.internal.PurchasedItemRepository
import app.chat.internal.ShopProductRepository
import app.chat.internal.ShowRepository
import com.garnoro.close.api.facade.TimetableApiFacade
import entities.PurchasedItemCollection
import entities.ShopProduct
import entities.Show
import entities.Timetable

/** A show's details, shop, the app user's purchases and timetables. Blocking: call off the main thread. */
class ShowService(
    @JvmField val showStore: ShowRepository,
    private val shopProductRepository: ShopProductRepository,
    private val purchasedItemRepository: PurchasedItemRepository,
    private val timetableApiFacade: TimetableApiFacade,
    private val channelService: ChannelService,
) {
    fun getShow(showId: Long): Show = showStore.getShow(showId)

    /** A product of the show's shop: the stored one, or the shop is fetched and stored first. */
    fun getShopProduct(showId: Long, uuid: String): ShopProduct? =
        shopProductRepository.shopProductDao.findByUuid(uuid) ?: run {
            shopProductRepository.shopProductDao.insertAll(shopProductRepository.shopProductApiFacade.getShopProducts(showId))
            shopProductRepository.shopProductDao.findByUuid(uuid)
        }

    fun getPurchasedItems(showId: Long): List<PurchasedItemCollection> =
        purchasedItemRepository.getPurchasedItems(showId, channelService.appUserId)

    fun getTimetable(uuid: String): Timetable = timetableApiFacade.getTimetable(uuid)
}
