// Binding of layout fragment_profile_setup_privacy.xml, in the shape the Android Gradle plugin's view binding gives.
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
 * Holds the privacy step's two buttons with the LinearLayout root. bind returns an instance only
 * when both buttons are found.
 */
public final class FragmentProfileSetupPrivacyBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton firstButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton secondButton;

  private FragmentProfileSetupPrivacyBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton firstButton, @NonNull com.google.android.material.button.MaterialButton secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSetupPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSetupPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but false lets the root take layout params from it without being
    // attached yet.
    View root = inflater.inflate(R.layout.fragment_profile_setup_privacy, parent, false);
    // Requires a non-null parent when attaching, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSetupPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // firstButton is checked before secondButton, and id is set before each search, so the
    // exception reports the first of the two that is missing.
    missingId: {
      id = R.id.firstButton;
      com.google.android.material.button.MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }
      id = R.id.secondButton;
      com.google.android.material.button.MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }
      // The cast needs the root to be a LinearLayout or a ClassCastException is thrown.
      return new FragmentProfileSetupPrivacyBinding((android.widget.LinearLayout) rootView, firstButton, secondButton);
    }
    // For example, with firstButton found and secondButton missing, id is R.id.secondButton and
    // its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
