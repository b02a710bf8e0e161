/*
 * Wraps an inflated profile QR sheet root and resolves its buttons, favorite action button, QR
 * image, content view and progress bar once, at construction, exposing each as a field. No lookup
 * result is checked, so an id absent from the layout leaves that field null, and the root must be
 * a LinearLayout or the constructor's cast throws ClassCastException.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import events.tracx.courseduduc.R;

/** Binding of fragment_profile_qr_bottom_sheet: the sheet's buttons, the QR code, and its loader. */
public final class FragmentProfileQrBottomSheetBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ImageView closeButton;
    public final ImageView favoriteButton;
    public final ImageView coTeamButton;
    public final ImageView editButton;
    public final MaterialButton coTeamToggleButton;
    public final FloatingActionButton favoriteFab;
    public final ProgressBar qrProgressBar;
    /** The loader, under the name the QR code's callback uses. */
    public final ProgressBar loader;
    public final View content;
    public final ImageView qrCodeImage;

    private FragmentProfileQrBottomSheetBinding(View root) {
        rootLayout = (LinearLayout) root;
        closeButton = root.findViewById(R.id.close_button);
        favoriteButton = root.findViewById(R.id.favorite_button);
        coTeamButton = root.findViewById(R.id.co_team_button);
        editButton = root.findViewById(R.id.edit_button);
        coTeamToggleButton = root.findViewById(R.id.co_team_toggle_button);
        favoriteFab = root.findViewById(R.id.favorite_fab);
        qrProgressBar = root.findViewById(R.id.qr_progress_bar);
        // No second lookup: loader and qrProgressBar are one ProgressBar, so showing or hiding it
        // through either field affects both.
        loader = qrProgressBar;
        content = root.findViewById(R.id.content);
        qrCodeImage = root.findViewById(R.id.qr_code_image);
    }

    public static FragmentProfileQrBottomSheetBinding bind(View root) {
        return new FragmentProfileQrBottomSheetBinding(root);
    }

    @Override
    public View getRoot() {
        // Returns the same object bind was given, held through the cast root field.
        return rootLayout;
    }
}
