/*
 * Click listener that opens a ChatMessageDetailFragment dialog for a chat item's inner message
 * uuid, shown through the holder's fragment manager. It acts only when detailEnabled is false;
 * otherwise a click does nothing. Unlike MessageClickListener, it assigns no messageListener to
 * the dialog.
 */
package app.chat.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import items.ChatMessage;
import com.garnoro.close.ui.chat.ChatMessageDetailFragment;

public final class OpenMessageDetailListener implements View.OnClickListener {
    public final ChatMessage messageContent;
    /**
     * The dialog opens only when this is false.
     */
    public final boolean detailEnabled;
    public final ShopProductHolder chatFragment;

    public OpenMessageDetailListener(boolean detailEnabled, ChatMessage messageContent, ShopProductHolder shopProductHolder) {
        this.detailEnabled = detailEnabled;
        this.messageContent = messageContent;
        this.chatFragment = shopProductHolder;
    }

    @Override
    public final void onClick(View view) {
        ChatMessage chatMessage = this.messageContent;
        Intrinsics.checkNotNullParameter(chatMessage, "$messageContent");
        ShopProductHolder holder = this.chatFragment;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        if (!this.detailEnabled) {
            int marker = ChatMessageDetailFragment.companionMarker;
            // The uuid comes from the entities message wrapped inside the item, not from the item
            // itself.
            String uuid = chatMessage.message.uuid;
            Intrinsics.checkNotNullParameter(uuid, "uuid");
            ChatMessageDetailFragment detailFragment = new ChatMessageDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ARGS_CHAT_MESSAGE_UUID", uuid);
            detailFragment.setArguments(bundle);
            FragmentManager fragmentManager = holder.fragmentManager;
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            // The dialog is shown under the tag ChatMessageDetailFragment.
            detailFragment.show(fragmentManager, "ChatMessageDetailFragment");
        }
    }
}
