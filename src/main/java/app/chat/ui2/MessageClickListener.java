/*
 * Click listener for a WebPageHolder whose action is fixed by which constructor is used. Action 0
 * opens a ChatMessageDetailFragment dialog for the message's uuid, with the holder's chat fragment
 * as its message listener. Any other action passes the message to the chat fragment's openUrl.
 */
package app.chat.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.garnoro.close.ui.chat.ChatMessageDetailFragment;
import entities.ChatMessage;

public final class MessageClickListener implements View.OnClickListener {
    public final ChatMessage chatMessage;
    public final WebPageHolder holder;

    /**
     * The order (message, holder) selects action 0, opening the detail.
     */
    public MessageClickListener(ChatMessage chatMessage, WebPageHolder chatMessageViewHolder) {
        this.clickAction = 0;
        this.chatMessage = chatMessage;
        this.holder = chatMessageViewHolder;
    }

    /**
     * The reverse order (holder, message) selects action 1, opening the url.
     */
    public MessageClickListener(WebPageHolder chatMessageViewHolder, ChatMessage chatMessage) {
        this.clickAction = 1;
        this.holder = chatMessageViewHolder;
        this.chatMessage = chatMessage;
    }

    // 0 opens the message detail, any other value opens the message url
    public final int clickAction;

    @Override
    public final void onClick(View view) {
        WebPageHolder webPageHolder = this.holder;
        ChatMessage chatMessage = this.chatMessage;
        switch (clickAction) {
            case 0:
                Intrinsics.checkNotNullParameter(chatMessage, "$chatMessage");
                Intrinsics.checkNotNullParameter(webPageHolder, "this$0");
                int marker = ChatMessageDetailFragment.companionMarker;
                String uuid = chatMessage.uuid;
                Intrinsics.checkNotNullParameter(uuid, "uuid");
                ChatMessageDetailFragment detailFragment = new ChatMessageDetailFragment();
                Bundle bundle = new Bundle();
                // The uuid is the only argument placed in the bundle, under
                // ARGS_CHAT_MESSAGE_UUID.
                bundle.putString("ARGS_CHAT_MESSAGE_UUID", uuid);
                detailFragment.setArguments(bundle);
                // The listener is assigned before show, so it is in place when the dialog is
                // added.
                detailFragment.messageListener = webPageHolder.chatFragment;
                FragmentManager fragmentManager = webPageHolder.fragmentManager;
                Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
                // Shown through the holder's fragment manager with the tag
                // ChatMessageDetailFragment.
                detailFragment.show(fragmentManager, "ChatMessageDetailFragment");
                break;
            default:
                Intrinsics.checkNotNullParameter(webPageHolder, "this$0");
                Intrinsics.checkNotNullParameter(chatMessage, "$chatMessage");
                // Any non-zero clickAction takes this path.
                webPageHolder.chatFragment.openUrl$close_channel_release(chatMessage);
                break;
        }
    }
}
