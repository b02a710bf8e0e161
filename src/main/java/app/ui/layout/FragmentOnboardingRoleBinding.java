// Binding of layout fragment_onboarding_role.xml, in the shape the Android Gradle plugin's view binding gives.
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import events.tracx.courseduduc.R;

public final class FragmentOnboardingRoleBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton continueButton;

  @NonNull
  public final app.ui.layout.IncludeOnboardingRolesBinding roles;

  /**
   * Private, so bind is the only way in; roles is the binding of the included layout, not a plain
   * view.
   */
  private FragmentOnboardingRoleBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton continueButton, @NonNull app.ui.layout.IncludeOnboardingRolesBinding roles) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.roles = roles;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches through inflate, so the returned view is the layout root; attaching happens
    // by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingRoleBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the exception, with id left
    // at the view that was missing; continueButton is checked first, then roles.
    missingId: {
      id = R.id.continueButton;
      com.google.android.material.button.MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }
      id = R.id.roles;
      // Looked up as a plain View because it is the root of an included layout, which gets its own
      // binding next.
      View roles = ViewBindings.findChildViewById(rootView, id);
      if (roles == null) {
        break missingId;
      }
      // The nested binding is built from the found view, so the fragment reaches the role views
      // through roles.
      app.ui.layout.IncludeOnboardingRolesBinding binding_roles = app.ui.layout.IncludeOnboardingRolesBinding.bind(roles);
      return new FragmentOnboardingRoleBinding((android.widget.LinearLayout) rootView, continueButton, binding_roles);
    }
    // For example, when roles is absent, id is R.id.roles and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
