package services

import com.garnoro.close.api.facade.PurchasedItemCollectionApiFacade
import com.garnoro.close.api.facade.ShopProductApiFacade
import com.garnoro.close.api.facade.ShowApiFacade
import com.garnoro.close.api.facade.TimetableApiFacade
import entities.PurchasedItemCollection
import entities.ShopProduct
import entities.Show
import entities.Timetable

/** A show's details, shop, the app user's purchases and timetables. Blocking: call off the main thread. */
class ShowService(
    private val showApiFacade: ShowApiFacade,
    private val shopProductApiFacade: ShopProductApiFacade,
    private val purchasedItemCollectionApiFacade: PurchasedItemCollectionApiFacade,
    private val timetableApiFacade: TimetableApiFacade,
    private val channelService: ChannelService,
) {
    fun getShow(showId: Long): Show = showApiFacade.getShow(showId)

    fun getShopProducts(showId: Long): List<ShopProduct> = shopProductApiFacade.getShopProducts(showId)

    fun getPurchasedItems(showId: Long): List<PurchasedItemCollection> =
        purchasedItemCollectionApiFacade.getPurchasedItems(showId, channelService.appUserId)

    fun getTimetable(uuid: String): Timetable = timetableApiFacade.getTimetable(uuid)
}
