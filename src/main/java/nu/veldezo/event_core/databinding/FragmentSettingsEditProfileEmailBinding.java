// Binding of layout fragment_settings_edit_profile_email.xml, in the shape the Android Gradle plugin's view binding gives.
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
 * Gives typed access to the email edit screen: a save status button, a close action button, an
 * email input and a progress bar. inflate inflates the layout and passes its root to bind, which
 * looks up the four children in order inside a labeled block. The first child missing breaks out
 * of the block and is named in a NullPointerException. The constructor runs only with all four
 * found, and the root must be a LinearLayout.
 */
public final class FragmentSettingsEditProfileEmailBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final nu.veldezo.event_core.components.EventStatusButton btnSave;

  @NonNull
  public final nu.veldezo.event_core.components.EventActionButton close;

  @NonNull
  public final nu.veldezo.shared.components.VeldezoInput email;

  @NonNull
  public final android.widget.ProgressBar progress;

  private FragmentSettingsEditProfileEmailBinding(@NonNull android.widget.LinearLayout rootView, @NonNull nu.veldezo.event_core.components.EventStatusButton btnSave, @NonNull nu.veldezo.event_core.components.EventActionButton close, @NonNull nu.veldezo.shared.components.VeldezoInput email, @NonNull android.widget.ProgressBar progress) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.close = close;
    this.email = email;
    this.progress = progress;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsEditProfileEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsEditProfileEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root for bind. Attaching, when
    // requested, happens through addView below.
    View root = inflater.inflate(R.layout.fragment_settings_edit_profile_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsEditProfileEmailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it naming the view not found. With
    // btnSave and close present but email missing, the message names email.
    missingId: {
      id = R.id.btnSave;
      nu.veldezo.event_core.components.EventStatusButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      id = R.id.close;
      nu.veldezo.event_core.components.EventActionButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.email;
      nu.veldezo.shared.components.VeldezoInput email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }
      id = R.id.progress;
      android.widget.ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // All four views were found before this point, and the cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new FragmentSettingsEditProfileEmailBinding((android.widget.LinearLayout) rootView, btnSave, close, email, progress);
    }
    // This line is reached only through a break, and getResourceName converts the stored id into
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
