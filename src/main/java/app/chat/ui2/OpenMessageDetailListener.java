package app.chat.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import items.ChatMessage;
import com.garnoro.close.ui.chat.ChatMessageDetailFragment;

public final class OpenMessageDetailListener implements View.OnClickListener {
    public final ChatMessage messageContent;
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
        je.d_2.h("$messageContent", chatMessage);
        ShopProductHolder holder = this.chatFragment;
        je.d_2.h("this$0", holder);
        if (!this.detailEnabled) {
            int marker = ChatMessageDetailFragment.companionMarker;
            String uuid = chatMessage.message.uuid;
            je.d_2.h("uuid", uuid);
            ChatMessageDetailFragment detailFragment = new ChatMessageDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ARGS_CHAT_MESSAGE_UUID", uuid);
            detailFragment.setArguments(bundle);
            FragmentManager fragmentManager = holder.fragmentManager;
            je.d_2.h("fragmentManager", fragmentManager);
            detailFragment.show(fragmentManager, "ChatMessageDetailFragment");
        }
    }
}
