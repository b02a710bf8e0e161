// Binding of layout fragment_settings_edit_profile_password.xml, in the shape the Android Gradle plugin's view binding gives.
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
 * Holds the views of the password layout; bind checks every child field for null before the
 * constructor runs, so a built instance never has a null child.
 */
public final class FragmentSettingsEditProfilePasswordBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final nu.veldezo.event_core.components.EventActionButton back;

  @NonNull
  public final nu.veldezo.event_core.components.EventInput currentPassword;

  @NonNull
  public final nu.veldezo.event_core.components.EventInput newPassword;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final com.google.android.material.button.MaterialButton save;

  private FragmentSettingsEditProfilePasswordBinding(@NonNull android.widget.LinearLayout rootView, @NonNull nu.veldezo.event_core.components.EventActionButton back, @NonNull nu.veldezo.event_core.components.EventInput currentPassword, @NonNull nu.veldezo.event_core.components.EventInput newPassword, @NonNull android.widget.ProgressBar progress, @NonNull com.google.android.material.button.MaterialButton save) {
    this.rootView = rootView;
    this.back = back;
    this.currentPassword = currentPassword;
    this.newPassword = newPassword;
    this.progress = progress;
    this.save = save;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentSettingsEditProfilePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so bind receives the layout's own root rather than
   * the parent; the root is added by hand only when attachToParent is true, and a true flag with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentSettingsEditProfilePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_edit_profile_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsEditProfilePasswordBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the first view that was missing.
    int id;
    // Lookups run in the order back, currentPassword, newPassword, progress, save and stop at the
    // first null. For example, if newPassword is absent, back and currentPassword are found, id is
    // left as R.id.newPassword, and the progress and save lookups never run.
    missingId: {
      id = R.id.back;
      nu.veldezo.event_core.components.EventActionButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.currentPassword;
      nu.veldezo.event_core.components.EventInput currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }
      id = R.id.newPassword;
      nu.veldezo.event_core.components.EventInput newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }
      id = R.id.progress;
      android.widget.ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.save;
      com.google.android.material.button.MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }
      // Reached only when all five lookups succeeded.
      return new FragmentSettingsEditProfilePasswordBinding((android.widget.LinearLayout) rootView, back, currentPassword, newPassword, progress, save);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // the failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
