package app.chat.ui2;

import android.view.View;

import items.ChatMessage;

/** A purchased items card's taps: 0 (the card) opens the purchases on their own screen, 1 (its button) the shop's link. */
public final class PurchasedItemClickListener implements View.OnClickListener {
    public final ItemCollectionViewHolder holder;
    public final ChatMessage message;
    public final int target;

    public PurchasedItemClickListener(ItemCollectionViewHolder holder, ChatMessage message, int target) {
        this.holder = holder;
        this.message = message;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (target == 1) {
            holder.chatFragment.openUrl$close_channel_release(message.message);
        } else if (message.ticketCollection != null) {
            holder.chatFragment.openPurchases(message.ticketCollection);
        }
    }
}
