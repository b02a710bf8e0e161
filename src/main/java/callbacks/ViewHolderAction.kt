package callbacks

import app.chat.ui2.ItemCollectionViewHolder
import items.ChatMessage

/** A chat card's action picked by id: 24, a ticket page tapped, opens the card's tickets on their own screen. */
class ViewHolderAction(private val holder: ItemCollectionViewHolder, private val id: Int, private val message: ChatMessage) {
    fun invoke() {
        message.ticketCollection?.let { holder.chatFragment.openPurchases(it) }
    }
}
