package items

import entities.PurchasedItem
import types.ProcessedPropertyType

/** A purchased item as its page shows it, with the properties shown as images taken out. */
class PurchasedItemData(val purchase: PurchasedItem) {
    val processedProperties: Map<ProcessedPropertyType, Any?> = buildMap {
        purchase.proof?.let { put(ProcessedPropertyType.PURCHASED_ITEM_PROOF, it) }
        purchase.artwork?.let { put(ProcessedPropertyType.PURCHASED_ITEM_ARTWORK, it) }
    }
}
