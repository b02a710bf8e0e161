// Binding of layout fragment_settings_appearance.xml, in the shape the Android Gradle plugin's view binding gives.
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import events.tracx.courseduduc.R;

/**
 * Gives typed access to the appearance settings screen: an action button and one input field.
 * inflate inflates the layout and hands the root to bind. bind checks both children in order and
 * throws a NullPointerException naming the first missing one. Two pairs of fields are aliases:
 * rootLayout is the root itself, and valueTextView is the same VeldezoInput as inputField.
 */
public final class FragmentSettingsAppearanceBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton actionButton;

  @NonNull
  public final nu.veldezo.shared.components.VeldezoInput inputField;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  /** The field showing the chosen appearance, as DispatchLambda 8 names it. */
  @NonNull
  public final nu.veldezo.shared.components.VeldezoInput valueTextView;

  private FragmentSettingsAppearanceBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton actionButton, @NonNull nu.veldezo.shared.components.VeldezoInput inputField, @NonNull android.widget.LinearLayout rootLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.inputField = inputField;
    this.rootLayout = rootLayout;
    // This field is not looked up separately; it points at the inputField view, so changes through
    // either field act on the same view.
    this.valueTextView = inputField;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAppearanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAppearanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so root is the layout's own root, which bind expects; any attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.fragment_settings_appearance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAppearanceBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the id just searched. If actionButton is found but inputField
    // is not, the message names inputField.
    missingId: {
      id = R.id.actionButton;
      com.google.android.material.button.MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.inputField;
      nu.veldezo.shared.components.VeldezoInput inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }
      // The root is passed twice, filling both rootView and rootLayout, and the cast needs a
      // LinearLayout root.
      return new FragmentSettingsAppearanceBinding((android.widget.LinearLayout) rootView, actionButton, inputField, (android.widget.LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
