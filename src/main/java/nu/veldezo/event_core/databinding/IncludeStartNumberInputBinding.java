// Binding of layout include_start_number_input.xml, in the shape the Android Gradle plugin's view binding gives.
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
 * Binds include_start_number_input, whose FrameLayout root wraps a single required EditText.
 */
public final class IncludeStartNumberInputBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.EditText startNumberInput;

  private IncludeStartNumberInputBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.EditText startNumberInput) {
    this.rootView = rootView;
    this.startNumberInput = startNumberInput;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStartNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStartNumberInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation, so root is the FrameLayout that bind expects. parent only
    // informs the layout params.
    View root = inflater.inflate(R.layout.include_start_number_input, parent, false);
    if (attachToParent) {
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStartNumberInputBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the block either returns a binding or breaks with id set to the
    // ID of startNumberInput.
    missingId: {
      id = R.id.startNumberInput;
      // Searched among rootView's descendants, excluding rootView itself.
      android.widget.EditText startNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (startNumberInput == null) {
        break missingId;
      }
      // rootView must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new IncludeStartNumberInputBinding((android.widget.FrameLayout) rootView, startNumberInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
