package app.chat.ui2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import items.ChatMessage;

/** A link card's tap (0 on the card, 1 on its text): opens the message's link in the app that takes it. */
public final class ChatInfoClickListener implements View.OnClickListener {
    public final ChatInfoViewHolder holder;
    public final ChatMessage message;
    public final int target;

    public ChatInfoClickListener(ChatInfoViewHolder holder, ChatMessage message, int target) {
        this.holder = holder;
        this.message = message;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        openLink(view, message.message);
    }

    public static void openLink(View view, entities.ChatMessage message) {
        String link = message.getLink();
        if (link != null && !link.isEmpty()) {
            try {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            } catch (ActivityNotFoundException e) {
                // No installed app takes this link; leave the tap without effect.
            }
        }
    }
}
