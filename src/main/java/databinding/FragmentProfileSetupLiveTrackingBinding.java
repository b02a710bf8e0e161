// Binding of layout fragment_profile_setup_live_tracking.xml, in the shape the Android Gradle plugin's view binding gives.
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
 * Holds the live-tracking step's single button alongside its LinearLayout root.
 */
public final class FragmentProfileSetupLiveTrackingBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton actionButton;

  private FragmentProfileSetupLiveTrackingBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSetupLiveTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSetupLiveTrackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params while bind
    // still receives a detached view.
    View root = inflater.inflate(R.layout.fragment_profile_setup_live_tracking, parent, false);
    // Attaching needs a non-null parent, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSetupLiveTrackingBinding bind(@NonNull View rootView) {
    int id;
    // With only one view to find, the block exits early only when actionButton is absent, leaving
    // id set to R.id.actionButton.
    missingId: {
      id = R.id.actionButton;
      com.google.android.material.button.MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new FragmentProfileSetupLiveTrackingBinding((android.widget.LinearLayout) rootView, actionButton);
    }
    // The resource name of the missing id is put into the exception text, so the message reads
    // "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
