// Binding of layout fragment_profile_setup_gps.xml, in the shape the Android Gradle plugin's view binding gives.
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
 * Holds the GPS setup screen's single continue button next to its LinearLayout root.
 */
public final class FragmentProfileSetupGpsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton continueButton;

  private FragmentProfileSetupGpsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton continueButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSetupGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored and the returned view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSetupGpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done explicitly below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_setup_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSetupGpsBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break can only mean the continue button's id is absent, and id still
    // holds it for the message.
    missingId: {
      id = R.id.continueButton;
      com.google.android.material.button.MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }
      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentProfileSetupGpsBinding((android.widget.LinearLayout) rootView, continueButton);
    }
    // Turned into a resource name, the failing id makes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
