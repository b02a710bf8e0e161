// Binding of layout fragment_onboarding_create_profile.xml, in the shape the Android Gradle plugin's view binding gives.
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import events.tracx.courseduduc.R;

public final class FragmentOnboardingCreateProfileBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton continueButton;

  /**
   * Private, so it is built only by bind once continueButton is found.
   */
  private FragmentOnboardingCreateProfileBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton continueButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingCreateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The last argument stays false so inflate returns the layout root that bind expects; when
    // attachToParent is true the root is added to parent just after, so parent must not be null
    // then.
    View root = inflater.inflate(R.layout.fragment_onboarding_create_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingCreateProfileBinding bind(@NonNull View rootView) {
    int id;
    // This layout has only one required view, so a break can only mean continueButton was missing
    // and id still holds R.id.continueButton.
    missingId: {
      id = R.id.continueButton;
      com.google.android.material.button.MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }
      // Casts the whole root to LinearLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new FragmentOnboardingCreateProfileBinding((android.widget.LinearLayout) rootView, continueButton);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
