package tickets

import entities.PurchasedItem

/** One page of a tickets card: the ticket, its pictures when loaded, and whose it is. */
class TicketPage(
    @JvmField val ticket: PurchasedItem,
    @JvmField val proof: android.graphics.Bitmap?,
    @JvmField val artwork: android.graphics.Bitmap?,
    @JvmField val holderName: TicketHolderName,
)
