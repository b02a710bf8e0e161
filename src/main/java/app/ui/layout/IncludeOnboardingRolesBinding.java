// Binding of layout include_onboarding_roles.xml, in the shape the Android Gradle plugin's view binding gives.
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import events.tracx.courseduduc.R;

/**
 * Holds three RoleToggle views of an onboarding roles block under a LinearLayout root. The binding
 * is created either by inflating the layout or by binding a view that already exists.
 */
public final class IncludeOnboardingRolesBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final nu.veldezo.event_core.components.RoleToggle profileRole1;

  @NonNull
  public final nu.veldezo.event_core.components.RoleToggle profileRole2;

  @NonNull
  public final nu.veldezo.event_core.components.RoleToggle profileRole3;

  private IncludeOnboardingRolesBinding(@NonNull android.widget.LinearLayout rootView, @NonNull nu.veldezo.event_core.components.RoleToggle profileRole1, @NonNull nu.veldezo.event_core.components.RoleToggle profileRole2, @NonNull nu.veldezo.event_core.components.RoleToggle profileRole3) {
    this.rootView = rootView;
    this.profileRole1 = profileRole1;
    this.profileRole2 = profileRole2;
    this.profileRole3 = profileRole3;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOnboardingRolesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, inflation uses it to build the root's layout parameters.
   * attachToParent true then also adds the root to that parent, so it needs a non-null parent.
   */
  @NonNull
  public static IncludeOnboardingRolesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed here because inflate with attach true returns the parent instead of the new
    // root, and bind would then search and cast the parent. Attaching by hand keeps the inflated
    // root.
    View root = inflater.inflate(R.layout.include_onboarding_roles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks profileRole1, then profileRole2, then profileRole3, recording each id before its
   * lookup. The first one not found breaks out of the block, and its resource name goes into the
   * NullPointerException. When all three are present, the root is cast to LinearLayout.
   */
  @NonNull
  public static IncludeOnboardingRolesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profileRole1;
      nu.veldezo.event_core.components.RoleToggle profileRole1 = ViewBindings.findChildViewById(rootView, id);
      if (profileRole1 == null) {
        break missingId;
      }
      id = R.id.profileRole2;
      nu.veldezo.event_core.components.RoleToggle profileRole2 = ViewBindings.findChildViewById(rootView, id);
      if (profileRole2 == null) {
        break missingId;
      }
      id = R.id.profileRole3;
      nu.veldezo.event_core.components.RoleToggle profileRole3 = ViewBindings.findChildViewById(rootView, id);
      if (profileRole3 == null) {
        break missingId;
      }
      return new IncludeOnboardingRolesBinding((android.widget.LinearLayout) rootView, profileRole1, profileRole2, profileRole3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
