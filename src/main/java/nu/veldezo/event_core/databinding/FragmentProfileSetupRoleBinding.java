// Binding of layout fragment_profile_setup_role.xml, in the shape the Android Gradle plugin's view binding gives.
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
 * Holds the role setup screen's RoleToggle and a nested binding for the tabs, whose fields reach
 * the tabs' own views.
 */
public final class FragmentProfileSetupRoleBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final nu.veldezo.event_core.components.RoleToggle buttonChangePlatform;

  @NonNull
  public final nu.veldezo.event_core.databinding.IncludeProfileSetupRoleTabsBinding tabs;

  private FragmentProfileSetupRoleBinding(@NonNull android.widget.LinearLayout rootView, @NonNull nu.veldezo.event_core.components.RoleToggle buttonChangePlatform, @NonNull nu.veldezo.event_core.databinding.IncludeProfileSetupRoleTabsBinding tabs) {
    this.rootView = rootView;
    this.buttonChangePlatform = buttonChangePlatform;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSetupRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent ignores the XML root's layout_ attributes and leaves the view
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSetupRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the parent only supplies layout params; the add happens below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_setup_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSetupRoleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break reports the first missing view, the toggle before
    // the tabs.
    missingId: {
      id = R.id.buttonChangePlatform;
      nu.veldezo.event_core.components.RoleToggle buttonChangePlatform = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePlatform == null) {
        break missingId;
      }
      id = R.id.tabs;
      // The tabs view is passed to a nested binding's bind rather than cast, so it is found as a
      // plain View.
      View tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      // The nested bind checks the tabs' own children and can throw its own missing-view error
      // before this binding is built.
      nu.veldezo.event_core.databinding.IncludeProfileSetupRoleTabsBinding binding_tabs = nu.veldezo.event_core.databinding.IncludeProfileSetupRoleTabsBinding.bind(tabs);
      return new FragmentProfileSetupRoleBinding((android.widget.LinearLayout) rootView, buttonChangePlatform, binding_tabs);
    }
    // Builds the message from the resource name of the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
