// Binding of layout fragment_profile_setup_image.xml, in the shape the Android Gradle plugin's view binding gives.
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
 * Holds the image step's button, two image views and two text views. bind fills them only when all
 * five are present.
 */
public final class FragmentProfileSetupImageBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton actionButton;

  @NonNull
  public final android.widget.ImageView avatarImage;

  @NonNull
  public final android.widget.ImageView avatarPlaceholder;

  @NonNull
  public final android.widget.TextView customView;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Private, so the only way to get an instance is through bind, which checks every view first.
   */
  private FragmentProfileSetupImageBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton actionButton, @NonNull android.widget.ImageView avatarImage, @NonNull android.widget.ImageView avatarPlaceholder, @NonNull android.widget.TextView customView, @NonNull android.widget.TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
    this.avatarPlaceholder = avatarPlaceholder;
    this.customView = customView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSetupImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSetupImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params for the root, but false stops the inflater from attaching
    // it, so attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.fragment_profile_setup_image, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSetupImageBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so on a break it names the view that was missing. The
    // checks run actionButton, avatarImage, avatarPlaceholder, customView, titleText, and the
    // first miss stops the rest.
    missingId: {
      id = R.id.actionButton;
      com.google.android.material.button.MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.avatarImage;
      android.widget.ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.avatarPlaceholder;
      android.widget.ImageView avatarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (avatarPlaceholder == null) {
        break missingId;
      }
      id = R.id.customView;
      android.widget.TextView customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }
      id = R.id.titleText;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The root itself is cast rather than looked up, so it must be a LinearLayout or a
      // ClassCastException is thrown here.
      return new FragmentProfileSetupImageBinding((android.widget.LinearLayout) rootView, actionButton, avatarImage, avatarPlaceholder, customView, titleText);
    }
    // For example, with actionButton and avatarImage present but avatarPlaceholder absent, the
    // message names R.id.avatarPlaceholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
