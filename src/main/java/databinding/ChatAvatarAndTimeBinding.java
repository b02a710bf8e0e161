package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import events.tracx.courseduduc.R;

/**
 * View binding of layout chat_avatar_and_time (a chat message's sender avatar, image or initials, and
 * its time), merged with item_chat_link's (kind 2: a link card's content, picture and text).
 */
public final class ChatAvatarAndTimeBinding implements ViewBinding {
    private final View rootView;
    public final ImageView chatMessageAvatarImage;
    public final TextView chatMessageAvatarText;
    public final TextView chatMessageTimestamp;
    public final LinearLayout infoLinkContent;
    public final ImageView infoLinkImage;
    public final TextView infoLinkMessage;

    private ChatAvatarAndTimeBinding(View rootView) {
        this.rootView = rootView;
        this.chatMessageAvatarImage = rootView.findViewById(R.id.chatMessageAvatarImage);
        this.chatMessageAvatarText = rootView.findViewById(R.id.chatMessageAvatarText);
        this.chatMessageTimestamp = rootView.findViewById(R.id.chatMessageTimestamp);
        this.infoLinkContent = null;
        this.infoLinkImage = null;
        this.infoLinkMessage = null;
    }

    public ChatAvatarAndTimeBinding(RelativeLayout rootView, LinearLayout infoLinkContent, ImageView infoLinkImage, TextView infoLinkMessage, int kind) {
        this.rootView = rootView;
        this.chatMessageAvatarImage = null;
        this.chatMessageAvatarText = null;
        this.chatMessageTimestamp = null;
        this.infoLinkContent = infoLinkContent;
        this.infoLinkImage = infoLinkImage;
        this.infoLinkMessage = infoLinkMessage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ChatAvatarAndTimeBinding bind(View rootView) {
        return new ChatAvatarAndTimeBinding(rootView);
    }
}
