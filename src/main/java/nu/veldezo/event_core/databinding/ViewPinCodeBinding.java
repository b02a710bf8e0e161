// Binding of layout view_pin_code.xml, in the shape the Android Gradle plugin's view binding gives.
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import events.tracx.courseduduc.R;

/**
 * Holds the four input text views of view_pin_code, inputOne through inputFour, under its
 * LinearLayout root, found once so callers need no further lookups.
 */
public final class ViewPinCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inputOne;
  @NonNull
  public final TextView inputTwo;
  @NonNull
  public final TextView inputThree;
  @NonNull
  public final TextView inputFour;

  /**
   * Private: only bind builds a binding, and only once all four views were found, so no field is
   * ever null.
   */
  private ViewPinCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView inputOne, @NonNull TextView inputTwo, @NonNull TextView inputThree, @NonNull TextView inputFour) {
    this.rootView = rootView;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.inputThree = inputThree;
    this.inputFour = inputFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root itself when asked, so layout params come from parent;
   * parent must then be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ViewPinCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks inputOne, inputTwo, inputThree and inputFour in that order; if inputTwo is missing, id
   * still holds R.id.inputTwo when the block is left, and the error names it.
   */
  @NonNull
  public static ViewPinCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inputOne;
      TextView inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }
      id = R.id.inputTwo;
      TextView inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }
      id = R.id.inputThree;
      TextView inputThree = ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }
      id = R.id.inputFour;
      TextView inputFour = ViewBindings.findChildViewById(rootView, id);
      if (inputFour == null) {
        break missingId;
      }
      return new ViewPinCodeBinding((LinearLayout) rootView, inputOne, inputTwo, inputThree, inputFour);
    }
    // The resource name, not the raw integer, goes into the exception so a layout missing one of
    // the views is easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
