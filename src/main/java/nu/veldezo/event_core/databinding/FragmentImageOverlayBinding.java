/*
 * Wraps an already inflated overlay view and looks up its image, three text views and close button
 * once, at construction, so callers reach them as fields without repeated searches.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import events.tracx.courseduduc.R;

/** Binding of fragment_image_overlay: the promo image, its titles and the close button. */
public final class FragmentImageOverlayBinding implements ViewBinding {
    private final View root;
    public final ImageView image;
    public final TextView topTitle;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView closeButton;

    private FragmentImageOverlayBinding(View root) {
        this.root = root;
        // findViewById searches the root too and returns null for an id not present; nothing here
        // checks, so a field can be null.
        image = root.findViewById(R.id.image);
        topTitle = root.findViewById(R.id.top_title);
        titleText = root.findViewById(R.id.title_text);
        subtitleText = root.findViewById(R.id.subtitle_text);
        closeButton = root.findViewById(R.id.close_button);
    }

    public static FragmentImageOverlayBinding bind(View root) {
        return new FragmentImageOverlayBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
