// Binding of layout fragment_profile_setup_notifications.xml, in the shape the Android Gradle plugin's view binding gives.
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
 * Holds the notifications setup step's button, an inner content layout and a title, all required
 * by bind.
 */
public final class FragmentProfileSetupNotificationsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton actionButton;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.TextView titleView;

  /**
   * Private; instances come from bind only after all three views have been found.
   */
  private FragmentProfileSetupNotificationsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton actionButton, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.widget.TextView titleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSetupNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSetupNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here; the addView below is what actually attaches
    // the root.
    View root = inflater.inflate(R.layout.fragment_profile_setup_notifications, parent, false);
    // attachToParent true with a null parent fails at addView, so a container must be supplied to
    // attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSetupNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run actionButton, contentLayout, titleView, and id is set before each one, so a
    // break leaves it at the first absent view.
    missingId: {
      id = R.id.actionButton;
      com.google.android.material.button.MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      // This LinearLayout is found by id as a separate view from the root, so the layout must give
      // it R.id.contentLayout.
      android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.titleView;
      android.widget.TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The root is cast, not searched for, so it must be a LinearLayout.
      return new FragmentProfileSetupNotificationsBinding((android.widget.LinearLayout) rootView, actionButton, contentLayout, titleView);
    }
    // For example, if actionButton exists but contentLayout does not, id is R.id.contentLayout and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
