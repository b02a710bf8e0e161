package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import events.tracx.courseduduc.R;

/** Binding of fragment_selfie_create_profile_bottom_sheet: the prompt's text and its button. */
public final class FragmentSelfieCreateProfileBottomSheetBinding implements ViewBinding {
    public final LinearLayout content;
    public final TextView description;
    public final Button button;
    /** The button, under the name the profile callback sets its text on. */
    public final Button actionButton;

    private FragmentSelfieCreateProfileBottomSheetBinding(View root) {
        content = (LinearLayout) root;
        description = root.findViewById(R.id.description);
        button = root.findViewById(R.id.button);
        actionButton = button;
    }

    public static FragmentSelfieCreateProfileBottomSheetBinding bind(View root) {
        return new FragmentSelfieCreateProfileBottomSheetBinding(root);
    }

    @Override
    public View getRoot() {
        return content;
    }
}
