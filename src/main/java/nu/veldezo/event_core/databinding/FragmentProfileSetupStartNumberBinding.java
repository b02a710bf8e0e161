// Binding of layout fragment_profile_setup_start_number.xml, in the shape the Android Gradle plugin's view binding gives.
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
 * Holds the start-number setup screen's continue and clear buttons and a nested binding for the
 * start-number input.
 */
public final class FragmentProfileSetupStartNumberBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton buttonContinue;

  @NonNull
  public final android.widget.ImageButton clear;

  @NonNull
  public final nu.veldezo.event_core.databinding.IncludeStartNumberInputBinding inputStartNumber;

  private FragmentProfileSetupStartNumberBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton buttonContinue, @NonNull android.widget.ImageButton clear, @NonNull nu.veldezo.event_core.databinding.IncludeStartNumberInputBinding inputStartNumber) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.clear = clear;
    this.inputStartNumber = inputStartNumber;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSetupStartNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the XML root's layout_ attributes are ignored and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSetupStartNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, supplies layout params only; attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_setup_start_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSetupStartNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each search records its id first, so a break reports the first missing view in the order
    // continue, clear, input.
    missingId: {
      id = R.id.buttonContinue;
      com.google.android.material.button.MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }
      id = R.id.clear;
      android.widget.ImageButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }
      id = R.id.inputStartNumber;
      // Found as a plain View because it is passed to the nested binding's bind, not cast to a
      // widget type.
      View inputStartNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputStartNumber == null) {
        break missingId;
      }
      // The nested bind checks the input's own children and may throw its own missing-view error
      // first.
      nu.veldezo.event_core.databinding.IncludeStartNumberInputBinding binding_inputStartNumber = nu.veldezo.event_core.databinding.IncludeStartNumberInputBinding.bind(inputStartNumber);
      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new FragmentProfileSetupStartNumberBinding((android.widget.LinearLayout) rootView, buttonContinue, clear, binding_inputStartNumber);
    }
    // The id left by the break is turned into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
