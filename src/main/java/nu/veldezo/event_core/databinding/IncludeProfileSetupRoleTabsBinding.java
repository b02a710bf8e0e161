// Binding of layout include_profile_setup_role_tabs.xml, in the shape the Android Gradle plugin's view binding gives.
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
 * Binds include_profile_setup_role_tabs, whose LinearLayout root holds three RoleToggle views kept
 * in tabOrganizers, tabParticipants and tabSupporters. All three are required by bind.
 */
public final class IncludeProfileSetupRoleTabsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final nu.veldezo.event_core.components.RoleToggle tabOrganizers;

  @NonNull
  public final nu.veldezo.event_core.components.RoleToggle tabParticipants;

  @NonNull
  public final nu.veldezo.event_core.components.RoleToggle tabSupporters;

  private IncludeProfileSetupRoleTabsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull nu.veldezo.event_core.components.RoleToggle tabOrganizers, @NonNull nu.veldezo.event_core.components.RoleToggle tabParticipants, @NonNull nu.veldezo.event_core.components.RoleToggle tabSupporters) {
    this.rootView = rootView;
    this.tabOrganizers = tabOrganizers;
    this.tabParticipants = tabParticipants;
    this.tabSupporters = tabSupporters;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProfileSetupRoleTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProfileSetupRoleTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root for bind. Attaching is
    // done below instead.
    View root = inflater.inflate(R.layout.include_profile_setup_role_tabs, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProfileSetupRoleTabsBinding bind(@NonNull View rootView) {
    int id;
    // The first null result breaks out with id still holding that toggle's ID, and later toggles
    // are not searched.
    missingId: {
      id = R.id.tabOrganizers;
      // The lookup covers rootView's children and their descendants, never rootView itself. The
      // result is cast to RoleToggle at this assignment.
      nu.veldezo.event_core.components.RoleToggle tabOrganizers = ViewBindings.findChildViewById(rootView, id);
      if (tabOrganizers == null) {
        break missingId;
      }
      id = R.id.tabParticipants;
      nu.veldezo.event_core.components.RoleToggle tabParticipants = ViewBindings.findChildViewById(rootView, id);
      if (tabParticipants == null) {
        break missingId;
      }
      id = R.id.tabSupporters;
      nu.veldezo.event_core.components.RoleToggle tabSupporters = ViewBindings.findChildViewById(rootView, id);
      if (tabSupporters == null) {
        break missingId;
      }
      // Reached only when every toggle was found. rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new IncludeProfileSetupRoleTabsBinding((android.widget.LinearLayout) rootView, tabOrganizers, tabParticipants, tabSupporters);
    }
    // Resolves the stored ID to its resource name for the exception text. For example, the message
    // ends in id/tabSupporters when only that toggle is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
