// Binding of layout fragment_email_validation.xml, in the shape the Android Gradle plugin's view binding gives.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import events.tracx.courseduduc.R;

/**
 * Binds fragment_email_validation: an icon, a title, a progress bar, a primary button of the
 * EventButton type and a Material secondary button, all under a LinearLayout root that is also
 * exposed as rootLayout.
 */
public final class FragmentEmailValidationBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView iconImage;

  /**
   * Typed as the custom EventButton class, so a view with this ID of any other class fails in bind
   * rather than here.
   */
  @NonNull
  public final nu.veldezo.event_core.components.EventButton primaryButton;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * This is the same instance as getRoot(), because bind passes the cast root for both parameters.
   */
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final com.google.android.material.button.MaterialButton secondaryButton;

  @NonNull
  public final android.widget.TextView titleText;

  private FragmentEmailValidationBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView iconImage, @NonNull nu.veldezo.event_core.components.EventButton primaryButton, @NonNull android.widget.ProgressBar progressBar, @NonNull android.widget.LinearLayout rootLayout, @NonNull com.google.android.material.button.MaterialButton secondaryButton, @NonNull android.widget.TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.primaryButton = primaryButton;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailValidationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params to the inflater. The inflated root is attached
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_email_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailValidationBinding bind(@NonNull View rootView) {
    int id;
    // There are five lookups, in the order iconImage, primaryButton, progressBar, secondaryButton
    // and titleText. id is set before each one, so a layout missing both progressBar and titleText
    // reports only progressBar.
    missingId: {
      id = R.id.iconImage;
      android.widget.ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.primaryButton;
      // findChildViewById is generic and the cast happens at this assignment. A view with this ID
      // that is not an EventButton throws ClassCastException instead of taking the break path.
      nu.veldezo.event_core.components.EventButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.secondaryButton;
      com.google.android.material.button.MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.titleText;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // rootView is cast twice: once for the private root and once for rootLayout. The root cannot
      // come from a lookup, because findChildViewById skips the view it searches from.
      return new FragmentEmailValidationBinding((android.widget.LinearLayout) rootView, iconImage, primaryButton, progressBar, (android.widget.LinearLayout) rootView, secondaryButton, titleText);
    }
    // The ID name comes from the resources of the view that was searched, so it resolves as long
    // as the ID belongs to this app's R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
