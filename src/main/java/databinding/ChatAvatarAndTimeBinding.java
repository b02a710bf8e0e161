package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import events.tracx.courseduduc.R;

/** View binding of layout chat_avatar_and_time: a chat message's sender avatar (image or initials) and its time. */
public final class ChatAvatarAndTimeBinding implements ViewBinding {
    private final View rootView;
    public final ImageView chatMessageAvatarImage;
    public final TextView chatMessageAvatarText;
    public final TextView chatMessageTimestamp;

    private ChatAvatarAndTimeBinding(View rootView) {
        this.rootView = rootView;
        this.chatMessageAvatarImage = rootView.findViewById(R.id.chatMessageAvatarImage);
        this.chatMessageAvatarText = rootView.findViewById(R.id.chatMessageAvatarText);
        this.chatMessageTimestamp = rootView.findViewById(R.id.chatMessageTimestamp);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ChatAvatarAndTimeBinding bind(View rootView) {
        return new ChatAvatarAndTimeBinding(rootView);
    }
}
