/*
 * Inflates the chat layout and looks up its pager and buttons once, so the screen reads fixed
 * fields instead of searching the views each time. Instances come only from inflate.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnoro.close.ui.library.CloseVerticalViewPager;

import events.tracx.courseduduc.R;

/** View binding of layout chat: the chat's image pager with its back, share and save buttons. */
public final class ChatBinding {
    private final LinearLayout rootView;
    public final CloseVerticalViewPager viewPager;
    public final View backButton;
    public final View shareButton;
    public final View saveButton;
    public final ImageView saveIcon;
    public final TextView saveText;

    private ChatBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.backButton = rootView.findViewById(R.id.backButton);
        this.shareButton = rootView.findViewById(R.id.shareButton);
        this.saveButton = rootView.findViewById(R.id.saveButton);
        this.saveIcon = rootView.findViewById(R.id.saveIcon);
        this.saveText = rootView.findViewById(R.id.saveText);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false and added to the parent afterwards, so the
        // value returned is the inflated root itself. With true, inflate would return the parent
        // instead.
        View root = inflater.inflate(R.layout.chat, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // This cast holds only while the chat layout's outermost view is a LinearLayout. Otherwise
        // it throws a ClassCastException.
        return new ChatBinding((LinearLayout) root);
    }
}
